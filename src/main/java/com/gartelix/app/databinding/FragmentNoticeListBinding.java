/*
 * Holds final references to the notice list's recycler view, empty-state layout, loading view and
 * refresh layout, each set once in the constructor from its arguments in that order.
 */
package com.gartelix.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartelix.widget.LoadingView;
import com.gartelix.widget.refresh.RefreshViewLayout;

public abstract class FragmentNoticeListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView noticeList;

  /**
   * Holds the LinearLayout with id notice_list_empty, a view separate from the recycler view in
   * noticeList.
   */
  @NonNull
  public final LinearLayout listEmptyView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RefreshViewLayout refreshLayout;

  public FragmentNoticeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView noticeList, LinearLayout listEmptyView, LoadingView loadingView,
      RefreshViewLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noticeList = noticeList;
    this.listEmptyView = listEmptyView;
    this.loadingView = loadingView;
    this.refreshLayout = refreshLayout;
  }
}
