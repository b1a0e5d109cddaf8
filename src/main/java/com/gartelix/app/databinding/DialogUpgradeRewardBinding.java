package com.gartelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the upgrade reward dialog. upgradeRewardCouponReceive is typed as plain View, so any view class can
 * carry that id without breaking the cast.
 */
public abstract class DialogUpgradeRewardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView upgradeRewardCouponClose;

  @NonNull
  public final RecyclerView couponList;

  @NonNull
  public final View upgradeRewardCouponReceive;

  @NonNull
  public final AppCompatImageView topImage;

  public DialogUpgradeRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView upgradeRewardCouponClose, RecyclerView couponList, View upgradeRewardCouponReceive,
      AppCompatImageView topImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.upgradeRewardCouponClose = upgradeRewardCouponClose;
    this.couponList = couponList;
    this.upgradeRewardCouponReceive = upgradeRewardCouponReceive;
    this.topImage = topImage;
  }
}
