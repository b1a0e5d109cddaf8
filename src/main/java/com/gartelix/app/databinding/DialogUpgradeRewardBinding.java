package com.gartelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the upgrade reward dialog. receiveButton is typed as plain View, so any view class can
 * carry that id without breaking the cast.
 */
public abstract class DialogUpgradeRewardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final RecyclerView couponList;

  @NonNull
  public final View receiveButton;

  @NonNull
  public final AppCompatImageView topImage;

  public DialogUpgradeRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeButton, RecyclerView couponList, View receiveButton,
      AppCompatImageView topImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.couponList = couponList;
    this.receiveButton = receiveButton;
    this.topImage = topImage;
  }
}
