/*
 * Gives typed access to the loading dialog's LoadingView and message text. Both are set once from
 * the inflated layout by the generated subclass and, being final, are never reassigned.
 */
package com.gartelix.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.gartelix.widget.LoadingView;
import com.google.android.material.textview.MaterialTextView;

public abstract class DialogLoadingBinding extends ViewDataBinding {
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final MaterialTextView messageText;

  protected DialogLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingView loadingView,
      MaterialTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.messageText = messageText;
  }
}
