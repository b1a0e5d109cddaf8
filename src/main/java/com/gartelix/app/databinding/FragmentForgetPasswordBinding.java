/*
 * Holds five final view references: a LoadingView, two AppCompatEditText inputs, a
 * MaterialTextView and a MaterialButton. A subclass constructor assigns them once from the mapped
 * layout. Callers reach the inputs and controls through these fields to read text or attach
 * listeners.
 */
package com.gartelix.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import com.gartelix.widget.LoadingView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentForgetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final AppCompatEditText mobileInput;

  @NonNull
  public final AppCompatEditText securityCodeInput;

  @NonNull
  public final MaterialTextView sendSecurityCode;

  @NonNull
  public final MaterialButton submitButton;

  protected FragmentForgetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingView loadingView,
      AppCompatEditText mobileInput,
      AppCompatEditText securityCodeInput,
      MaterialTextView sendSecurityCode,
      MaterialButton submitButton) {
    // The base takes the binding component, root and observed-field count before the fields are
    // set. Each view is then stored in parameter order, and the order must match what the subclass
    // passes.
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.mobileInput = mobileInput;
    this.securityCodeInput = securityCodeInput;
    this.sendSecurityCode = sendSecurityCode;
    this.submitButton = submitButton;
  }
}
