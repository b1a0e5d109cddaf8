/*
 * Binds one inflated screen with a FrameLayout root to four id-tagged views. The one-argument
 * constructor uses mapBindings to build a 5-slot array, and the second casts each slot into
 * FragmentTaskCenterBinding in the parent's parameter order. The invalidate, pending and execute
 * methods share mDirtyFlags. Setting and clearing that flag is all the binding work there is.
 */
package com.gartelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartelix.widget.LoadingView;
import com.gartelix.widget.refresh.RefreshViewLayout;
import com.yhjy.app.R;

public class FragmentTaskCenterBindingImpl extends FragmentTaskCenterBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow this order: parallax image 1, refresh layout 2, list 3, loading view 4;
        // slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.task_center_parallax, 1);
        sViewsWithIds.put(R.id.task_center_refresh, 2);
        sViewsWithIds.put(R.id.task_center_list, 3);
        sViewsWithIds.put(R.id.task_center_loading, 4);
    }
    /**
     * Starts as -1, so every bit counts as dirty until the first executeBindings.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout rootLayout;

    public FragmentTaskCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 is four ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentTaskCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order differs from the slots. The list from slot 3 goes first, then loading from 4,
        // the image from 1 and the refresh layout from 2.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (LoadingView) bindings[4]
            , (AppCompatImageView) bindings[1]
            , (RefreshViewLayout) bindings[2]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The write is locked, and requestRebind runs only after the lock is released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the starting -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Every variable id is reported as set, though nothing is kept.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
