/*
 * Holds six views of the coupon select dialog as public final fields, among them a
 * MultiTypeListView, a LinearLayout used as the empty view and a LoadingView. The generated
 * subclass passes them in alphabetical field order after locating them in the inflated tree.
 * Nothing here switches between the list, empty and loading states.
 */
package com.gartelix.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import com.gartelix.widget.LoadingView;
import com.gartelix.widget.recyclerview.MultiTypeListView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class DialogNorteRexCouponSelectBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final MultiTypeListView couponList;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * The views arrive already found; this constructor does no lookup or null check of its own.
   */
  protected DialogNorteRexCouponSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeIcon,
      MaterialButton confirmButton,
      MultiTypeListView couponList,
      LinearLayout emptyView,
      LoadingView loadingView,
      MaterialTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.confirmButton = confirmButton;
    this.couponList = couponList;
    this.emptyView = emptyView;
    this.loadingView = loadingView;
    this.titleText = titleText;
  }
}
