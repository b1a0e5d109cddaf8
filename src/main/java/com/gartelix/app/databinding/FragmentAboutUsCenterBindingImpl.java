/*
 * Binds the about-us center screen. mapBindings fills a five-slot array from the inflated tree,
 * slots 1 to 4 become the toolbar, refresh layout, list and loading view, and slot 0 is held as
 * the root LinearLayout. invalidateAll marks the binding dirty and requests a rebind, which only
 * resets the flag because the layout has no variables.
 */
package com.gartelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.yhjy.app.R;

public class FragmentAboutUsCenterBindingImpl extends FragmentAboutUsCenterBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The about_us_toolbar and about_us_loading ids also appear in the web screen binding with
        // other slot numbers, because slots are numbered per layout, not shared.
        sViewsWithIds.put(R.id.about_us_toolbar, 1);
        sViewsWithIds.put(R.id.about_us_refresh, 2);
        sViewsWithIds.put(R.id.about_us_list, 3);
        sViewsWithIds.put(R.id.about_us_loading, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public long dirtyFlags = -1L;
    public FragmentAboutUsCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentAboutUsCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The list in slot 3 is passed first because the parent orders its parameters aboutUsList,
        // aboutUsLoading, aboutUsRefresh, aboutUsToolbar.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.gartelix.widget.LoadingView) bindings[4]
            , (com.gartelix.widget.refresh.RefreshViewLayout) bindings[2]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
    public void executeBindings() {
        // Only the flag is reset; no view is written during a rebind of this binding.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
