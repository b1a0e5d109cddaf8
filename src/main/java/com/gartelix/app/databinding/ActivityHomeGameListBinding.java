/*
 * Holds six views of a list layout as public final fields annotated @NonNull, which the subclass
 * constructor sets once: an empty-state LinearLayout, a LoadingView, a toolbar, an image, a
 * RecyclerView and a RefreshViewLayout.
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

public abstract class ActivityHomeGameListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout gameListEmpty;

  @NonNull
  public final LoadingView homeGameLoading;

  @NonNull
  public final MaterialToolbar homeGameTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RefreshViewLayout refreshLayout;

  @NonNull
  public final AppCompatImageView titleImage;

  /**
   * Every parameter has a different type, so an argument in the wrong position is a compile error
   * rather than a wrong binding. The fields are assigned in parameter order after ViewDataBinding
   * is set up.
   */
  protected ActivityHomeGameListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout gameListEmpty,
      LoadingView homeGameLoading,
      MaterialToolbar homeGameTitle,
      RecyclerView recyclerView,
      RefreshViewLayout refreshLayout,
      AppCompatImageView titleImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameListEmpty = gameListEmpty;
    this.homeGameLoading = homeGameLoading;
    this.homeGameTitle = homeGameTitle;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleImage = titleImage;
  }
}
