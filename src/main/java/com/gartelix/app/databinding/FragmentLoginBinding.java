/*
 * Provides the login layout's two AppCompatEditText inputs, MaterialButton, image, text views and
 * LoadingView as typed, final references set once at construction, so callers can read and wire
 * them without ID lookups.
 */
package com.gartelix.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import com.gartelix.widget.LoadingView;
import com.gartelix.widget.autolink.AutoLinkTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final LoadingView loginLoading;

  @NonNull
  public final AppCompatEditText loginMobileInput;

  @NonNull
  public final AppCompatEditText loginPasswordInput;

  @NonNull
  public final MaterialButton loginSubmit;

  @NonNull
  public final AppCompatImageView logoImage;

  /**
   * Shares the AutoLinkTextView type with userAgreementText, while titleText is a
   * MaterialTextView.
   */
  @NonNull
  public final AutoLinkTextView privacyPolicyText;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final AutoLinkTextView userAgreementText;

  /**
   * Parameters follow the alphabetical field order rather than layout order; the subclass is
   * responsible for matching each mapped slot to the right parameter.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingView loginLoading,
      AppCompatEditText loginMobileInput,
      AppCompatEditText loginPasswordInput,
      MaterialButton loginSubmit,
      AppCompatImageView logoImage,
      AutoLinkTextView privacyPolicyText,
      MaterialTextView titleText,
      AutoLinkTextView userAgreementText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginLoading = loginLoading;
    this.loginMobileInput = loginMobileInput;
    this.loginPasswordInput = loginPasswordInput;
    this.loginSubmit = loginSubmit;
    this.logoImage = logoImage;
    this.privacyPolicyText = privacyPolicyText;
    this.titleText = titleText;
    this.userAgreementText = userAgreementText;
  }
}
