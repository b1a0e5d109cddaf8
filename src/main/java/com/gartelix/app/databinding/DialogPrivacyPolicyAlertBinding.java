/*
 * Exposes the three views of a privacy policy alert dialog as public final fields: a button, an
 * AutoLinkTextView and a title text. DialogPrivacyPolicyAlertBindingImpl supplies them through the
 * protected constructor.
 */
package com.gartelix.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.gartelix.widget.autolink.AutoLinkTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class DialogPrivacyPolicyAlertBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton agreeButton;

  @NonNull
  public final AutoLinkTextView linkContentText;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * After the base arguments, views follow alphabetical field order: agreeButton, linkContentText,
   * titleText.
   */
  protected DialogPrivacyPolicyAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton agreeButton,
      AutoLinkTextView linkContentText,
      MaterialTextView titleText) {
    // The ViewDataBinding state is set first, then each final view field once.
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeButton = agreeButton;
    this.linkContentText = linkContentText;
    this.titleText = titleText;
  }
}
