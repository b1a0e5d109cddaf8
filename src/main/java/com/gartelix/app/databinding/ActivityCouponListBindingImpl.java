/*
 * Concrete binding for a LinearLayout root whose toolbar, tab strip and pager are registered to
 * slots 1, 2 and 3. mapBindings fills a four-slot array. The second constructor casts slot 2 to
 * TabLayout, slot 1 to MaterialToolbar and slot 3 to ViewPager to match the parent's parameter
 * order. It keeps slot 0 as rootLayout and marks the binding dirty. With no variables,
 * executeBindings only resets the flag.
 */
package com.gartelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.yhjy.app.R;

public class ActivityCouponListBindingImpl extends ActivityCouponListBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.coupon_list_toolbar, 1);
    sViewsWithIds.put(R.id.coupon_list_tab, 2);
    sViewsWithIds.put(R.id.coupon_view_pager, 3);
  }

  @NonNull
  public final LinearLayout rootLayout;
  /**
   * -1 keeps hasPendingBindings true from construction until the first flag update.
   */
  public long mDirtyFlags = -1;

  public ActivityCouponListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 must exceed the largest slot in sViewsWithIds, here 3, so that every index read below
    // exists.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public ActivityCouponListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.tabs.TabLayout) bindings[2]
        , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
        , (androidx.viewpager.widget.ViewPager) bindings[3]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Called after the fields and root tag are set, so a rebind requested now finds every view
    // assigned.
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
    // True from construction until the first executeBindings, because invalidateAll leaves the
    // flag at 1.
    synchronized(this) {
      return mDirtyFlags != 0;
    }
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
}
