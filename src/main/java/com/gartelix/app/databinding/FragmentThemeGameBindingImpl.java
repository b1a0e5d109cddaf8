/*
 * Binds one inflated screen with a ConstraintLayout root to three id-tagged views. mapBindings
 * fills a 4-slot array, and the second constructor casts the slots into FragmentThemeGameBinding,
 * keeping slot 0 as rootLayout. mDirtyFlags is locked in every method that touches it. It only
 * records that a rebind was requested, and executeBindings clears it.
 */
package com.gartelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartelix.widget.LoadingView;
import com.gartelix.widget.recyclerview.MultiTypeListView;
import com.google.android.material.appbar.MaterialToolbar;
import com.yhjy.app.R;

public class FragmentThemeGameBindingImpl extends FragmentThemeGameBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The toolbar gets slot 1, the scroll list slot 2 and the loading view slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.game_special_topic_toolbar, 1);
        sViewsWithIds.put(R.id.game_special_topic_scroll, 2);
        sViewsWithIds.put(R.id.game_special_topic_loading, 3);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentThemeGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 equals three mapped ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentThemeGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in reverse: bindings[3] is the loading view and goes first, and
        // bindings[1] is the toolbar and goes last, to match the parent's parameters.
        super(bindingComponent, root, 0
            , (LoadingView) bindings[3]
            , (MultiTypeListView) bindings[2]
            , (MaterialToolbar) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag drops from -1 to 0x1, which still counts as pending until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so a change is never reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to 0 makes hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
