/*
 * Exposes the new-user-guidance screen's loading view, linear progress indicator, toolbar and web
 * view as public final fields. A subclass passes in the views it has already found, and the
 * constructor forwards the root and local field count to ViewDataBinding before assigning each
 * field once.
 */
package com.gartelix.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.gartelix.widget.LoadingView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.tencent.smtt.sdk.WebView;

public abstract class ActivityNewUserGuidanceBinding extends ViewDataBinding {
  @NonNull
  public final LoadingView newUserGuidanceLoading;

  @NonNull
  public final LinearProgressIndicator newUserGuidanceProgress;

  @NonNull
  public final MaterialToolbar newUserGuidanceToolbar;

  @NonNull
  public final WebView webView;

  protected ActivityNewUserGuidanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingView newUserGuidanceLoading,
      LinearProgressIndicator newUserGuidanceProgress,
      MaterialToolbar newUserGuidanceToolbar,
      WebView webView) {
    // Because the fields are final, this constructor is the only place they can be set.
    super(_bindingComponent, _root, _localFieldCount);
    this.newUserGuidanceLoading = newUserGuidanceLoading;
    this.newUserGuidanceProgress = newUserGuidanceProgress;
    this.newUserGuidanceToolbar = newUserGuidanceToolbar;
    this.webView = webView;
  }
}
