/*
 * Binds the order list layout: four ids are mapped into a five-slot array, and the views go to the
 * parent in its parameter order. dirtyFlags records whether the empty binding pass is still due.
 */
package com.gartelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartelix.widget.LoadingView;
import com.gartelix.widget.refresh.RefreshViewLayout;
import com.yhjy.app.R;

public class FragmentNorteRexOrderBindingImpl extends FragmentNorteRexOrderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        // The refresh layout takes slot 1, the list 2, the empty view 3 and the loader 4; slot 0
        // is reserved for the root.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.quick_recharge_order_refresh, 1);
        viewIdMap.put(R.id.quick_recharge_order_list, 2);
        viewIdMap.put(R.id.quick_recharge_order_empty, 3);
        viewIdMap.put(R.id.quick_recharge_order_loading, 4);
    }
    
    @NonNull
    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1;

    public FragmentNorteRexOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 equals the four mapped ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    public FragmentNorteRexOrderBindingImpl(
        DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Indexes run 3, 2, 4, 1 to match emptyLayout, list, loadingView, refreshLayout. An index
        // whose view has a different type fails the cast with ClassCastException when the binding
        // is built.
        super(
            bindingComponent, root, 0, 
            (LinearLayout)bindings[3],
            (RecyclerView)bindings[2],
            (LoadingView)bindings[4],
            (RefreshViewLayout)bindings[1]
        );
        // The root here is a ConstraintLayout in slot 0. After its tag is cleared and setRootTag
        // is called, invalidateAll schedules the first pass.
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * Reads dirtyFlags under the same lock used by the writers, returning true until
     * executeBindings has run.
     */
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
