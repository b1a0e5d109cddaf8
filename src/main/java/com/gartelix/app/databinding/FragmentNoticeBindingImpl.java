/*
 * Binds the notice screen layout. A static table maps three view ids to slots 1–3 of an array that
 * mapBindings fills from the root view, and the second constructor hands those slots to the
 * parent's view fields. The layout has no variables or observable fields, so one dirty bit is the
 * only binding state. invalidateAll sets the bit and requests a rebind, executeBindings clears it,
 * and hasPendingBindings reports whether it is set.
 */
package com.gartelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.yhjy.app.R;

public class FragmentNoticeBindingImpl extends FragmentNoticeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot number given to each id is the array index the constructor reads: toolbar comes
        // from 1, tabLayout from 2 and viewPager from 3, so changing a number here means changing
        // the matching cast below.
        sViewsWithIds.put(R.id.notice_toolbar, 1);
        sViewsWithIds.put(R.id.notice_tab_layout, 2);
        sViewsWithIds.put(R.id.notice_view_pager, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentNoticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 4 is one root slot at index 0 plus the three id slots 1–3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // When super(...) returns, the field initializer sets mDirtyFlags to all ones, and this
        // call then replaces that value with 1, so hasPendingBindings returns true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    //dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
