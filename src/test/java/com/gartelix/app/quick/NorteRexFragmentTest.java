/*
 * Exercises the top-up form for platform game 11. openForm builds the activity in mode 30,
 * confirms the two notice dialogs that open with it, and hands back a form ready for input. Tests
 * then type an account and amount, wait for the computed pay amount and go through the pay-method
 * sheet. They read the newest row of the backend's recharge_orders to see what the client sent.
 * The second test walks the refusal paths: an account check that fails, and a wallet payment left
 * unpaid.
 */
package com.gartelix.app.quick;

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
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NorteRexFragmentTest {
    @Before
    public void setUp() {
        Backend.start();
        Session.login();
    }

    /** The top-up form of platform game 11 as a game's download dialog opens it, its two notices read. */
    static NorteRexActivity openForm() {
        NorteRexActivity form = NorteRexActivityTest.open(new Intent().putExtra("quick_recharge_mode", 30).putExtra("extras_platform_game_id", 11));
        // Both notices must be up before either confirm button exists; waiting afterwards for an
        // empty dialog list keeps later dialog checks from seeing them.
        Screens.waitUntil("the notices", () -> Screens.dialogs().size() == 2, 10000);
        Screens.find(form, "recharge_tips_confirm").performClick();
        Screens.find(form, "quick_recharge_account_tips_confirm").performClick();
        Screens.waitUntil("the notices to close", () -> Screens.dialogs().isEmpty(), 10000);
        return form;
    }

    /**
     * Finds a view by its id name and returns its text; the view must be a TextView or the cast
     * throws.
     */
    static String text(NorteRexActivity form, String id) {
        return ((TextView) Screens.find(form, id)).getText().toString();
    }

    /**
     * The newest order is the array's last element; on an empty array the index is -1 and get
     * throws, so callers use this only after an order was created.
     */
    static JsonObject lastOrder() {
        JsonArray orders = ApiServer.data().getAsJsonArray("recharge_orders");
        return orders.get(orders.size() - 1).getAsJsonObject();
    }

    @Test
    public void topUpCreatesAnUnpaidOrderWithDiscountAndCoupon() {
        NorteRexActivity form = openForm();
        assertEquals("星海远征", text(form, "quick_recharge_game_name"));
        // The account last topped up for this game is filled in.
        assertEquals("hero2", text(form, "quick_recharge_game_account_edit"));

        ((TextView) Screens.find(form, "quick_recharge_amount_edit")).setText("100");
        // A follow-up top-up of hero2 (0.5 off 10) less the best coupon (10): (100 - 10) * 0.05.
        Screens.waitUntil("the pay amount", () -> text(form, "quick_recharge_bottom_amount").endsWith("4.50"), 10000);
        // Counting first lets the wait below detect exactly one new order, whatever the fixture
        // held before.
        int before = ApiServer.data().getAsJsonArray("recharge_orders").size();
        Screens.find(form, "quick_recharge_now").performClick();
        Screens.waitUntil("the pay-method sheet", () -> Screens.find(form, "norte_rex_now") != null, 10000);
        // Confirms with the sheet's default pay method, which the stored order records as method
        // 2.
        Screens.find(form, "norte_rex_now").performClick();

        Screens.waitUntil("the order", () -> ApiServer.data().getAsJsonArray("recharge_orders").size() == before + 1, 10000);
        JsonObject order = lastOrder();
        assertEquals("hero2", order.get("order_account").getAsString());
        assertEquals("100.00", order.get("order_amount").getAsString());
        assertEquals("4.50", order.get("pay_amount").getAsString());
        // The applied coupon is stored by its id.
        assertEquals(12, order.get("coupon_id").getAsInt());
        assertEquals(2, order.get("pay_method").getAsInt());
        assertEquals(0, order.get("order_pay_status").getAsInt());
        // Unpaid: no completion notice.
        Screens.settle(500);
        assertTrue(Screens.dialogs().isEmpty());
    }

    @Test
    public void showsTheServersRefusals() {
        NorteRexActivity form = openForm();
        // The account check refuses an unusable account.
        ((TextView) Screens.find(form, "quick_recharge_game_account_edit")).setText("a!");
        // Typing the account alone triggers the check; the refusal arrives as a dialog whose texts
        // are matched below.
        Screens.waitUntil("the refusal", () -> !Screens.dialogs().isEmpty(), 10000);
        assertTrue(Screens.texts(Screens.dialogs().get(0).getWindow().getDecorView()).contains("游戏账号不可用，请检查后重新输入"));
        // The refusal is dismissed so the final check for no open dialogs starts from none.
        Screens.dialogs().forEach(d -> d.dismiss());

        // A wallet payment is answered unpaid, shown as the server's message.
        ((TextView) Screens.find(form, "quick_recharge_game_account_edit")).setText("hero9");
        ((TextView) Screens.find(form, "quick_recharge_amount_edit")).setText("50");
        // Any pay amount not ending in 0.00 shows the form has priced the 50 entered.
        Screens.waitUntil("the pay amount", () -> !text(form, "quick_recharge_bottom_amount").endsWith("0.00"), 10000);
        Screens.find(form, "quick_recharge_now").performClick();
        Screens.waitUntil("the pay-method sheet", () -> Screens.find(form, "norte_rex_list") != null, 10000);
        ((androidx.recyclerview.widget.RecyclerView) Screens.find(form, "norte_rex_list")).getChildAt(2).performClick();
        Screens.find(form, "norte_rex_now").performClick();
        // The unpaid answer comes back as a toast with the server's text, and no dialog is left
        // open afterwards.
        Screens.waitUntil("the refusal", () -> "订单已创建，未支付".equals(Screens.lastToast()), 10000);
        assertEquals(3, lastOrder().get("pay_method").getAsInt());
        assertEquals(0, lastOrder().get("order_pay_status").getAsInt());
        assertTrue(Screens.dialogs().isEmpty());
    }
}
