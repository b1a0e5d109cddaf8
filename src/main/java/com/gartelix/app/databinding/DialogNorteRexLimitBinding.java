/*
 * Exposes the NorteRex limit dialog's close icon and content text as public final fields, filled
 * once by the generated subclass from the inflated layout.
 */
package com.gartelix.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textview.MaterialTextView;

public abstract class DialogNorteRexLimitBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final MaterialTextView contentText;

  /**
   * The local field count is passed through unchanged; the subclass gives 0.
   */
  protected DialogNorteRexLimitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeIcon,
      MaterialTextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.contentText = contentText;
  }
}
