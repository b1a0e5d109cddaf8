/*
 * Exposes the online-play screen's web view as a public final field, set once by the constructor
 * after the root is handed to ViewDataBinding.
 */
package com.gartelix.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.tencent.smtt.sdk.WebView;

public abstract class ActivityOnlinePlayGameBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  protected ActivityOnlinePlayGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }
}
