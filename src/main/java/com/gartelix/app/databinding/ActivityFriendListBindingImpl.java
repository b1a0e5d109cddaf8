/*
 * Concrete binding over a LinearLayout root whose toolbar, refresh layout, list, empty-state
 * layout and loading view are registered to slots 1 to 5. The constructor reads those slots from a
 * six-slot array filled by mapBindings and casts each to the type the parent expects. It then
 * stores slot 0 as rootLayout and calls invalidateAll. Since no variables exist, rebinding only
 * clears mDirtyFlags.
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

public class ActivityFriendListBindingImpl extends ActivityFriendListBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Here the empty state takes slot 4 and loading slot 5, the reverse of the download list's
    // numbering, so slot indices cannot be copied between layouts.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.friend_list_toolbar, 1);
    sViewsWithIds.put(R.id.friend_list_refresh, 2);
    sViewsWithIds.put(R.id.friend_list_view, 3);
    sViewsWithIds.put(R.id.friend_list_empty, 4);
    sViewsWithIds.put(R.id.friend_list_loading, 5);
  }

  @NonNull
  public final LinearLayout rootLayout;
  /**
   * The initial -1 keeps hasPendingBindings true until invalidateAll replaces it with 1.
   */
  public long mDirtyFlags = -1;

  public ActivityFriendListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 covers slots 0 to 5; a smaller count would leave bindings[5] out of range when the
    // constructor reads it.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public ActivityFriendListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[4]
        , (com.gartelix.widget.LoadingView) bindings[5]
        , (com.gartelix.widget.refresh.RefreshViewLayout) bindings[2]
        , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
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
    // Shares the lock with invalidateAll and executeBindings, so the check sees the latest value
    // either one wrote.
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Every id is accepted and nothing is stored.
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
