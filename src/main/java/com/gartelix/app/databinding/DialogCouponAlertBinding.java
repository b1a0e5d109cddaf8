/*
 * Exposes the coupon alert's single next-action text view as a public final field, set once
 * through the protected constructor.
 */
package com.gartelix.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textview.MaterialTextView;

public abstract class DialogCouponAlertBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView couponAlertNext;

  /**
   * couponAlertNext is the only view this base class accepts.
   */
  protected DialogCouponAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView couponAlertNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponAlertNext = couponAlertNext;
  }
}
