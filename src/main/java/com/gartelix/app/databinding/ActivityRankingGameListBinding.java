/*
 * Holds the ranking game list layout's views as typed final fields: a loading indicator, a
 * toolbar, an image, a RecyclerView, the refresh layout and an inner linear layout. The subclass
 * casts each view from its slot in the mapped array and passes them in the constructor's parameter
 * order. The constructor stores them without checks.
 */
package com.gartelix.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.gartelix.widget.LoadingView;
import com.gartelix.widget.refresh.RefreshViewLayout;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class ActivityRankingGameListBinding extends ViewDataBinding {
  @NonNull
  public final LoadingView gameRankingLoading;

  @NonNull
  public final MaterialToolbar gameRankingToolbar;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RefreshViewLayout refreshLayout;

  @NonNull
  public final LinearLayout rootLayout;

  protected ActivityRankingGameListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingView gameRankingLoading,
      MaterialToolbar gameRankingToolbar,
      AppCompatImageView imageView,
      RecyclerView recyclerView,
      RefreshViewLayout refreshLayout,
      LinearLayout rootLayout) {
    // The subclass passes 0 here, so no observable fields are tracked for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.gameRankingLoading = gameRankingLoading;
    this.gameRankingToolbar = gameRankingToolbar;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rootLayout = rootLayout;
  }
}
