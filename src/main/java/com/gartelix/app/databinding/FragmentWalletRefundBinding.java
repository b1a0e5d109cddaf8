/*
 * Stores final references to the fifteen views of the wallet refund layout. A concrete subclass
 * finds the views in the inflated tree and passes them to the only constructor, which assigns each
 * field once; after that the fields are read but never replaced. No bound variables are declared,
 * so the class adds no behavior to ViewDataBinding.
 */
package com.gartelix.app.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.gartelix.widget.LoadingView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentWalletRefundBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText walletRefundAmountEdit;

  @NonNull
  public final MaterialTextView walletRefundAuthIdCard;

  @NonNull
  public final MaterialTextView authNameAccountText;

  @NonNull
  public final MaterialTextView walletRefundAuthName;

  @NonNull
  public final MaterialTextView authNameText;

  @NonNull
  public final MaterialTextView walletRefundBalance;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final LoadingView walletRefundLoading;

  @NonNull
  public final AppCompatEditText walletRefundPasswordEdit;

  @NonNull
  public final AppCompatEditText walletRefundPayAccountEdit;

  @NonNull
  public final MaterialTextView payAccountText;

  @NonNull
  public final AppCompatEditText walletRefundPayNameEdit;

  @NonNull
  public final MaterialTextView payNameText;

  @NonNull
  public final MaterialTextView walletRefundAll;

  @NonNull
  public final MaterialButton walletRefundNow;

  /**
   * Views are matched by position, in an order unlike the field order: walletRefundAll comes first
   * and the amount edit second. Twelve of the fifteen parameters are MaterialTextView or
   * AppCompatEditText, so swapping two of the same type still compiles but points a field at the
   * wrong view; the subclass call must list its slots in exactly this order.
   */
  public FragmentWalletRefundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView walletRefundAll, AppCompatEditText walletRefundAmountEdit,
      MaterialTextView authNameText, MaterialTextView authNameAccountText,
      MaterialTextView walletRefundAuthIdCard, MaterialTextView walletRefundAuthName,
      MaterialTextView walletRefundBalance, Space bottomSpace, LoadingView walletRefundLoading,
      MaterialButton walletRefundNow, AppCompatEditText walletRefundPasswordEdit,
      MaterialTextView payAccountText, AppCompatEditText walletRefundPayAccountEdit,
      MaterialTextView payNameText, AppCompatEditText walletRefundPayNameEdit) {
    // The count tells ViewDataBinding how many observable fields to watch; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.walletRefundAmountEdit = walletRefundAmountEdit;
    this.walletRefundAuthIdCard = walletRefundAuthIdCard;
    this.authNameAccountText = authNameAccountText;
    this.walletRefundAuthName = walletRefundAuthName;
    this.authNameText = authNameText;
    this.walletRefundBalance = walletRefundBalance;
    this.bottomSpace = bottomSpace;
    this.walletRefundLoading = walletRefundLoading;
    this.walletRefundPasswordEdit = walletRefundPasswordEdit;
    this.walletRefundPayAccountEdit = walletRefundPayAccountEdit;
    this.payAccountText = payAccountText;
    this.walletRefundPayNameEdit = walletRefundPayNameEdit;
    this.payNameText = payNameText;
    this.walletRefundAll = walletRefundAll;
    this.walletRefundNow = walletRefundNow;
  }
}
