/*
 * Supplies the 收入 tab of a pager: its title and a new WalletIncomeRecordFragment built with record
 * type 1.
 */
package com.gartelix.app.wallet;

import com.gartelix.component.adapter.FragmentPageAdapter;

public final class IncomeTab implements FragmentPageAdapter.PageItem {

    private final String title = "收入";

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public WalletIncomeRecordFragment createFragment() {
        return WalletIncomeRecordFragment.INSTANCE.newInstance(1);
    }
}
