package com.gartelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartelix.widget.LoadingView;
import com.gartelix.widget.refresh.RefreshViewLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of the about-us center screen: a aboutUsToolbar, a refresh layout, the list and a loading view.
 * Each is assigned once in the constructor.
 */
public abstract class FragmentAboutUsCenterBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView aboutUsList;

  @NonNull
  public final LoadingView aboutUsLoading;

  @NonNull
  public final RefreshViewLayout aboutUsRefresh;

  @NonNull
  public final MaterialToolbar aboutUsToolbar;

  public FragmentAboutUsCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView aboutUsList, LoadingView aboutUsLoading,
      RefreshViewLayout aboutUsRefresh, MaterialToolbar aboutUsToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutUsList = aboutUsList;
    this.aboutUsLoading = aboutUsLoading;
    this.aboutUsRefresh = aboutUsRefresh;
    this.aboutUsToolbar = aboutUsToolbar;
  }
}
