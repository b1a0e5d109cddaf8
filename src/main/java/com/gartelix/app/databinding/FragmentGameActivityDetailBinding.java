/*
 * Holds four final view references: an AppCompatImageView, a LoadingView, a MaterialTextView and
 * the imported WebView type. A subclass sets each one once from the mapped layout.
 */
package com.gartelix.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import com.gartelix.widget.LoadingView;
import com.google.android.material.textview.MaterialTextView;
import com.tencent.smtt.sdk.WebView;

public abstract class FragmentGameActivityDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView coverImage;

  @NonNull
  public final LoadingView gameActivityLoading;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final WebView webView;

  protected FragmentGameActivityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView coverImage,
      LoadingView gameActivityLoading,
      MaterialTextView titleText,
      WebView webView) {
    // The base receives the binding component, root and observed-field count first. Then each view
    // is assigned in the same order as the parameters.
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.gameActivityLoading = gameActivityLoading;
    this.titleText = titleText;
    this.webView = webView;
  }
}
