package com.gartelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartelix.widget.LoadingView;
import com.gartelix.widget.refresh.RefreshViewLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of the about-us center screen: a toolbar, a refresh layout, the list and a loading view.
 * Each is assigned once in the constructor.
 */
public abstract class FragmentAboutUsCenterBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RefreshViewLayout refreshLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  public FragmentAboutUsCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerList, LoadingView loadingView,
      RefreshViewLayout refreshLayout, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerList = recyclerList;
    this.loadingView = loadingView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }
}
