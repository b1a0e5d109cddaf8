/*
 * Checks how the QR code pay dialog polls its order. payByQrCode opens the recharge page, picks
 * the second pay method and taps pay now until the dialog shows. lastOrder reads the newest order
 * from the backend store. While unpaid, the dialog stays open and its countdown text changes;
 * closing it leaves the order at status 0, and setting a second order's status to 1 makes the next
 * poll close that dialog.
 */
package com.gartelix.app.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apiserver.ApiServer;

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
public class WalletQRCodePayDialogTest {
    @Before
    public void setUp() {
        Backend.start();
        Session.login();
    }

    private Activity payByQrCode() {
        Activity wallet = Robolectric.buildActivity(WalletActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class)).setup().get();
        Screens.settle(300);
        ((RecyclerView) Screens.find(wallet, "wallet_center_pay_method_list")).getChildAt(1).performClick();
        Screens.find(wallet, "wallet_center_pay_now").performClick();
        Screens.waitUntil("the QR code dialog", () -> Screens.find(wallet, "pay_method_qrcode") != null, 10000);
        return wallet;
    }

    private static JsonObject lastOrder() {
        com.google.gson.JsonArray orders = ApiServer.data().getAsJsonArray("wallet_orders");
        // Takes the last array element as the newest order. On an empty array the index is -1 and
        // get throws.
        return orders.get(orders.size() - 1).getAsJsonObject();
    }

    @Test
    public void pollsWhileUnpaidClosesWhenPaidOrCancelled() {
        Activity wallet = payByQrCode();
        TextView countdown = (TextView) Screens.find(wallet, "pay_method_timer");
        String before = countdown.getText().toString();
        // Unpaid answers keep the dialog polling while the countdown runs.
        Screens.advance(3000);
        Screens.settle(500);
        assertNotNull(Screens.find(wallet, "pay_method_qrcode"));
        assertNotEquals(before, countdown.getText().toString());

        // Cancel asks once more; still unpaid, the dialog closes.
        Screens.find(wallet, "pay_method_close").performClick();
        Screens.waitUntil("the dialog to close", () -> Screens.find(wallet, "pay_method_qrcode") == null, 10000);
        assertEquals(0, lastOrder().get("status").getAsInt());

        // A second order that the payment side marks paid: the next poll closes the dialog.
        Activity again = payByQrCode();
        // Marks the order paid directly in the store, as the payment side would, before the clock
        // is advanced to the next poll.
        lastOrder().addProperty("status", 1);
        Screens.advance(3000);
        Screens.waitUntil("the paid dialog to close", () -> Screens.find(again, "pay_method_qrcode") == null, 10000);
        assertNull(Screens.find(again, "pay_method_qrcode"));
    }
}
