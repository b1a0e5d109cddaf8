/*
 * Walks the refund flow twice. Without real-name data, tapping refund shows a dialog asking for
 * it, and its positive button leads to the real-name page. The test then writes name, ID card and
 * settlement account into the backend's first account, logs in again and waits until the stored
 * user is settle-verified. On a fresh wallet, a 28.5 refund with the session password takes the
 * account money from 128.50 to 100.00 and returns to the recharge page with the reloaded balance.
 */
package com.gartelix.app.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import apiserver.ApiServer;

import app.home.UserDetail;

import com.gartelix.app.user.RealNameAuthFragment;
import com.gartelix.platform.data.db.UserDatabase;
import com.google.gson.JsonObject;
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
public class WalletRefundFragmentTest {
    @Before
    public void setUp() {
        Backend.start();
        Session.login();
    }

    private static WalletActivity openWallet() {
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class)).setup().get();
        // Waits up to 10000 ms for the refund button to be shown, so callers can tap it as soon as
        // the activity is returned.
        Screens.waitUntil("the refund button", () -> Screens.find(wallet, "wallet_center_refund").isShown(), 10000);
        return wallet;
    }

    @Test
    public void refundsTheBalanceOnceRealNameIsDone() {
        // Without real name the refund asks for it and leads to the real-name page.
        WalletActivity first = openWallet();
        Screens.find(first, "wallet_center_refund").performClick();
        Screens.settle(300);
        assertTrue(Screens.texts(Screens.dialogs().get(0).getWindow().getDecorView()).contains("未完成实名认证，请先完成实名认证!"));
        Screens.find(first, "positive_button").performClick();
        Screens.waitUntil("the real-name page", () -> first.currentPage instanceof RealNameAuthFragment, 10000);

        JsonObject account = ApiServer.data().getAsJsonArray("accounts").get(0).getAsJsonObject();
        account.addProperty("real_name", "张三");
        account.addProperty("id_card", "110101199001011234");
        account.addProperty("settle_real_name", "张三");
        account.addProperty("settle_account", "zhangsan@example.com");
        // Logging in again loads the stored user from the changed account. The wait below polls
        // the user database until that user reports settle verification.
        Session.login();
        Screens.waitUntil("the verified user", () -> {
            UserDetail user = UserDatabase.Companion.getInstance().getUser();
            return user != null && user.isSettleVerified();
        }, 10000);

        WalletActivity wallet = openWallet();
        Screens.find(wallet, "wallet_center_refund").performClick();
        Screens.waitUntil("the refund page", () -> wallet.currentPage instanceof WalletRefundFragment, 10000);
        Screens.settle(300);
        ((TextView) Screens.find(wallet, "wallet_refund_password_edit")).setText(Session.PASSWORD);
        ((TextView) Screens.find(wallet, "wallet_refund_amount_edit")).setText("28.5");
        Screens.find(wallet, "wallet_refund_now").performClick();
        Screens.waitUntil("back on the wallet", () -> wallet.currentPage instanceof WalletCenterFragment, 10000);
        // 128.50 minus 28.5 leaves 100.00 in the backend store. The store is checked first, and
        // the on-screen balance, which reloads afterwards, is checked next.
        assertEquals("100.00", account.get("money").getAsString());
        Screens.waitUntil("the reloaded balance", () -> "100.00".contentEquals(((TextView) Screens.find(wallet, "wallet_center_balance")).getText()), 10000);
    }
}
