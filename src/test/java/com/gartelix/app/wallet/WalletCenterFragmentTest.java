/*
 * Drives the recharge page from start to finish. It waits for the 128.50 balance, picks the second
 * quick amount and the second pay method, checks that the pay bar ends with 100.00, and taps pay
 * now. It then checks that the QR dialog opened, that the backend store holds exactly one order of
 * 100.00 with pay_status 3 and status 0, and that the shown balance is unchanged.
 */
package com.gartelix.app.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apiserver.ApiServer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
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
public class WalletCenterFragmentTest {
    @Before
    public void setUp() {
        Backend.start();
        Session.login();
    }

    @Test
    public void rechargeCreatesAnUnpaidOrderAndShowsItsQrCode() {
        Activity wallet = Robolectric.buildActivity(WalletActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class)).setup().get();
        // The balance arrives asynchronously, so the text view is polled for up to 10000 ms.
        // contentEquals compares the CharSequence directly without building a String.
        Screens.waitUntil("the balance", () -> "128.50".contentEquals(((TextView) Screens.find(wallet, "wallet_center_balance")).getText()), 10000);

        ((RecyclerView) Screens.find(wallet, "wallet_center_quick_select")).getChildAt(1).performClick();
        ((RecyclerView) Screens.find(wallet, "wallet_center_pay_method_list")).getChildAt(1).performClick();
        // Gives the two clicks time to update the pay bar before its amount is read. endsWith
        // allows a prefix, such as a currency sign, before 100.00.
        Screens.settle(100);
        assertTrue(((TextView) Screens.find(wallet, "wallet_center_pay_bottom").findViewById(R.id.wallet_center_amount)).getText().toString().endsWith("100.00"));
        Screens.find(wallet, "wallet_center_pay_now").performClick();

        Screens.waitUntil("the QR code dialog", () -> Screens.find(wallet, "pay_method_qrcode") != null, 10000);
        // ApiServer.data() exposes the backend's JSON store, so the created order is read straight
        // from it rather than through the app.
        JsonArray orders = ApiServer.data().getAsJsonArray("wallet_orders");
        assertEquals(1, orders.size());
        JsonObject order = orders.get(0).getAsJsonObject();
        assertEquals("100.00", order.get("money").getAsString());
        assertEquals(3, order.get("pay_status").getAsInt());
        assertEquals(0, order.get("status").getAsInt());
        // Unpaid: the balance stays as it was.
        assertEquals("128.50", ((TextView) Screens.find(wallet, "wallet_center_balance")).getText().toString());
    }
}
