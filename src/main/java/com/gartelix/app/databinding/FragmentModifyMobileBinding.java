/*
 * Holds final references to the five views of a mobile-number form, each set once by the
 * constructor from views a subclass supplies. These are a text view showing the number, a text
 * view acting as the get-code button, password and security-code edit texts, and a submit button.
 */
package com.gartelix.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentModifyMobileBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView getSecurityCodeButton;

  @NonNull
  public final MaterialTextView mobileInput;

  @NonNull
  public final AppCompatEditText modifyMobilePasswordInput;

  @NonNull
  public final AppCompatEditText modifyMobileSecurityCodeInput;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * Arguments are positional and pairs share a type, so swapping the two text views or the two
   * edit texts would still compile.
   */
  protected FragmentModifyMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView getSecurityCodeButton,
      MaterialTextView mobileInput,
      AppCompatEditText modifyMobilePasswordInput,
      AppCompatEditText modifyMobileSecurityCodeInput,
      MaterialButton submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.getSecurityCodeButton = getSecurityCodeButton;
    this.mobileInput = mobileInput;
    this.modifyMobilePasswordInput = modifyMobilePasswordInput;
    this.modifyMobileSecurityCodeInput = modifyMobileSecurityCodeInput;
    this.submitButton = submitButton;
  }
}
