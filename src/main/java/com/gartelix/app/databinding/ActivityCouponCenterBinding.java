/*
 * Abstract data-binding base that keeps four views, located by the subclass, in final fields and
 * does nothing else with them. The subclass casts each view from its own array slot and passes
 * them in this constructor's order. A view taken from the wrong slot fails at that cast, not here.
 */
package com.gartelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.gartelix.widget.recyclerview.MultiTypeListView;
import com.gartelix.widget.refresh.RefreshViewLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding exposing the coupon list, its parallax image, refresh layout and couponCenterToolbar.
 */
public abstract class ActivityCouponCenterBinding extends ViewDataBinding {
  @NonNull
  public final MultiTypeListView couponList;

  @NonNull
  public final AppCompatImageView parallax;

  @NonNull
  public final RefreshViewLayout refreshLayout;

  @NonNull
  public final MaterialToolbar couponCenterToolbar;

  /**
   * The binding component, root and field count go to the parent first; the four views are then
   * stored unchanged.
   */
  public ActivityCouponCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MultiTypeListView couponList, AppCompatImageView parallax, RefreshViewLayout refreshLayout,
      MaterialToolbar couponCenterToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponList = couponList;
    this.parallax = parallax;
    this.refreshLayout = refreshLayout;
    this.couponCenterToolbar = couponCenterToolbar;
  }
}
