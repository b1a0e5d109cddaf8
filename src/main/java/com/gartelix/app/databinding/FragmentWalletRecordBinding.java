package com.gartelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds the tab bar and walletRecordViewPager for the wallet record screen.
 */
public abstract class FragmentWalletRecordBinding extends ViewDataBinding {

  @NonNull
  public final ViewPager walletRecordViewPager;

  @NonNull
  public final TabLayout walletRecordTabs;

  public FragmentWalletRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager walletRecordViewPager, TabLayout walletRecordTabs) {
    // The walletRecordViewPager comes from slot 2 and the tabs from slot 1, in that parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.walletRecordViewPager = walletRecordViewPager;
    this.walletRecordTabs = walletRecordTabs;
  }
}
