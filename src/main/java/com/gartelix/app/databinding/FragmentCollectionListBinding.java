/*
 * Holds four final view references: an empty-state LinearLayout, a LoadingView, a RecyclerView and
 * a RefreshViewLayout. A subclass constructor fills them exactly once from the mapped layout, and
 * callers read them directly.
 */
package com.gartelix.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.gartelix.widget.LoadingView;
import com.gartelix.widget.refresh.RefreshViewLayout;

public abstract class FragmentCollectionListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout collectionListEmpty;

  @NonNull
  public final LoadingView collectionListLoading;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RefreshViewLayout refreshLayout;

  protected FragmentCollectionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout collectionListEmpty,
      LoadingView collectionListLoading,
      RecyclerView listView,
      RefreshViewLayout refreshLayout) {
    // The base needs the binding component, the root and the observed-field count before the view
    // fields are stored. The views are then assigned in the same order as the parameters.
    super(_bindingComponent, _root, _localFieldCount);
    this.collectionListEmpty = collectionListEmpty;
    this.collectionListLoading = collectionListLoading;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
  }
}
