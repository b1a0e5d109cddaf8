/*
 * Holds four final view references in this order: an empty-state LinearLayout, a RecyclerView, a
 * LoadingView and a RefreshViewLayout. A subclass fills them once when it maps the inflated
 * layout.
 */
package com.gartelix.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.gartelix.widget.LoadingView;
import com.gartelix.widget.refresh.RefreshViewLayout;

public abstract class FragmentCouponListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RefreshViewLayout refreshLayout;

  protected FragmentCouponListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyView,
      RecyclerView listView,
      LoadingView loadingView,
      RefreshViewLayout refreshLayout) {
    // The base gets the binding component, root and observed-field count before any view field is
    // assigned. Each view is then kept in its same-named field.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.listView = listView;
    this.loadingView = loadingView;
    this.refreshLayout = refreshLayout;
  }
}
