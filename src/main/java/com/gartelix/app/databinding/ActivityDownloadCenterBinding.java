package com.gartelix.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartelix.widget.LoadingView;
import com.gartelix.widget.refresh.RefreshViewLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for the download list screen: gameDownloadListToolbar, refresh layout, list, loading indicator and an
 * empty-state container.
 */
public abstract class ActivityDownloadCenterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout gameDownloadListEmpty;

  @NonNull
  public final MaterialToolbar gameDownloadListToolbar;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LoadingView gameDownloadLoading;

  @NonNull
  public final RefreshViewLayout refreshLayout;

  /**
   * Parameter order (empty, gameDownloadListToolbar, list, loading, refresh) must match the subclass call, which
   * passes slots 5, 1, 3, 4, 2.
   */
  public ActivityDownloadCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout gameDownloadListEmpty, MaterialToolbar gameDownloadListToolbar, RecyclerView listView,
      LoadingView gameDownloadLoading, RefreshViewLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameDownloadListEmpty = gameDownloadListEmpty;
    this.gameDownloadListToolbar = gameDownloadListToolbar;
    this.listView = listView;
    this.gameDownloadLoading = gameDownloadLoading;
    this.refreshLayout = refreshLayout;
  }
}
