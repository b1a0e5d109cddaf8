/*
 * Keeps the account tips dialog's confirm button, content text and title text as public final
 * fields. The generated subclass assigns them once from views it found in the inflated layout, and
 * the class binds no data to them.
 */
package com.gartelix.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class DialogNorteRexGameAccountTipsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final MaterialTextView contentText;

  @NonNull
  public final MaterialTextView titleText;

  protected DialogNorteRexGameAccountTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton confirmButton,
      MaterialTextView contentText,
      MaterialTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.contentText = contentText;
    this.titleText = titleText;
  }
}
