/*
 * Base binding for the order notice detail layout; it declares no view fields and only forwards
 * its arguments to ViewDataBinding.
 */
package com.gartelix.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentOrderNoticeDetailBinding extends ViewDataBinding {
  public FragmentOrderNoticeDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
