/*
 * Exposes the fragment container and the toolbar of the user-detail screen as public final fields,
 * filled once by a subclass through the protected constructor.
 */
package com.gartelix.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class ActivityUserDetailBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final MaterialToolbar userDetailToolbar;

  /**
   * _localFieldCount goes straight to the base class; ActivityUserDetailBindingImpl passes 0
   * because it observes no fields.
   */
  protected ActivityUserDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer,
      MaterialToolbar userDetailToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.userDetailToolbar = userDetailToolbar;
  }
}
