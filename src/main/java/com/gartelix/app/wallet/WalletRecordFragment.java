/*
 * Hosts a two-tab account details pager whose nested IncomeListTab and ExpenseListTab each give a
 * title and build a WalletRecordListFragment with type 1 or 2. initView builds the adapter from
 * these page items and links the tab strip to the pager.
 */
package com.gartelix.app.wallet;

import com.gartelix.app.databinding.FragmentWalletRecordBinding;
import com.gartelix.component.adapter.FragmentPageAdapter;
import com.gartelix.component.adapter.ViewPagerAdapter;
import com.gartelix.component.base.BaseFragment;
import com.yhjy.app.R;

import app.annotations.DisplayName;

@DisplayName(name = "账户明细")
public final class WalletRecordFragment extends BaseFragment<FragmentWalletRecordBinding> {

    /**
     * Builds a WalletRecordListFragment, not a WalletIncomeRecordFragment, though its type values
     * match those of IncomeTab and ExpenseTab.
     */
    public static final class IncomeListTab implements FragmentPageAdapter.PageItem {
        @Override
        public String getTitle() {
            return "收入";
        }

        @Override
        public WalletRecordListFragment createFragment() {
            return WalletRecordListFragment.Companion.newInstance(1);
        }
    }

    public static final class ExpenseListTab implements FragmentPageAdapter.PageItem {
        @Override
        public String getTitle() {
            return "支出";
        }

        @Override
        public WalletRecordListFragment createFragment() {
            return WalletRecordListFragment.Companion.newInstance(2);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_wallet_record;
    }

    @Override
    public void initView() {
        ViewPagerAdapter pagerAdapter = createPagerAdapter();
        getBinding().walletRecordViewPager.setAdapter(pagerAdapter);
        // Called after setAdapter, so the tab strip is filled from the adapter just set.
        getBinding().walletRecordTabs.setupWithViewPager(getBinding().walletRecordViewPager);
    }

    public final ViewPagerAdapter createPagerAdapter() {
        ViewPagerAdapter pageAdapter = new ViewPagerAdapter(this).setPagesVarargs(new IncomeListTab(), new ExpenseListTab());
        return pageAdapter;
    }
}
