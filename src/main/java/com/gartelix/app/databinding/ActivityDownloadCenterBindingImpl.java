/*
 * Concrete binding over a ConstraintLayout root with five id-tagged children registered to slots 1
 * to 5. mapBindings fills a six-slot array. The second constructor reorders those slots for the
 * parent, which takes the empty-state layout, toolbar, list, loading view and refresh layout in
 * that order. The binding has no variables or observed fields. Its only state is mDirtyFlags,
 * which is read and written under the instance lock.
 */
package com.gartelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartelix.widget.LoadingView;
import com.gartelix.widget.refresh.RefreshViewLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.yhjy.app.R;

public class ActivityDownloadCenterBindingImpl extends ActivityDownloadCenterBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Each id's slot number here is the index the constructor reads for that view; the two must
    // change together.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.game_download_list_toolbar, 1);
    sViewsWithIds.put(R.id.game_download_refresh_view, 2);
    sViewsWithIds.put(R.id.game_download_list_view, 3);
    sViewsWithIds.put(R.id.game_download_loading, 4);
    sViewsWithIds.put(R.id.game_download_list_empty, 5);
  }

  @NonNull
  public final ConstraintLayout rootLayout;
  public long mDirtyFlags = -1;

  public ActivityDownloadCenterBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 is root slot 0 plus five id slots. For example, the empty-state container in slot 5 needs
    // an array of at least 6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public ActivityDownloadCenterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[5]
        , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.gartelix.widget.LoadingView) bindings[4]
        , (com.gartelix.widget.refresh.RefreshViewLayout) bindings[2]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root from slot 0 has its tag cleared before setRootTag links the root view to this
    // binding.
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
    // Reports success for any id without keeping the value.
    boolean variableSet = true;
    return variableSet;
  }


  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a field change never asks for a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Resets the flag so hasPendingBindings is false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
