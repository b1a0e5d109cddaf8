package com.gartelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.gartelix.widget.LoadingView;
import com.google.android.material.appbar.MaterialToolbar;
import com.tencent.smtt.sdk.WebView;

/**
 * Views of the about-us web screen. aboutUsWebView comes from com.tencent.smtt.sdk, not android.webkit,
 * and the layout must use that class for the cast to hold.
 */
public abstract class FragmentAboutUsWebBinding extends ViewDataBinding {
  @NonNull
  public final LoadingView aboutUsLoading;

  @NonNull
  public final MaterialToolbar aboutUsToolbar;

  @NonNull
  public final WebView aboutUsWebView;

  public FragmentAboutUsWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingView aboutUsLoading, MaterialToolbar aboutUsToolbar, WebView aboutUsWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutUsLoading = aboutUsLoading;
    this.aboutUsToolbar = aboutUsToolbar;
    this.aboutUsWebView = aboutUsWebView;
  }
}
