/*
 * Holds the online-service screen's toolbar and web view as public final fields, assigned once in
 * the constructor from views a subclass provides, after ViewDataBinding receives the root and
 * local field count.
 */
package com.gartelix.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.tencent.smtt.sdk.WebView;

public abstract class ActivityOnlineServiceBinding extends ViewDataBinding {
  @NonNull
  public final MaterialToolbar onlineServiceToolbar;

  @NonNull
  public final WebView webView;

  protected ActivityOnlineServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialToolbar onlineServiceToolbar,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onlineServiceToolbar = onlineServiceToolbar;
    this.webView = webView;
  }
}
