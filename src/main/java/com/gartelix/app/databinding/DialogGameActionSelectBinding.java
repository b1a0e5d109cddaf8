/*
 * Offers the game action chooser's download and play text views as public final fields, assigned
 * once through the protected constructor.
 */
package com.gartelix.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textview.MaterialTextView;

public abstract class DialogGameActionSelectBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView gameActionSelectDownload;

  @NonNull
  public final MaterialTextView gameActionSelectPlay;

  /**
   * Download comes before play in the parameter list; both are MaterialTextView, so a swap would
   * compile and put each view in the other's field.
   */
  protected DialogGameActionSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView gameActionSelectDownload,
      MaterialTextView gameActionSelectPlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameActionSelectDownload = gameActionSelectDownload;
    this.gameActionSelectPlay = gameActionSelectPlay;
  }
}
