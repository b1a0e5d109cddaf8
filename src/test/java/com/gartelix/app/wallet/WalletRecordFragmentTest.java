/*
 * Opens the wallet in mode 21 and checks the account details page, whose child
 * WalletRecordListFragment tabs list balance records. Type 1 starts with a 55.00 wallet recharge.
 * Type 2 starts with a 24.00 game spend and has no positive amount. The income tab lists no
 * invitation income.
 */
package com.gartelix.app.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.yhjy.app.testing.Backend;
import com.yhjy.app.testing.Screens;
import com.yhjy.app.testing.Session;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WalletRecordFragmentTest {
    @Before
    public void setUp() {
        Backend.start();
        Session.login();
    }

    /**
     * Returns the visible texts of the first child WalletRecordListFragment whose recordType
     * matches. It throws AssertionError when no such tab exists.
     */
    static List<String> tab(WalletActivity wallet, int type) {
        for (Fragment f : wallet.currentPage.getChildFragmentManager().getFragments()) {
            if (f instanceof WalletRecordListFragment && ((WalletRecordListFragment) f).recordType == type) {
                return Screens.texts(f.requireView());
            }
        }
        throw new AssertionError("no tab of type " + type);
    }

    @Test
    public void listsTheBalanceIncomeAndExpenseRecords() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class).putExtra("wallet_page_mode", 21);
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class, intent).setup().get();
        Screens.waitUntil("the records", () -> tab(wallet, 1).contains("+55.00") && tab(wallet, 2).contains("-24.00"), 10000);

        assertEquals(List.of("钱包充值", "2025-01-12 00:00:00", "+55.00"), tab(wallet, 1).subList(0, 3));
        assertEquals(List.of("游戏消费", "2025-01-13 00:00:00", "-24.00"), tab(wallet, 2).subList(0, 3));
        // Any text starting with a plus sign would be an income amount showing up in the expense
        // tab.
        assertTrue(tab(wallet, 2).stream().noneMatch(t -> t.startsWith("+")));
        // Profit records stay on the income page.
        assertTrue(!tab(wallet, 1).contains("邀请收益"));
    }
}
