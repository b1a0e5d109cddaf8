/*
 * Holds final references to the question list's recycler view, loading view, refresh layout and
 * toolbar; each is copied from a constructor argument once, and being final, the field cannot be
 * reassigned afterward.
 */
package com.gartelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartelix.widget.LoadingView;
import com.gartelix.widget.refresh.RefreshViewLayout;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class FragmentQuestionListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView questionList;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RefreshViewLayout refreshLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Parameters arrive as questionList, loadingView, refreshLayout, toolbar, and _localFieldCount
   * is handed unchanged to ViewDataBinding.
   */
  public FragmentQuestionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView questionList, LoadingView loadingView, RefreshViewLayout refreshLayout,
      MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.questionList = questionList;
    this.loadingView = loadingView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }
}
