/*
 * Abstract holder exposing two typed views of one layout, a RefreshViewLayout and a
 * MultiTypeListView. A subclass supplies both views through the constructor and forwards the
 * remaining arguments to ViewDataBinding.
 */
package com.gartelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.gartelix.widget.recyclerview.MultiTypeListView;
import com.gartelix.widget.refresh.RefreshViewLayout;

public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final RefreshViewLayout refreshLayout;

  @NonNull
  public final MultiTypeListView listView;

  public FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RefreshViewLayout refreshLayout, MultiTypeListView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.listView = listView;
  }
}
