package com.gartelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.gartelix.widget.LoadingView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of the QR code pay dialog. qrcodeExpireText is typed as plain View, so only View methods
 * are available on it without a cast.
 */
public abstract class DialogWalletQrcodePayBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final AppCompatImageView qrcodeImage;

  @NonNull
  public final ConstraintLayout qrcodeContainer;

  @NonNull
  public final View qrcodeExpireText;

  @NonNull
  public final MaterialTextView resetQrcodeButton;

  @NonNull
  public final MaterialTextView timerText;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * The subclass passes these in parameter order from scattered slots. closeButton, logoImage and
   * qrcodeImage share a type, so only their position keeps them apart.
   */
  public DialogWalletQrcodePayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeButton, LoadingView loadingView, AppCompatImageView logoImage,
      AppCompatImageView qrcodeImage, ConstraintLayout qrcodeContainer, View qrcodeExpireText,
      MaterialTextView resetQrcodeButton, MaterialTextView timerText, MaterialTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.loadingView = loadingView;
    this.logoImage = logoImage;
    this.qrcodeImage = qrcodeImage;
    this.qrcodeContainer = qrcodeContainer;
    this.qrcodeExpireText = qrcodeExpireText;
    this.resetQrcodeButton = resetQrcodeButton;
    this.timerText = timerText;
    this.titleText = titleText;
  }
}
