/*
 * Holds the eight text views of the coupon-center detail dialog as public final fields: the
 * redeem-now action and the type, limit, platform, game, range, validity and redeem-tip lines. A
 * subclass fills them all in one call to the protected constructor.
 */
package com.gartelix.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textview.MaterialTextView;

public abstract class DialogCouponCenterDetailBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView couponCenterRedeemNow;

  @NonNull
  public final MaterialTextView game;

  @NonNull
  public final MaterialTextView limit;

  @NonNull
  public final MaterialTextView platform;

  @NonNull
  public final MaterialTextView range;

  @NonNull
  public final MaterialTextView redeemTips;

  @NonNull
  public final MaterialTextView type;

  @NonNull
  public final MaterialTextView validity;

  /**
   * All eight parameters share one type, MaterialTextView, so the compiler cannot catch two views
   * passed in swapped positions; the order shown is the contract.
   */
  protected DialogCouponCenterDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView couponCenterRedeemNow,
      MaterialTextView game,
      MaterialTextView limit,
      MaterialTextView platform,
      MaterialTextView range,
      MaterialTextView redeemTips,
      MaterialTextView type,
      MaterialTextView validity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponCenterRedeemNow = couponCenterRedeemNow;
    this.game = game;
    this.limit = limit;
    this.platform = platform;
    this.range = range;
    this.redeemTips = redeemTips;
    this.type = type;
    this.validity = validity;
  }
}
