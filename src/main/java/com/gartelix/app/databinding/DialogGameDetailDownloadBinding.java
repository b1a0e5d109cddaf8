/*
 * Holds the eleven views of the game-detail download dialog as public final fields. They are a
 * close icon, an online-service button, a service icon, a platform list with views named for its
 * empty and loading states, and an unlock area with two containers, action text, tips text and a
 * Lottie animation. A subclass supplies every view in one call to the protected constructor, and
 * the final fields keep those views fixed afterwards.
 */
package com.gartelix.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.gartelix.widget.LoadingView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class DialogGameDetailDownloadBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final MaterialButton gameOnlineService;

  @NonNull
  public final LinearLayout gamePlatformEmpty;

  @NonNull
  public final LoadingView gamePlatformLoading;

  @NonNull
  public final AppCompatImageView gamePlatformService;

  @NonNull
  public final LinearLayout gamePlatformUnlockContainer;

  @NonNull
  public final MaterialTextView gameUnlockAction;

  @NonNull
  public final FrameLayout gameUnlockContainer;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LottieAnimationView unlockAnimation;

  @NonNull
  public final MaterialTextView unlockTips;

  /**
   * Parameters are in alphabetical field order, not layout order; the AppCompatImageView,
   * LinearLayout and MaterialTextView pairs can each be swapped without a compile error.
   */
  protected DialogGameDetailDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView close,
      MaterialButton gameOnlineService,
      LinearLayout gamePlatformEmpty,
      LoadingView gamePlatformLoading,
      AppCompatImageView gamePlatformService,
      LinearLayout gamePlatformUnlockContainer,
      MaterialTextView gameUnlockAction,
      FrameLayout gameUnlockContainer,
      RecyclerView listView,
      LottieAnimationView unlockAnimation,
      MaterialTextView unlockTips) {
    // The count is forwarded unchanged to ViewDataBinding before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.gameOnlineService = gameOnlineService;
    this.gamePlatformEmpty = gamePlatformEmpty;
    this.gamePlatformLoading = gamePlatformLoading;
    this.gamePlatformService = gamePlatformService;
    this.gamePlatformUnlockContainer = gamePlatformUnlockContainer;
    this.gameUnlockAction = gameUnlockAction;
    this.gameUnlockContainer = gameUnlockContainer;
    this.listView = listView;
    this.unlockAnimation = unlockAnimation;
    this.unlockTips = unlockTips;
  }
}
