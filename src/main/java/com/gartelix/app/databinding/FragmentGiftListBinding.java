/*
 * Exposes the gift list layout's LinearLayout, LoadingView, RecyclerView and RefreshViewLayout as
 * typed fields. Each is marked @NonNull, so the layout is expected to supply a view for every one.
 */
package com.gartelix.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.gartelix.widget.LoadingView;
import com.gartelix.widget.refresh.RefreshViewLayout;

public abstract class FragmentGiftListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout giftListEmpty;

  @NonNull
  public final LoadingView giftListLoading;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RefreshViewLayout refreshLayout;

  /**
   * Arguments arrive in field order, and the subclass maps them from slot order when it calls
   * this.
   */
  protected FragmentGiftListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout giftListEmpty,
      LoadingView giftListLoading,
      RecyclerView listView,
      RefreshViewLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftListEmpty = giftListEmpty;
    this.giftListLoading = giftListLoading;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
  }
}
