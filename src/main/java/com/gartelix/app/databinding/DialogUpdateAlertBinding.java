/*
 * Declares the view fields of the version update dialog, which the generated subclass fills once
 * from its bound view array and never reassigns. Callers reach the title, content, buttons,
 * progress bar and install text directly through these public final fields. The class holds no
 * data variables, and the subclass passes zero as the local field count, so nothing here is
 * observed for changes.
 */
package com.gartelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.gartelix.widget.progress.RoundedProgressBar;
import com.google.android.material.textview.MaterialTextView;

public abstract class DialogUpdateAlertBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final MaterialTextView contentText;

  @NonNull
  public final MaterialTextView laterButton;

  @NonNull
  public final MaterialTextView nowButton;

  @NonNull
  public final MaterialTextView nowInstallText;

  @NonNull
  public final RoundedProgressBar progressBar;

  @NonNull
  public final MaterialTextView progressSpendText;

  @NonNull
  public final MaterialTextView progressText;

  @NonNull
  public final AppCompatImageView rocketImage;

  @NonNull
  public final MaterialTextView tipsText;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Arguments are assigned by position, so two of the many MaterialTextView parameters can be
   * swapped by a caller without a compile error. The subclass must pass them in exactly this
   * order.
   */
  public DialogUpdateAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerLayout, MaterialTextView contentText, MaterialTextView laterButton,
      MaterialTextView nowButton, MaterialTextView nowInstallText, RoundedProgressBar progressBar,
      MaterialTextView progressSpendText, MaterialTextView progressText,
      AppCompatImageView rocketImage, MaterialTextView tipsText, MaterialTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.contentText = contentText;
    this.laterButton = laterButton;
    this.nowButton = nowButton;
    this.nowInstallText = nowInstallText;
    this.progressBar = progressBar;
    this.progressSpendText = progressSpendText;
    this.progressText = progressText;
    this.rocketImage = rocketImage;
    this.tipsText = tipsText;
    this.titleText = titleText;
  }
}
