package com.gartelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.gartelix.widget.LoadingView;
import com.google.android.material.appbar.MaterialToolbar;
import com.tencent.smtt.sdk.WebView;

/**
 * Views of the about-us web screen. webView comes from com.tencent.smtt.sdk, not android.webkit,
 * and the layout must use that class for the cast to hold.
 */
public abstract class FragmentAboutUsWebBinding extends ViewDataBinding {
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final WebView webView;

  public FragmentAboutUsWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingView loadingView, MaterialToolbar toolbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.toolbar = toolbar;
    this.webView = webView;
  }
}
