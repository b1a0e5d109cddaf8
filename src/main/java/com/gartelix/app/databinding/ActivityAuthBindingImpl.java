/*
 * Concrete binding that maps a ConstraintLayout root and two id-tagged children into a three-slot
 * array. It hands slot 2 to the parent as the container and slot 1 as the toolbar. No variables or
 * observed fields exist, so setVariable, onFieldChange and executeBindings do no view work.
 * mDirtyFlags only records a pending rebind: invalidateAll sets it and executeBindings clears it,
 * both under the same lock.
 */
package com.gartelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.yhjy.app.R;

public class ActivityAuthBindingImpl extends ActivityAuthBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Each id's number is the array index the second constructor reads for that view, so a number
    // here and its cast below must change together.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.auth_toolbar, 1);
    sViewsWithIds.put(R.id.auth_container, 2);
  }

  @NonNull
  public final ConstraintLayout rootLayout;
  public long mDirtyFlags = -1;

  public ActivityAuthBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 must be one more than the highest slot in sViewsWithIds, here 2, so that bindings[2]
    // exists.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public ActivityAuthBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.fragment.app.FragmentContainerView) bindings[2]
        , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
        );
    // Slot 0 is always the root view, kept here as rootLayout.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs last, after every field and the root tag are set, so the requested rebind finds a fully
    // built binding.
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
