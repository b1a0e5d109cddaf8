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
 * Binding for the friend list screen: empty-state view, loading indicator, refresh layout, toolbar
 * and list.
 */
public abstract class ActivityFriendListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RefreshViewLayout refreshLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final RecyclerView listView;

  /**
   * Argument order (empty, loading, refresh, toolbar, list) matches the subclass call, which
   * passes slots 4, 5, 2, 1, 3.
   */
  public ActivityFriendListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyView, LoadingView loadingView, RefreshViewLayout refreshLayout,
      MaterialToolbar toolbar, RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.loadingView = loadingView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.listView = listView;
  }
}
