/*
 * Wraps a LinearLayout root in public, non-final rootView; getRoot returns it as is, null until
 * someone sets it.
 */
package com.gartelix.app.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemCouponCenterChildBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
