/*
 * Exposes the task center layout's app bar container, toolbar, fragment container and root
 * ConstraintLayout as typed final fields, stored in the order the subclass passes them.
 */
package com.gartelix.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class ActivityTaskCenterBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout appBarContainer;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * The subclass passes the tree's root view from slot 0 here, so this field is the layout root
   * itself rather than one of its children.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialToolbar taskCenterToolbar;

  protected ActivityTaskCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout appBarContainer,
      FragmentContainerView fragmentContainer,
      ConstraintLayout rootLayout,
      MaterialToolbar taskCenterToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarContainer = appBarContainer;
    this.fragmentContainer = fragmentContainer;
    this.rootLayout = rootLayout;
    this.taskCenterToolbar = taskCenterToolbar;
  }
}
