/*
 * Exposes five views of a category fragment layout as public final fields: a LoadingView, a search
 * bar container, an AdapterViewFlipper, a FragmentContainerView and a navigation RecyclerView.
 * FragmentCategoryBindingImpl casts each view and passes it through the protected constructor,
 * after which the fields never change.
 */
package com.gartelix.app.databinding;

import android.view.View;
import android.widget.AdapterViewFlipper;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import com.gartelix.widget.LoadingView;

public abstract class FragmentCategoryBinding extends ViewDataBinding {
  @NonNull
  public final LoadingView categoryLoading;

  @NonNull
  public final LinearLayout categorySearchBar;

  @NonNull
  public final AdapterViewFlipper categoryTopSearch;

  @NonNull
  public final FragmentContainerView contentContainer;

  @NonNull
  public final RecyclerView navList;

  /**
   * Views follow the base arguments in alphabetical field order, which differs from their order in
   * the layout. Subclasses must match this order exactly.
   */
  protected FragmentCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingView categoryLoading,
      LinearLayout categorySearchBar,
      AdapterViewFlipper categoryTopSearch,
      FragmentContainerView contentContainer,
      RecyclerView navList) {
    // The base binding is set up first, then each final field is assigned once.
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryLoading = categoryLoading;
    this.categorySearchBar = categorySearchBar;
    this.categoryTopSearch = categoryTopSearch;
    this.contentContainer = contentContainer;
    this.navList = navList;
  }
}
