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
 * withdrawalText.
 */
public abstract class FragmentWalletWithdrawalBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText amountEdit;

  @NonNull
  public final MaterialTextView authNameAccountEdit;

  @NonNull
  public final MaterialTextView authNameAccountText;

  @NonNull
  public final MaterialTextView authNameEdit;

  @NonNull
  public final MaterialTextView authNameText;

  @NonNull
  public final MaterialTextView balanceText;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final AppCompatEditText passwordEdit;

  @NonNull
  public final AppCompatEditText payAccountEdit;

  @NonNull
  public final MaterialTextView payAccountText;

  @NonNull
  public final AppCompatEditText payNameEdit;

  @NonNull
  public final MaterialTextView payNameText;

  @NonNull
  public final MaterialTextView withdrawAllText;

  @NonNull
  public final MaterialButton withdrawNowButton;

  @NonNull
  public final MaterialTextView withdrawalText;

  /**
   * Arguments must follow this order, not the field order. Views of the same type would be swapped
   * silently if reordered.
   */
  public FragmentWalletWithdrawalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView withdrawAllText, AppCompatEditText amountEdit,
      MaterialTextView authNameText, MaterialTextView authNameAccountText,
      MaterialTextView authNameAccountEdit, MaterialTextView authNameEdit,
      MaterialTextView balanceText, Space bottomSpace, LoadingView loadingView,
      MaterialButton withdrawNowButton, AppCompatEditText passwordEdit,
      MaterialTextView payAccountText, AppCompatEditText payAccountEdit,
      MaterialTextView payNameText, AppCompatEditText payNameEdit,
      MaterialTextView withdrawalText) {
    // The base class receives the observed-field count, which is zero for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.amountEdit = amountEdit;
    this.authNameAccountEdit = authNameAccountEdit;
    this.authNameAccountText = authNameAccountText;
    this.authNameEdit = authNameEdit;
    this.authNameText = authNameText;
    this.balanceText = balanceText;
    this.bottomSpace = bottomSpace;
    this.loadingView = loadingView;
    this.passwordEdit = passwordEdit;
    this.payAccountEdit = payAccountEdit;
    this.payAccountText = payAccountText;
    this.payNameEdit = payNameEdit;
    this.payNameText = payNameText;
    this.withdrawAllText = withdrawAllText;
    this.withdrawNowButton = withdrawNowButton;
    this.withdrawalText = withdrawalText;
  }
}
