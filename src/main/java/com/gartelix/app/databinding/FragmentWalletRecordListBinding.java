package com.gartelix.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartelix.widget.LoadingView;
import com.gartelix.widget.refresh.RefreshViewLayout;

/**
 * View holders for one record list page: the list, an empty placeholder, a loader and
 * pull-to-refresh.
 */
public abstract class FragmentWalletRecordListBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recordList;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RefreshViewLayout refreshLayout;

  public FragmentWalletRecordListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recordList, LinearLayout emptyView,
      LoadingView loadingView, RefreshViewLayout refreshLayout) {
    // The parameter order must match the casts in FragmentWalletRecordListBindingImpl, where
    // recordList is slot 2 and refreshLayout is slot 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.recordList = recordList;
    this.emptyView = emptyView;
    this.loadingView = loadingView;
    this.refreshLayout = refreshLayout;
  }
}
