/*
 * Keeps the welcome splash layout's views as typed final fields: two text views, an image and a
 * linear layout. The subclass passes them in this order and the constructor stores them.
 */
package com.gartelix.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textview.MaterialTextView;

public abstract class ActivitySplashScreenWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView countDownTimer;

  @NonNull
  public final MaterialTextView welcomeClickGame;

  @NonNull
  public final AppCompatImageView welcomeImage;

  @NonNull
  public final LinearLayout welcomeNext;

  /**
   * countDownTimer and welcomeClickGame share a type, so swapping them in the call would still
   * compile.
   */
  protected ActivitySplashScreenWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView countDownTimer,
      MaterialTextView welcomeClickGame,
      AppCompatImageView welcomeImage,
      LinearLayout welcomeNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countDownTimer = countDownTimer;
    this.welcomeClickGame = welcomeClickGame;
    this.welcomeImage = welcomeImage;
    this.welcomeNext = welcomeNext;
  }
}
