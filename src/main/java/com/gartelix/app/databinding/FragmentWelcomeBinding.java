/*
 * Gives the welcome screen's layout typed, non-null references to four of its views, so callers
 * use fields instead of view lookups; a subclass supplies the views and the rebind logic.
 */
package com.gartelix.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentWelcomeBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout bottom;
  @NonNull
  public final MaterialTextView countDownTimer;
  @NonNull
  public final AppCompatImageView welcomeImage;
  @NonNull
  public final LinearLayout welcomeNext;

  public FragmentWelcomeBinding(Object _bindingComponent, View _root,
      FrameLayout bottom, MaterialTextView countDownTimer, AppCompatImageView welcomeImage,
      LinearLayout welcomeNext) {
    // The zero tells the base binding that this layout tracks no observable fields.
    super(_bindingComponent, _root, 0);
    this.bottom = bottom;
    this.countDownTimer = countDownTimer;
    this.welcomeImage = welcomeImage;
    this.welcomeNext = welcomeNext;
  }
}
