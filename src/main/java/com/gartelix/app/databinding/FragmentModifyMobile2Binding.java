/*
 * Exposes the layout's two AppCompatEditText inputs, a MaterialTextView and a MaterialButton as
 * typed fields set once at construction. getSecurityCodeButton is a text view rather than a button
 * type, so it takes clicks only through the listeners that any View accepts.
 */
package com.gartelix.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentModifyMobile2Binding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView getSecurityCodeButton;

  @NonNull
  public final AppCompatEditText modifyMobileInput;

  @NonNull
  public final AppCompatEditText modifyMobileSecurityCodeInput;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * Parameters follow the fields' alphabetical order; the subclass matches each mapped slot to its
   * parameter.
   */
  protected FragmentModifyMobile2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView getSecurityCodeButton,
      AppCompatEditText modifyMobileInput,
      AppCompatEditText modifyMobileSecurityCodeInput,
      MaterialButton submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.getSecurityCodeButton = getSecurityCodeButton;
    this.modifyMobileInput = modifyMobileInput;
    this.modifyMobileSecurityCodeInput = modifyMobileSecurityCodeInput;
    this.submitButton = submitButton;
  }
}
