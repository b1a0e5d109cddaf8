/*
 * Shows a four-column grid of tool entries and reports taps on them by position. The view owns one
 * UserCenterToolsAdapter for its whole lifetime. Epoxy pushes the list through setDataChanged,
 * which hands it to the adapter, and the adapter's item clicks are forwarded to the
 * ToolClickListener set through setOnItemClickListener.
 */
package com.gartelix.app.user.models;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.CallbackProp;
import com.airbnb.epoxy.ModelProp;
import com.airbnb.epoxy.ModelView;
import com.gartelix.app.user.adapter.UserCenterToolsAdapter;
import com.gartelix.platform.data.model.UserCenterTools;
import com.yhjy.app.R;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT, saveViewState = true)
public final class UserCenterToolsView extends FrameLayout {

    public final UserCenterToolsAdapter adapter = new UserCenterToolsAdapter();

    public UserCenterToolsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        int padding = getResources().getDimensionPixelSize(R.dimen.x28);
        // Side padding matches the other user center rows; the bottom uses its own dimension to
        // leave space under the grid.
        setPadding(padding, 0, padding, getResources().getDimensionPixelSize(R.dimen.x60));
        View.inflate(context, R.layout.item_user_center_tools, this);
        View v = findViewById(R.id.user_center_tools_list);
        ((RecyclerView) v).setLayoutManager(new GridLayoutManager(context, 4));
        ((RecyclerView) v).setAdapter(adapter);
        // The adapter reports clicks through a Kotlin function. This bridge unboxes the index,
        // passes it on only when itemClickListener is set, and returns Unit.INSTANCE as the
        // Function1 contract requires.
        adapter.setOnItemClickListener(new Function1() {
            @Override
            public Object invoke(Object index) {
                ToolClickListener listener = itemClickListener;
                if (listener != null) {
                    listener.onItemClick(((Number) index).intValue());
                }
                return Unit.INSTANCE;
            }
        });
    }

    public UserCenterToolsView(Context context) {
        this(context, null);
    }

    @ModelProp
    public final void setDataChanged(List<UserCenterTools> data) {
        // Each Epoxy bind passes the model's list straight to the adapter.
        adapter.setDataChanged(data);
    }

    public UserCenterToolsView.ToolClickListener itemClickListener;

    @CallbackProp
    public final void setOnItemClickListener(UserCenterToolsView.ToolClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface ToolClickListener {
        void onItemClick(int index);
    }
}
