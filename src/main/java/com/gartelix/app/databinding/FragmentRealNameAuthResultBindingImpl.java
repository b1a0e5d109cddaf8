/*
 * Binds the result layout: two ids map into a three-slot array, and the id-card and name views go
 * to the parent. Slot 0 holds a RefreshViewLayout root, and binding passes only clear dirtyFlags.
 */
package com.gartelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartelix.widget.refresh.RefreshViewLayout;
import com.google.android.material.textview.MaterialTextView;
import com.yhjy.app.R;

public class FragmentRealNameAuthResultBindingImpl extends FragmentRealNameAuthResultBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        // Name view in slot 1, id-card view in slot 2.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.real_name_auth_name, 1);
        viewIdMap.put(R.id.real_name_auth_id_card, 2);
    }
    
    @NonNull
    public final RefreshViewLayout rootLayout;

    public long dirtyFlags = -1;

    public FragmentRealNameAuthResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: two views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    public FragmentRealNameAuthResultBindingImpl(
        DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // The parent takes idCardText then nameText, so slot 2 is passed before slot 1.
        super(
            bindingComponent, root, 0, 
            (MaterialTextView)bindings[2],// realNameAuthIdCard
            (MaterialTextView)bindings[1]// realNameAuthName
        );
        // The root is cast to RefreshViewLayout, so the inflated root must be of that type;
        // invalidateAll then marks the binding dirty and schedules the first pass.
        this.rootLayout = (RefreshViewLayout)bindings[0];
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
     * Reports true from construction until executeBindings resets the flags.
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

    /**
     * Nothing is observed; returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * Accepts any variableId without storing data.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object data) {
        return true;
    }

}
