/*
 * Stores sixteen final view references for the wallet withdrawal layout. A concrete subclass finds
 * the views and passes them through the only constructor, which assigns each field once; after
 * that the fields are read but never replaced. No bound variables are declared, so the class adds
 * no behavior to ViewDataBinding.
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

/**
 * Holds the wallet withdrawal screen's views. It has the same layout as the refund binding, plus
 * walletWithdrawalDescribe.
 */
public abstract class FragmentWalletWithdrawalBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText walletWithdrawalAmountEdit;

  @NonNull
  public final MaterialTextView walletWithdrawalIdCard;

  @NonNull
  public final MaterialTextView authNameAccountText;

  @NonNull
  public final MaterialTextView walletWithdrawalRealName;

  @NonNull
  public final MaterialTextView authNameText;

  @NonNull
  public final MaterialTextView walletWithdrawalBalance;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final LoadingView walletWithdrawalLoading;

  @NonNull
  public final AppCompatEditText walletWithdrawalPasswordEdit;

  @NonNull
  public final AppCompatEditText walletWithdrawalPayAccountEdit;

  @NonNull
  public final MaterialTextView payAccountText;

  @NonNull
  public final AppCompatEditText walletWithdrawalPayNameEdit;

  @NonNull
  public final MaterialTextView payNameText;

  @NonNull
  public final MaterialTextView walletWithdrawalAll;

  @NonNull
  public final MaterialButton walletWithdrawalNow;

  @NonNull
  public final MaterialTextView walletWithdrawalDescribe;

  /**
   * Views are matched by position, in an order unlike the field order: walletWithdrawalAll is
   * first and walletWithdrawalDescribe is last. Thirteen parameters are MaterialTextView or
   * AppCompatEditText, so swapping two of the same type still compiles but points a field at the
   * wrong view; the subclass call must list its slots in exactly this order.
   */
  public FragmentWalletWithdrawalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView walletWithdrawalAll, AppCompatEditText walletWithdrawalAmountEdit,
      MaterialTextView authNameText, MaterialTextView authNameAccountText,
      MaterialTextView walletWithdrawalIdCard, MaterialTextView walletWithdrawalRealName,
      MaterialTextView walletWithdrawalBalance, Space bottomSpace, LoadingView walletWithdrawalLoading,
      MaterialButton walletWithdrawalNow, AppCompatEditText walletWithdrawalPasswordEdit,
      MaterialTextView payAccountText, AppCompatEditText walletWithdrawalPayAccountEdit,
      MaterialTextView payNameText, AppCompatEditText walletWithdrawalPayNameEdit,
      MaterialTextView walletWithdrawalDescribe) {
    // The count tells ViewDataBinding how many observable fields to watch; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.walletWithdrawalAmountEdit = walletWithdrawalAmountEdit;
    this.walletWithdrawalIdCard = walletWithdrawalIdCard;
    this.authNameAccountText = authNameAccountText;
    this.walletWithdrawalRealName = walletWithdrawalRealName;
    this.authNameText = authNameText;
    this.walletWithdrawalBalance = walletWithdrawalBalance;
    this.bottomSpace = bottomSpace;
    this.walletWithdrawalLoading = walletWithdrawalLoading;
    this.walletWithdrawalPasswordEdit = walletWithdrawalPasswordEdit;
    this.walletWithdrawalPayAccountEdit = walletWithdrawalPayAccountEdit;
    this.payAccountText = payAccountText;
    this.walletWithdrawalPayNameEdit = walletWithdrawalPayNameEdit;
    this.payNameText = payNameText;
    this.walletWithdrawalAll = walletWithdrawalAll;
    this.walletWithdrawalNow = walletWithdrawalNow;
    // Assigned last, matching its last place in the parameter list. All sixteen fields are final,
    // so this constructor is the only place they can be set.
    this.walletWithdrawalDescribe = walletWithdrawalDescribe;
  }
}
