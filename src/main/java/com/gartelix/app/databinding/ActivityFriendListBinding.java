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
 * Binding for the friend list screen: empty-state view, loading indicator, refresh layout, friendListToolbar
 * and list.
 */
public abstract class ActivityFriendListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout friendListEmpty;

  @NonNull
  public final LoadingView friendListLoading;

  @NonNull
  public final RefreshViewLayout refreshLayout;

  @NonNull
  public final MaterialToolbar friendListToolbar;

  @NonNull
  public final RecyclerView listView;

  /**
   * Argument order (empty, loading, refresh, friendListToolbar, list) matches the subclass call, which
   * passes slots 4, 5, 2, 1, 3.
   */
  public ActivityFriendListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout friendListEmpty, LoadingView friendListLoading, RefreshViewLayout refreshLayout,
      MaterialToolbar friendListToolbar, RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.friendListEmpty = friendListEmpty;
    this.friendListLoading = friendListLoading;
    this.refreshLayout = refreshLayout;
    this.friendListToolbar = friendListToolbar;
    this.listView = listView;
  }
}
