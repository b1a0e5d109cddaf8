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
 * Holds the wallet refund screen's views as public final fields. The layout defines no variables,
 * so the fields only give typed access to views.
 */
public abstract class FragmentWalletRefundBinding extends ViewDataBinding {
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
  public final MaterialTextView refundAllText;

  @NonNull
  public final MaterialButton refundNowButton;

  /**
   * The parameter order differs from the field order. Subclasses must pass views in this exact
   * sequence, or a view of the same type lands in the wrong field without any error.
   */
  public FragmentWalletRefundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView refundAllText, AppCompatEditText amountEdit,
      MaterialTextView authNameText, MaterialTextView authNameAccountText,
      MaterialTextView authNameAccountEdit, MaterialTextView authNameEdit,
      MaterialTextView balanceText, Space bottomSpace, LoadingView loadingView,
      MaterialButton refundNowButton, AppCompatEditText passwordEdit,
      MaterialTextView payAccountText, AppCompatEditText payAccountEdit,
      MaterialTextView payNameText, AppCompatEditText payNameEdit) {
    // The local field count goes to the base class first; this layout observes no fields and
    // passes zero.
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
    this.refundAllText = refundAllText;
    this.refundNowButton = refundNowButton;
  }
}
