/*
 * Exposes the coupon description dialog's close image and its text view as public final fields,
 * set once by a subclass.
 */
package com.gartelix.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textview.MaterialTextView;

public abstract class DialogCouponDescribeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final MaterialTextView text;

  /**
   * close comes before text, so a subclass passes the image view first.
   */
  protected DialogCouponDescribeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView close,
      MaterialTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.text = text;
  }
}
