package com.gartelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.gartelix.widget.LoadingView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of the QR code pay dialog. payMethodQrcodeExpire is typed as plain View, so only View methods
 * are available on it without a cast.
 */
public abstract class DialogWalletQrcodePayBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView cancelButton;

  @NonNull
  public final LoadingView payMethodLoading;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final AppCompatImageView qrcodeImage;

  @NonNull
  public final ConstraintLayout qrcodeContainer;

  @NonNull
  public final View payMethodQrcodeExpire;

  @NonNull
  public final MaterialTextView payMethodResetQrcode;

  @NonNull
  public final MaterialTextView countdownText;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * The subclass passes these in parameter order from scattered slots. cancelButton, logoImage and
   * qrcodeImage share a type, so only their position keeps them apart.
   */
  public DialogWalletQrcodePayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView cancelButton, LoadingView payMethodLoading, AppCompatImageView logoImage,
      AppCompatImageView qrcodeImage, ConstraintLayout qrcodeContainer, View payMethodQrcodeExpire,
      MaterialTextView payMethodResetQrcode, MaterialTextView countdownText, MaterialTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.payMethodLoading = payMethodLoading;
    this.logoImage = logoImage;
    this.qrcodeImage = qrcodeImage;
    this.qrcodeContainer = qrcodeContainer;
    this.payMethodQrcodeExpire = payMethodQrcodeExpire;
    this.payMethodResetQrcode = payMethodResetQrcode;
    this.countdownText = countdownText;
    this.titleText = titleText;
  }
}
