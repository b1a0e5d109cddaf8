/*
 * Holds final references to three password edit texts (old, new and confirmation) and a submit
 * button, each set once by the constructor.
 */
package com.gartelix.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentModifyPasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText modifyPasswordInputConfirmPassword;

  @NonNull
  public final AppCompatEditText modifyPasswordInputNewPassword;

  @NonNull
  public final AppCompatEditText modifyPasswordInputOldPassword;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * All three edit texts share one type, and the constructor takes confirm, new and old in that
   * order, so a misordered call compiles and silently swaps fields.
   */
  protected FragmentModifyPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText modifyPasswordInputConfirmPassword,
      AppCompatEditText modifyPasswordInputNewPassword,
      AppCompatEditText modifyPasswordInputOldPassword,
      MaterialButton submitButton) {
    // super runs first, so these fields are still null while the ViewDataBinding constructor
    // executes.
    super(_bindingComponent, _root, _localFieldCount);
    this.modifyPasswordInputConfirmPassword = modifyPasswordInputConfirmPassword;
    this.modifyPasswordInputNewPassword = modifyPasswordInputNewPassword;
    this.modifyPasswordInputOldPassword = modifyPasswordInputOldPassword;
    this.submitButton = submitButton;
  }
}
