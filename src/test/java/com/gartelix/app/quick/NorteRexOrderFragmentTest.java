/*
 * Opens the quick-recharge activity in mode 31 with quick_recharge_jump false, where the order
 * list shows, and checks the list's row actions against the backend. Delete must drop the top
 * order both from the screen and from recharge_orders. The service button must then start the
 * support screen with the next order's id.
 */
package com.gartelix.app.quick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import apiserver.ApiServer;

import app.sdk.SdkInitHelper;

import com.gartelix.app.service.OnlineServiceActivity;
import com.google.gson.JsonElement;
import com.yhjy.app.testing.Backend;
import com.yhjy.app.testing.Screens;
import com.yhjy.app.testing.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NorteRexOrderFragmentTest {
    @Before
    public void setUp() {
        Backend.start();
        // The routes the app registers once it has started.
        SdkInitHelper.init(RuntimeEnvironment.getApplication());
        Session.login();
    }

    @Test
    public void deleteRemovesTheOrderAndSupportOpensForTheOrder() {
        NorteRexActivity orders = NorteRexActivityTest.open(new Intent().putExtra("quick_recharge_mode", 31).putExtra("quick_recharge_jump", false));
        Screens.waitUntil("the orders", () -> Screens.find(orders, "quick_recharge_order_no") != null, 10000);
        // Screens.find returns the first matching view, which is the top row; the newest order is
        // expected there.
        assertEquals("NR202500000011", ((TextView) Screens.find(orders, "quick_recharge_order_no")).getText().toString());

        Screens.find(orders, "quick_recharge_delete").performClick();
        // The top row now showing NR202500000010 means the deleted row has left the list.
        Screens.waitUntil("the row to go", () -> "NR202500000010".contentEquals(((TextView) Screens.find(orders, "quick_recharge_order_no")).getText()), 10000);
        // Ten orders remain stored after the delete, and the loop checks that none of them still
        // carries the deleted number.
        assertEquals(10, ApiServer.data().getAsJsonArray("recharge_orders").size());
        for (JsonElement order : ApiServer.data().getAsJsonArray("recharge_orders")) {
            assertNotEquals("NR202500000011", order.getAsJsonObject().get("order_number").getAsString());
        }

        Screens.find(orders, "quick_recharge_service").performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OnlineServiceActivity.class.getName(), next.getComponent().getClassName());
        // After the delete, the top row is order id 10, and that is the id the support screen
        // receives.
        assertEquals(10, next.getIntExtra("extras_online_service_order_id", 0));
    }
}
