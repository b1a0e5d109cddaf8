/*
 * Holds three views of one layout, a linear progress indicator, a toolbar and a WebView, as public
 * final fields annotated @NonNull and assigned once by the subclass constructor.
 */
package com.gartelix.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.tencent.smtt.sdk.WebView;

public abstract class ActivityHomeBannerWebBinding extends ViewDataBinding {
  @NonNull
  public final LinearProgressIndicator homeBannerWebProgress;

  @NonNull
  public final MaterialToolbar homeBannerWebToolbar;

  /**
   * The type is com.tencent.smtt.sdk.WebView, not android.webkit.WebView, so the layout must
   * declare that class for this field.
   */
  @NonNull
  public final WebView webView;

  protected ActivityHomeBannerWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearProgressIndicator homeBannerWebProgress,
      MaterialToolbar homeBannerWebToolbar,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeBannerWebProgress = homeBannerWebProgress;
    this.homeBannerWebToolbar = homeBannerWebToolbar;
    this.webView = webView;
  }
}
