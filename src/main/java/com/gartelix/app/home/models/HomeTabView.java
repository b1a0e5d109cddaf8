/*
 * Shows a grid of home shortcut tabs, five per row, on a white gradient background. setDataChanged
 * hands the list to a HomeTabAdapter and installs an item-click callback that forwards the clicked
 * HomeShortcutType, with this view's Context, to itemClickListener. Because the listener field is
 * read only at click time, it can be bound before or after the data.
 */
package com.gartelix.app.home.models;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.CallbackProp;
import com.airbnb.epoxy.ModelProp;
import com.airbnb.epoxy.ModelView;
import com.gartelix.app.home.adapter.HomeTabAdapter;
import com.gartelix.platform.data.model.HomeTabBody;
import com.yhjy.app.R;

import java.util.List;

import app.ui2.ThemeUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.home.HomeShortcutType;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

@ModelView(saveViewState = true, autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
public final class HomeTabView extends LinearLayout {

    /**
     * Each view instance has its own adapter; it is created with the field, so the constructor can
     * attach it to the RecyclerView.
     */
    public final HomeTabAdapter adapter = new HomeTabAdapter();

    public Function2<? super Context, ? super HomeShortcutType, Unit> itemClickListener;

    public HomeTabView(Context context) {
        this(context, null);
    }

    public HomeTabView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setBackground(createBackground());
        View.inflate(context, R.layout.item_home_tab_view, this);
        View findViewById = findViewById(R.id.home_tab_list);
        RecyclerView recyclerView = (RecyclerView) findViewById;
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        recyclerView.setAdapter(adapter);
    }

    @CallbackProp
    public final HomeTabView setItemClickListener(Function2<? super Context, ? super HomeShortcutType, Unit> listener) {
        this.itemClickListener = listener;
        // Returns this so calls can be chained.
        return this;
    }

    @ModelProp
    public final void setDataChanged(List<HomeTabBody> list) {
        List<HomeTabBody> list2 = list;
        // A null list is passed on as an empty list, so the adapter never receives null.
        if (list2 == null) {
            list2 = CollectionsKt.emptyList();
        }
        this.adapter.setDataChanged(list2);
        // A new callback object is installed on every data bind. It looks up itemClickListener
        // through HomeTabView.this when a tab is clicked and does not capture it at bind time.
        this.adapter.setOnItemClickListener(new Function1<HomeShortcutType, Unit>() {
            @Override
            public Unit invoke(HomeShortcutType homeShortcutType) {
                onItemClick(homeShortcutType);
                return Unit.INSTANCE;
            }

            public final void onItemClick(HomeShortcutType type) {
                Function2 function2;
                function2 = HomeTabView.this.itemClickListener;
                if (function2 != null) {
                    Context context = HomeTabView.this.getContext();
                    function2.invoke(context, type);
                }
            }
        });
    }

    /**
     * Builds a three-stop top-to-bottom gradient. The top stop is white passed through withAlpha
     * with 0.09, and the middle and bottom stops are plain white, so the fade happens only in the
     * upper half.
     */
    public final Drawable createBackground() {
        int topColor = ThemeUtils.withAlpha(Color.WHITE, 0.09f);
        int bottomColor = Color.WHITE;
        int end = Color.WHITE;
        int[] colorArray = {topColor, bottomColor, end};
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colorArray);
    }
}
