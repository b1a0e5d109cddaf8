/*
 * Shows two tappable entries in the user center and reports which one was tapped as an index: the
 * order container gives 0 and the game container gives 1. The constructor inflates the layout and
 * wires both clicks to static handlers. The handlers forward the index to the TabClickListener
 * that Epoxy sets through setOnItemClickListener; with no listener, a tap is ignored.
 */
package com.gartelix.app.user.models;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.airbnb.epoxy.CallbackProp;
import com.airbnb.epoxy.ModelView;
import com.yhjy.app.R;

import app.ui2.ViewExtensionsKt;

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT, saveViewState = true)
public final class UserCenterTabView extends FrameLayout {

    public UserCenterTabView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        int padding = getResources().getDimensionPixelSize(R.dimen.x28);
        setPadding(padding, 0, padding, 0);
        View.inflate(context, R.layout.item_user_center_tab_list, this);
        View v = findViewById(R.id.user_center_order_container);
        ViewExtensionsKt.setDebouncedClickListener(v, 0L, (view) -> {
            onOrderClick(this, view);
        });
        v = findViewById(R.id.user_center_game_container);
        ViewExtensionsKt.setDebouncedClickListener(v, 0L, (view) -> {
            onGameClick(this, view);
        });
    }

    public UserCenterTabView(Context context) {
        this(context, null);
    }

    /**
     * The index is fixed per container, so any receiver that maps indexes to screens must keep 0
     * for orders and 1 for games.
     */
    public static final void onOrderClick(UserCenterTabView tabView, View v) {
        TabClickListener listener = tabView.itemClickListener;
        if (listener != null) {
            listener.onItemClick(0);
        }
    }

    public static final void onGameClick(UserCenterTabView tabView, View v) {
        TabClickListener listener = tabView.itemClickListener;
        if (listener != null) {
            listener.onItemClick(1);
        }
    }

    /**
     * Read at tap time, so replacing it takes effect on the next click.
     */
    public TabClickListener itemClickListener;

    @CallbackProp
    public final void setOnItemClickListener(TabClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface TabClickListener {
        void onItemClick(int index);
    }
}
