/*
 * Keeps four final view references: an empty-state LinearLayout, a LoadingView, a RecyclerView and
 * a RefreshViewLayout. A subclass sets them once from the mapped layout, and callers use them
 * directly.
 */
package com.gartelix.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.gartelix.widget.LoadingView;
import com.gartelix.widget.refresh.RefreshViewLayout;

public abstract class FragmentDownloadListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout downloadListEmpty;

  @NonNull
  public final LoadingView downloadListLoading;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RefreshViewLayout refreshLayout;

  protected FragmentDownloadListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout downloadListEmpty,
      LoadingView downloadListLoading,
      RecyclerView listView,
      RefreshViewLayout refreshLayout) {
    // The base receives the component, root and observed-field count first. Then each view is
    // assigned in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadListEmpty = downloadListEmpty;
    this.downloadListLoading = downloadListLoading;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
  }
}
