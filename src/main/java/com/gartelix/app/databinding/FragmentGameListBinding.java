/*
 * Holds typed references to the game list layout's four child views (empty placeholder, loading
 * indicator, refresh container and list), which the generated subclass supplies from the inflated
 * view tree.
 */
package com.gartelix.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartelix.widget.LoadingView;
import com.gartelix.widget.refresh.RefreshViewLayout;

public abstract class FragmentGameListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout gameListEmpty;

  @NonNull
  public final LoadingView gameListLoading;

  @NonNull
  public final RefreshViewLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Parameters arrive in a different order from the fields, and the list and refresh views are
   * renamed on assignment; the 0 passed up means no observable fields are tracked.
   */
  public FragmentGameListBinding(View _root, LinearLayout gameListEmpty, RecyclerView gameListView,
      LoadingView gameListLoading, RefreshViewLayout gameListRefresh, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.gameListEmpty = gameListEmpty;
    this.gameListLoading = gameListLoading;
    this.refreshLayout = gameListRefresh;
    this.recyclerView = gameListView;
  }
}
