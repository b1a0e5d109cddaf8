/*
 * Exposes three final view references: a MultiTypeListView, a LoadingView and a RefreshViewLayout.
 * A subclass constructor fills them once from the mapped layout.
 */
package com.gartelix.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.gartelix.widget.LoadingView;
import com.gartelix.widget.recyclerview.MultiTypeListView;
import com.gartelix.widget.refresh.RefreshViewLayout;

public abstract class FragmentCouponCenterBinding extends ViewDataBinding {
  @NonNull
  public final MultiTypeListView couponList;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RefreshViewLayout refreshLayout;

  protected FragmentCouponCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MultiTypeListView couponList,
      LoadingView loadingView,
      RefreshViewLayout refreshLayout) {
    // The base receives the component, root and field count first. The three views are then stored
    // in parameter order: list, loading view, refresh layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.couponList = couponList;
    this.loadingView = loadingView;
    this.refreshLayout = refreshLayout;
  }
}
