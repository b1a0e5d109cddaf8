/*
 * Exposes five views of a single new coupon dialog as public final fields: a coupon RecyclerView,
 * two image views and two text views. DialogSingleNewCouponBindingImpl passes them in through the
 * protected constructor.
 */
package com.gartelix.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.textview.MaterialTextView;

public abstract class DialogSingleNewCouponBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView couponList;

  @NonNull
  public final AppCompatImageView singleNewCoupon;

  @NonNull
  public final AppCompatImageView singleNewCouponClose;

  @NonNull
  public final MaterialTextView singleUserCouponReceive;

  @NonNull
  public final MaterialTextView tipsText;

  /**
   * Views follow the base arguments in alphabetical field order. singleNewCoupon and
   * singleNewCouponClose share a type, as do singleUserCouponReceive and tipsText, so a subclass
   * swapping either pair would not fail at the cast.
   */
  protected DialogSingleNewCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView couponList,
      AppCompatImageView singleNewCoupon,
      AppCompatImageView singleNewCouponClose,
      MaterialTextView singleUserCouponReceive,
      MaterialTextView tipsText) {
    // Base binding state comes first, then each final view field is assigned once.
    super(_bindingComponent, _root, _localFieldCount);
    this.couponList = couponList;
    this.singleNewCoupon = singleNewCoupon;
    this.singleNewCouponClose = singleNewCouponClose;
    this.singleUserCouponReceive = singleUserCouponReceive;
    this.tipsText = tipsText;
  }
}
