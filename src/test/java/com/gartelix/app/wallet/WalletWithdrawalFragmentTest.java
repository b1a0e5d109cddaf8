/*
 * Checks withdrawing profit from the income page. setUp fills the backend's first account with
 * real name, ID card and settlement account before logging in, so the withdraw page opens with
 * that account prefilled. The test enters 50 against a profit of 36.00 and gets the too-large
 * toast, then enters 20 with a wrong password and gets the server's refusal with profit untouched.
 * Finally, with the session password, it withdraws 20, returns to the income page showing 16.00,
 * and finds a -20.00 fund record paid to the settlement account.
 */
package com.gartelix.app.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import apiserver.ApiServer;

import com.google.gson.JsonArray;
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
public class WalletWithdrawalFragmentTest {
    /**
     * The backend's first account object, kept so the test can read user_profit after each
     * attempt.
     */
    private JsonObject account;

    @Before
    public void setUp() {
        Backend.start();
        // A user with real name and settlement account, as withdrawing needs.
        account = ApiServer.data().getAsJsonArray("accounts").get(0).getAsJsonObject();
        account.addProperty("real_name", "张三");
        account.addProperty("id_card", "110101199001011234");
        account.addProperty("settle_real_name", "张三");
        account.addProperty("settle_account", "zhangsan@example.com");
        // Login comes after the account fields are set, so the stored user is loaded with them.
        Session.login();
    }

    @Test
    public void withdrawsProfitAndShowsTheServersRefusal() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class).putExtra("wallet_page_mode", 22);
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class, intent).setup().get();
        Screens.waitUntil("the withdraw button", () -> Screens.find(wallet, "wallet_income_withdrawal").isShown(), 10000);
        Screens.find(wallet, "wallet_income_withdrawal").performClick();
        Screens.waitUntil("the withdraw page", () -> wallet.currentPage instanceof WalletWithdrawalFragment, 10000);
        Screens.settle(300);
        assertEquals("zhangsan@example.com", ((TextView) Screens.find(wallet, "wallet_withdrawal_pay_account_edit")).getText().toString());
        // The page shows and checks the profit (36.00), not the wallet money (128.50).
        assertTrue(((TextView) Screens.find(wallet, "wallet_withdrawal_balance")).getText().toString().endsWith("¥36.00"));
        ((TextView) Screens.find(wallet, "wallet_withdrawal_password_edit")).setText("654321");
        ((TextView) Screens.find(wallet, "wallet_withdrawal_amount_edit")).setText("50");
        Screens.find(wallet, "wallet_withdrawal_now").performClick();
        // The toast is read right after the click with no wait, because 50 exceeds the 36.00
        // profit and is turned down before any server answer.
        assertEquals("输入金额大于余额，请重新输入!", Screens.lastToast());
        // Moves the clock 600 ms before the next tap; the same gap is kept again before the final
        // tap.
        Screens.advance(600);

        ((TextView) Screens.find(wallet, "wallet_withdrawal_amount_edit")).setText("20");
        Screens.find(wallet, "wallet_withdrawal_now").performClick();
        Screens.waitUntil("the refusal", () -> "登录密码错误".equals(Screens.lastToast()), 10000);
        assertEquals("36.00", account.get("user_profit").getAsString());

        ((TextView) Screens.find(wallet, "wallet_withdrawal_password_edit")).setText(Session.PASSWORD);
        Screens.advance(600);
        Screens.find(wallet, "wallet_withdrawal_now").performClick();
        Screens.waitUntil("back on the income page", () -> wallet.currentPage instanceof WalletIncomeFragment, 10000);
        // 36.00 minus the 20 withdrawn leaves 16.00.
        assertEquals("16.00", account.get("user_profit").getAsString());
        Screens.waitUntil("the reloaded profit", () -> "16.00".contentEquals(((TextView) Screens.find(wallet, "wallet_income_balance")).getText()), 10000);
        JsonArray records = ApiServer.data().getAsJsonArray("fund_records");
        JsonObject last = records.get(records.size() - 1).getAsJsonObject();
        assertEquals("-20.00", last.get("money").getAsString());
        assertEquals("zhangsan@example.com", last.get("cash_account").getAsString());
    }
}
