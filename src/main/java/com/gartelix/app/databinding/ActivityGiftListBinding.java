/*
 * Holds a layout's toolbar and fragment container as public final fields annotated @NonNull,
 * assigned once by the subclass constructor.
 */
package com.gartelix.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class ActivityGiftListBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  protected ActivityGiftListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer,
      MaterialToolbar toolbar) {
    // The local field count goes straight to ViewDataBinding; the Impl passes 0 because nothing in
    // this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }
}
