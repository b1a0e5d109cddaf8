/*
 * Exposes a task description dialog's close icon, content text and title text as public final
 * fields. A subclass fills them, cast, through the protected constructor.
 */
package com.gartelix.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textview.MaterialTextView;

public abstract class DialogTaskDescribeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final MaterialTextView contentText;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * After the three base arguments the views come in alphabetical field order: closeIcon,
   * contentText, titleText.
   */
  protected DialogTaskDescribeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeIcon,
      MaterialTextView contentText,
      MaterialTextView titleText) {
    // ViewDataBinding state is initialised before the three final view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.contentText = contentText;
    this.titleText = titleText;
  }
}
