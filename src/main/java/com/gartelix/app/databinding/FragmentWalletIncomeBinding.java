/*
 * Holds five views of a wallet income screen, three text views, a ViewPager and a TabLayout, as
 * final fields set once from views the subclass has cast. No bindable variable is declared.
 */
package com.gartelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentWalletIncomeBinding extends ViewDataBinding {

  @NonNull
  public final MaterialTextView walletIncomeAmount;

  @NonNull
  public final MaterialTextView balanceLabel;

  /**
   * The pager and tab bar are not connected here; code using the binding has to link them, for
   * example with TabLayout.setupWithViewPager.
   */
  @NonNull
  public final ViewPager walletIncomeViewPager;

  @NonNull
  public final TabLayout walletIncomeTabs;

  @NonNull
  public final MaterialTextView walletIncomeWithdrawal;

  public FragmentWalletIncomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView walletIncomeAmount, MaterialTextView balanceLabel,
      ViewPager walletIncomeViewPager, TabLayout walletIncomeTabs, MaterialTextView walletIncomeWithdrawal) {
    // The parameter order must match the casts in FragmentWalletIncomeBindingImpl, where
    // walletIncomeAmount is slot 2 and balanceLabel is slot 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.walletIncomeAmount = walletIncomeAmount;
    this.balanceLabel = balanceLabel;
    this.walletIncomeViewPager = walletIncomeViewPager;
    this.walletIncomeTabs = walletIncomeTabs;
    this.walletIncomeWithdrawal = walletIncomeWithdrawal;
  }
}
