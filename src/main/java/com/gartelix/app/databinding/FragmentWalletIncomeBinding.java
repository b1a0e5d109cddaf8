package com.gartelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * View holders for the wallet income screen, with a tab bar driving a pager.
 */
public abstract class FragmentWalletIncomeBinding extends ViewDataBinding {

  @NonNull
  public final MaterialTextView balanceAmountText;

  @NonNull
  public final MaterialTextView balanceLabel;

  @NonNull
  public final ViewPager pageView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialTextView withdrawalText;

  public FragmentWalletIncomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView balanceAmountText, MaterialTextView balanceLabel,
      ViewPager pageView, TabLayout tabLayout, MaterialTextView withdrawalText) {
    // The parameter order must match the casts in FragmentWalletIncomeBindingImpl, where
    // balanceAmountText is slot 2 and balanceLabel is slot 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceAmountText = balanceAmountText;
    this.balanceLabel = balanceLabel;
    this.pageView = pageView;
    this.tabLayout = tabLayout;
    this.withdrawalText = withdrawalText;
  }
}
