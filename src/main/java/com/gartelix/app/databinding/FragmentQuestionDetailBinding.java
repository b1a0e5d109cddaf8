/*
 * Holds final references to the question detail screen's loading view, toolbar and web view,
 * passed in by the subclass and assigned once.
 */
package com.gartelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.gartelix.widget.LoadingView;
import com.google.android.material.appbar.MaterialToolbar;
import com.tencent.smtt.sdk.WebView;

public abstract class FragmentQuestionDetailBinding extends ViewDataBinding {
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final WebView webView;

  /**
   * Arguments arrive as loadingView, toolbar, webView, which the subclass matches by passing array
   * slots 3, 1 and 2.
   */
  public FragmentQuestionDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingView loadingView, MaterialToolbar toolbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.toolbar = toolbar;
    this.webView = webView;
  }
}
