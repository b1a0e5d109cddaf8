package com.gartelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds the tab bar and pager for the wallet record screen.
 */
public abstract class FragmentWalletRecordBinding extends ViewDataBinding {

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabLayout;

  public FragmentWalletRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager pager, TabLayout tabLayout) {
    // The pager comes from slot 2 and the tabs from slot 1, in that parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.tabLayout = tabLayout;
  }
}
