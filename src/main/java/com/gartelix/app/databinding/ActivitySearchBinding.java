/*
 * Exposes the search layout's views as typed final fields: a toolbar, a search bar with its text
 * input, clear and confirm controls, a fragment container and a loading indicator. The subclass
 * pulls each view from its mapped slot and passes them in this parameter order, and the
 * constructor only stores them.
 */
package com.gartelix.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import com.gartelix.widget.LoadingView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final AppCompatImageView searchClearInput;

  @NonNull
  public final MaterialTextView searchConfirm;

  @NonNull
  public final FragmentContainerView searchContainer;

  @NonNull
  public final AppCompatEditText searchInputEdit;

  @NonNull
  public final LoadingView searchLoading;

  @NonNull
  public final MaterialToolbar searchToolbar;

  /**
   * Parameter order is alphabetical by field name, and the assignments below are positional, so
   * the subclass must pass views in exactly this order.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout searchBar,
      AppCompatImageView searchClearInput,
      MaterialTextView searchConfirm,
      FragmentContainerView searchContainer,
      AppCompatEditText searchInputEdit,
      LoadingView searchLoading,
      MaterialToolbar searchToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchBar = searchBar;
    this.searchClearInput = searchClearInput;
    this.searchConfirm = searchConfirm;
    this.searchContainer = searchContainer;
    this.searchInputEdit = searchInputEdit;
    this.searchLoading = searchLoading;
    this.searchToolbar = searchToolbar;
  }
}
