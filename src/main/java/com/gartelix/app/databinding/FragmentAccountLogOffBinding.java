/*
 * Declares the view fields of the account log-off screen, set once by the generated subclass from
 * its bound view array. They cover the account and password labels, the password input, the
 * log-off button and a loading view.
 */
package com.gartelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.gartelix.widget.LoadingView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentAccountLogOffBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView accountLabel;

  @NonNull
  public final MaterialTextView accountEditLabel;

  @NonNull
  public final MaterialTextView passwordLabel;

  @NonNull
  public final AppCompatEditText passwordEdit;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final MaterialButton logOffButton;

  /**
   * The parameter order puts loadingView before logOffButton, while the subclass holds the button
   * in slot 5 and the loading view in slot 6, so it passes them out of slot order.
   */
  public FragmentAccountLogOffBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView accountLabel, MaterialTextView accountEditLabel,
      MaterialTextView passwordLabel, AppCompatEditText passwordEdit, LoadingView loadingView,
      MaterialButton logOffButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountLabel = accountLabel;
    this.accountEditLabel = accountEditLabel;
    this.passwordLabel = passwordLabel;
    this.passwordEdit = passwordEdit;
    this.loadingView = loadingView;
    this.logOffButton = logOffButton;
  }
}
