/*
 * Binds a layout whose root is a RefreshViewLayout holding one RecyclerView. mapBindings fills a
 * 2-slot array, and the second constructor casts slot 1 to the list and slot 0 to the root.
 * mDirtyFlags marks pending rebinds, and executeBindings resets it without updating views.
 */
package com.gartelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.gartelix.widget.refresh.RefreshViewLayout;
import com.yhjy.app.R;

public class FragmentSearchResultBindingImpl extends FragmentSearchResultBinding {
  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // search_result_list gets slot 1; slot 0 is the root.
    sViewsWithIds.put(R.id.search_result_list, 1);
  }

  public long mDirtyFlags = -1L;

  public FragmentSearchResultBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public FragmentSearchResultBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slots are passed in reverse order: bindings[1] is the list and comes first, and
    // bindings[0] is the root refresh layout and comes second.
    super(bindingComponent, root, 0, (RecyclerView) bindings[1], (RefreshViewLayout) bindings[0]);
    // refreshLayout is the root, so this clears the root's tag.
    this.refreshLayout.setTag(null);
    setRootTag(root);
    // Sets the flag to 0x1 and requests a rebind, replacing the all-bits-set starting value.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
