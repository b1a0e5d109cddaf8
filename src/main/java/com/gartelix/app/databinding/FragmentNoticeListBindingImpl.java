/*
 * Binds the notice list layout, whose root is a FrameLayout. Four ids map to slots 1–4 of a
 * five-entry array filled by mapBindings, and the constructor passes slots 2, 3, 4 and 1 to the
 * parent as the list, empty view, loading view and refresh layout. No variables or observable
 * fields exist, so one dirty bit is the only binding state: invalidateAll sets it and
 * executeBindings clears it.
 */
package com.gartelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.yhjy.app.R;

public class FragmentNoticeListBindingImpl extends FragmentNoticeListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // notice_refresh takes slot 1 even though it is the last constructor argument; slot order
        // and argument order are independent and tied only by the casts below.
        sViewsWithIds.put(R.id.notice_refresh, 1);
        sViewsWithIds.put(R.id.notice_list, 2);
        sViewsWithIds.put(R.id.notice_list_empty, 3);
        sViewsWithIds.put(R.id.notice_loading, 4);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public FragmentNoticeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 5 is the root at index 0 plus the four id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentNoticeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.gartelix.widget.LoadingView) bindings[4]
            , (com.gartelix.widget.refresh.RefreshViewLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root FrameLayout's plain tag is cleared before setRootTag attaches this binding to
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
