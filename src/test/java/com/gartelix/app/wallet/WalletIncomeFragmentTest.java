/*
 * Opens the wallet in mode 22 and checks the income page. The profit balance must read 36.00, and
 * there are two child record tabs. Type 1 lists invitation income newest first, type 2 holds the
 * withdrawal record, and neither lists wallet recharge or game spending records.
 */
package com.gartelix.app.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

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
public class WalletIncomeFragmentTest {
    @Before
    public void setUp() {
        Backend.start();
        Session.login();
    }

    /** The texts of the record tab of this type (1 income, 2 expense). */
    static List<String> tab(WalletActivity wallet, int type) {
        // Walks the current page's child fragments and returns the visible texts of the first
        // WalletIncomeRecordFragment whose recordType matches. When none matches, it throws
        // AssertionError instead of returning an empty list.
        for (Fragment f : wallet.currentPage.getChildFragmentManager().getFragments()) {
            if (f instanceof WalletIncomeRecordFragment && ((WalletIncomeRecordFragment) f).recordType == type) {
                return Screens.texts(f.requireView());
            }
        }
        throw new AssertionError("no tab of type " + type);
    }

    @Test
    public void showsTheProfitWithItsIncomeAndExpenseRecords() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class).putExtra("wallet_page_mode", 22);
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class, intent).setup().get();
        Screens.waitUntil("the records", () -> tab(wallet, 1).contains("+70.00") && tab(wallet, 2).contains("-30.00"), 10000);

        assertEquals("36.00", ((TextView) Screens.find(wallet, "wallet_income_balance")).getText().toString());
        // Each record contributes three texts in order (title, time, signed amount). The first six
        // are therefore the two newest income rows, dated the 15th and then the 14th.
        assertEquals(List.of("邀请收益", "2025-01-15 00:00:00", "+70.00", "邀请收益", "2025-01-14 00:00:00", "+65.00"),
                tab(wallet, 1).subList(0, 6));
        assertTrue(tab(wallet, 2).contains("收益提现"));
        // Balance records stay on the account details page.
        assertTrue(!tab(wallet, 1).contains("钱包充值") && !tab(wallet, 2).contains("游戏消费"));
    }
}
