/*
 * Binds the game selector layout by mapping four view ids into a five-slot array and passing them
 * to the parent constructor; apart from that, it only tracks whether a rebind pass is pending.
 */
package com.gartelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartelix.widget.LoadingView;
import com.gartelix.widget.refresh.RefreshViewLayout;
import com.yhjy.app.R;

public class FragmentNorteRexGameSelectorBindingImpl extends FragmentNorteRexGameSelectorBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        // Slot numbers are array indexes: the refresh layout lands in bindings[1], the list in 2,
        // the empty view in 3 and the loader in 4.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.quick_recharge_game_selector_refresh, 1);
        viewIdMap.put(R.id.quick_recharge_game_selector_list, 2);
        viewIdMap.put(R.id.quick_recharge_game_list_empty, 3);
        viewIdMap.put(R.id.quick_recharge_loading, 4);
    }
    
    @NonNull
    public final FrameLayout rootLayout;

    public long dirtyFlags = -1;

    public FragmentNorteRexGameSelectorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: four mapped views plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    public FragmentNorteRexGameSelectorBindingImpl(
        DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Order follows the parent's parameters (emptyLayout, list, refreshLayout, loadingView),
        // not the slot numbers, so the indexes run 3, 2, 1, 4.
        super(
            bindingComponent, root, 0,
            (LinearLayout)bindings[3],
            (RecyclerView)bindings[2],
            (RefreshViewLayout)bindings[1],
            (LoadingView)bindings[4]
        );
        // Slot 0 is the root, a FrameLayout here; invalidateAll marks the binding dirty and
        // schedules the first pass.
        this.rootLayout = (FrameLayout)bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * No expressions exist, so a pass only zeroes the flags.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Nothing is observed, so every change is reported as unhandled.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object data) {
        return true;
    }

}
