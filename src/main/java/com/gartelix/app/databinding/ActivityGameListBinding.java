/*
 * Abstract data-binding base that stores seven views, located by the subclass, in final fields and
 * has no logic of its own. Two of the parameters, contentLayout and gameListEmpty, share the
 * LinearLayout type. The subclass must therefore keep them apart by position in its constructor
 * call; swapping them compiles and raises no error.
 */
package com.gartelix.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartelix.widget.LoadingView;
import com.gartelix.widget.refresh.RefreshViewLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for the game list screen, exposing an outer container, the content column, a loading
 * indicator, a refresh layout, a gameListToolbar and the list.
 */
public abstract class ActivityGameListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LoadingView gameListLoading;

  @NonNull
  public final RefreshViewLayout refreshLayout;

  @NonNull
  public final MaterialToolbar gameListToolbar;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LinearLayout gameListEmpty;

  /**
   * Arguments are assigned unchanged in the order container, content, loading, refresh, toolbar,
   * list, empty. Only the subclass's casts check types, so position is the only guard between the
   * two LinearLayout arguments.
   */
  public ActivityGameListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerLayout, LinearLayout contentLayout, LoadingView gameListLoading,
      RefreshViewLayout refreshLayout, MaterialToolbar gameListToolbar, RecyclerView listView,
      LinearLayout gameListEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.contentLayout = contentLayout;
    this.gameListLoading = gameListLoading;
    this.refreshLayout = refreshLayout;
    this.gameListToolbar = gameListToolbar;
    this.listView = listView;
    this.gameListEmpty = gameListEmpty;
  }
}
