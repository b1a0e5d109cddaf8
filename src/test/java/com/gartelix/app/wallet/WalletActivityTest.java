/*
 * Robolectric test that opens the wallet activity through its two entry points after Backend.start
 * and Session.login. With mode 22 it must show the income page and its title. With no mode it must
 * show the recharge page, whose first menu item switches to the account details page with its tab
 * strip visible.
 */
package com.gartelix.app.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;

import com.yhjy.app.R;
import com.yhjy.app.testing.Backend;
import com.yhjy.app.testing.Screens;
import com.yhjy.app.testing.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {
    @Before
    public void setUp() {
        Backend.start();
        Session.login();
    }

    @Test
    public void opensThePageOfItsModeAndTheDetailsFromTheMenu() {
        // The user centre's income entry puts mode 22.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class).putExtra("wallet_page_mode", 22);
        WalletActivity income = Robolectric.buildActivity(WalletActivity.class, intent).setup().get();
        Screens.settle(300);
        assertTrue(income.currentPage instanceof WalletIncomeFragment);
        assertEquals("我的收益", income.getBinding().toolbar.getTitle().toString());

        // The wallet entry puts no mode: the recharge page, whose menu item opens the account details.
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class)).setup().get();
        Screens.settle(300);
        assertTrue(wallet.currentPage instanceof WalletCenterFragment);
        // Menu.FIRST is the id of the menu item clicked. clickMenuItem returns true only when the
        // activity handled the selection.
        assertTrue(shadowOf(wallet).clickMenuItem(Menu.FIRST));
        // The switch to the details page may land later, so the test polls for up to 10000 ms
        // instead of asserting right after the click.
        Screens.waitUntil("the account details", () -> wallet.currentPage instanceof WalletRecordFragment, 10000);
        assertEquals("账户明细", wallet.getBinding().toolbar.getTitle().toString());
        assertTrue(wallet.findViewById(R.id.wallet_record_tab).isShown());
    }
}
