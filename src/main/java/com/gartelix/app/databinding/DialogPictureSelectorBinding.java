/*
 * Exposes the three text views of a picture selector dialog as public final fields, filled by
 * DialogPictureSelectorBindingImpl through the protected constructor.
 */
package com.gartelix.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textview.MaterialTextView;

public abstract class DialogPictureSelectorBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView cancelText;

  @NonNull
  public final MaterialTextView mediaSourceText;

  @NonNull
  public final MaterialTextView takeActionText;

  /**
   * All three views share one type, so only the argument order decides which view lands in which
   * field.
   */
  protected DialogPictureSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView cancelText,
      MaterialTextView mediaSourceText,
      MaterialTextView takeActionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancelText;
    this.mediaSourceText = mediaSourceText;
    this.takeActionText = takeActionText;
  }
}
