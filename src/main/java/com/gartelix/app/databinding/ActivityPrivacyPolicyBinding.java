/*
 * Exposes the privacy-policy screen's fragment container and toolbar as public final fields. The
 * constructor passes the root and local field count to ViewDataBinding first, then assigns the two
 * views a subclass has found.
 */
package com.gartelix.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class ActivityPrivacyPolicyBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final MaterialToolbar privacyPolicyToolbar;

  protected ActivityPrivacyPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer,
      MaterialToolbar privacyPolicyToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.privacyPolicyToolbar = privacyPolicyToolbar;
  }
}
