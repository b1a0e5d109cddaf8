/*
 * Binds the question list layout: a toolbar, refresh layout, list and loader are mapped into slots
 * 1 to 4 and passed to the parent, and a root LinearLayout sits in slot 0. Binding passes do no
 * work beyond clearing dirtyFlags.
 */
package com.gartelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartelix.widget.LoadingView;
import com.gartelix.widget.refresh.RefreshViewLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.yhjy.app.R;

public class FragmentQuestionListBindingImpl extends FragmentQuestionListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        // Toolbar in slot 1, refresh layout in 2, list in 3, loader in 4.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.question_toolbar, 1);
        viewIdMap.put(R.id.question_refresh, 2);
        viewIdMap.put(R.id.question_list, 3);
        viewIdMap.put(R.id.question_loading, 4);
    }
    
    @NonNull
    public final LinearLayout rootLayout;

    public long dirtyFlags = -1;

    public FragmentQuestionListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: four views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    public FragmentQuestionListBindingImpl(
        DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Arguments go in the parent's order (list, loadingView, refreshLayout, toolbar), so the
        // indexes read 3, 4, 2, 1.
        super(
            bindingComponent, root, 0,
            (RecyclerView)bindings[3],//list
            (LoadingView)bindings[4],//loadingView
            (RefreshViewLayout)bindings[2],//refreshLayout
            (MaterialToolbar)bindings[1]//toolbar
        );
        // Casting slot 0 to LinearLayout requires the inflated root to be one; invalidateAll then
        // flags the binding and schedules the first pass.
        this.rootLayout = (LinearLayout)bindings[0];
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

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the single dirty bit under the lock, then schedules executeBindings outside it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Always false; nothing is observed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * Returns true for any variableId and ignores data.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object data) {
        return true;
    }

}
