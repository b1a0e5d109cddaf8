/*
 * Concrete binding over a FrameLayout root with four id-tagged children. sViewsWithIds gives each
 * id a slot from 1 to 4, and mapBindings fills a five-slot array. The constructor passes slots 4,
 * 1, 3 and 2 in turn, because the parent takes list, image, refresh layout and toolbar while the
 * slots follow the order the ids were registered. No variables exist, so a binding pass only
 * clears the dirty flag.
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

import com.gartelix.widget.recyclerview.MultiTypeListView;
import com.gartelix.widget.refresh.RefreshViewLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.yhjy.app.R;

public class ActivityCouponCenterBindingImpl extends ActivityCouponCenterBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // The slot numbers registered here are the indices the second constructor reads; changing one
    // without its matching cast hands the parent the wrong view or throws ClassCastException.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.coupon_center_parallax, 1);
    sViewsWithIds.put(R.id.coupon_center_toolbar, 2);
    sViewsWithIds.put(R.id.coupon_center_refresh, 3);
    sViewsWithIds.put(R.id.coupon_center_list, 4);
  }

  @NonNull
  public final FrameLayout rootLayout;
  public long mDirtyFlags = -1;

  public ActivityCouponCenterBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 covers slot 0 for the root plus slots 1 to 4 registered above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public ActivityCouponCenterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.gartelix.widget.recyclerview.MultiTypeListView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (com.gartelix.widget.refresh.RefreshViewLayout) bindings[3]
        , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
        );
    // Slot 0 holds the root view, kept as rootLayout; its tag is cleared before setRootTag links
    // the root to this binding.
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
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
    // Clearing the flag under the same lock as invalidateAll makes hasPendingBindings false until
    // invalidateAll sets it to 1 again.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
