/*
 * The coupon item's root is a MotionLayout kept in public rootView; getRoot returns it unchanged,
 * and nothing here sets it.
 */
package com.gartelix.app.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemCouponListBinding implements ViewBinding {
  @NonNull
  public MotionLayout rootView;

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }
}
