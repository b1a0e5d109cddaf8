/*
 * Exposes four views of a category list fragment as public final fields: an empty-state
 * LinearLayout, a LoadingView, a game RecyclerView and a RefreshViewLayout. A subclass supplies
 * them, already cast, through the protected constructor.
 */
package com.gartelix.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.gartelix.widget.LoadingView;
import com.gartelix.widget.refresh.RefreshViewLayout;

public abstract class FragmentCategoryListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout categoryGameListEmpty;

  @NonNull
  public final LoadingView categoryLoading;

  @NonNull
  public final RecyclerView gameList;

  @NonNull
  public final RefreshViewLayout refreshLayout;

  /**
   * After the three base arguments, views come in alphabetical field order: categoryGameListEmpty,
   * categoryLoading, gameList, refreshLayout.
   */
  protected FragmentCategoryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout categoryGameListEmpty,
      LoadingView categoryLoading,
      RecyclerView gameList,
      RefreshViewLayout refreshLayout) {
    // The base ViewDataBinding state is set first, then each final view field is assigned once.
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryGameListEmpty = categoryGameListEmpty;
    this.categoryLoading = categoryLoading;
    this.gameList = gameList;
    this.refreshLayout = refreshLayout;
  }
}
