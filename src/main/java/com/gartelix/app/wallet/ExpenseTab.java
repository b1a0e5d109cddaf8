/*
 * Supplies the 支出 tab of a pager: its title and a new WalletIncomeRecordFragment built with record
 * type 2.
 */
package com.gartelix.app.wallet;

import com.gartelix.component.adapter.FragmentPageAdapter;

public final class ExpenseTab implements FragmentPageAdapter.PageItem {

    private final String title = "支出";

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public WalletIncomeRecordFragment createFragment() {
        return WalletIncomeRecordFragment.INSTANCE.newInstance(2);
    }
}
