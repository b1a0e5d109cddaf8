/*
 * Holds final references to the privacy policy screen's loading view, linear progress indicator
 * and web view, each assigned once in the constructor. The web view type comes from the imported
 * SDK package, not android.webkit.
 */
package com.gartelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.gartelix.widget.LoadingView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.tencent.smtt.sdk.WebView;

public abstract class FragmentPrivacyPolicyBinding extends ViewDataBinding {
  @NonNull
  public final LoadingView privacyPolicyLoading;

  @NonNull
  public final LinearProgressIndicator privacyPolicyProgress;

  @NonNull
  public final WebView webView;

  /**
   * The base class receives _localFieldCount unchanged; the subclass passes 0.
   */
  public FragmentPrivacyPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingView privacyPolicyLoading, LinearProgressIndicator privacyPolicyProgress, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.privacyPolicyLoading = privacyPolicyLoading;
    this.privacyPolicyProgress = privacyPolicyProgress;
    this.webView = webView;
  }
}
