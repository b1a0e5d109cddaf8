/*
 * Holds the new user coupon dialog's close icon, coupon RecyclerView and receive text as public
 * final fields. The generated subclass supplies them once from the inflated layout. This class
 * sets no adapter on the list and binds no data.
 */
package com.gartelix.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.textview.MaterialTextView;

public abstract class DialogNewUserCouponBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView newUserCouponClose;

  @NonNull
  public final RecyclerView newUserCouponList;

  @NonNull
  public final MaterialTextView newUserCouponReceive;

  protected DialogNewUserCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView newUserCouponClose,
      RecyclerView newUserCouponList,
      MaterialTextView newUserCouponReceive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newUserCouponClose = newUserCouponClose;
    this.newUserCouponList = newUserCouponList;
    this.newUserCouponReceive = newUserCouponReceive;
  }
}
