/*
 * Checks the notice box end to end. Both tabs load from the test backend, and the second tab's
 * order notice is opened. Its detail card must show the order, copy the order number on tap, and
 * start the recharge and support screens with the order's ids. The helper read() looks straight
 * into the backend's stored data, so the test can watch the server-side read mark go from false to
 * true around the tap.
 */
package com.gartelix.app.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import apiserver.ApiServer;

import app.sdk.SdkInitHelper;

import com.gartelix.app.quick.NorteRexActivity;
import com.gartelix.app.service.OnlineServiceActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.yhjy.app.R;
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
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class NoticeActivityTest {
    private Application app;

    @Before
    public void setUp() {
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        // The consented start-up registers the routes the detail's buttons take.
        SdkInitHelper.init(app);
        Session.login();
    }

    /** The home tab's notice button opens the box (no extras): platform notices, order notices, an order's detail and its actions. */
    @Test
    public void anOrderNoticeShowsItsOrderAndLeadsToRechargeAndSupport() {
        NoticeActivity notice = Robolectric.buildActivity(NoticeActivity.class, new Intent(app, NoticeActivity.class)).setup().get();
        View root = notice.getWindow().getDecorView();
        Screens.waitUntil("both tabs' notices", () -> Screens.texts(root).containsAll(
                List.of("消息中心", "平台维护公告（第12期）", "您的订单NR202500000003已充值到账。")), 10000);

        ((TabLayout) notice.findViewById(R.id.notice_tab_layout)).getTabAt(1).select();
        // Checked before the tap, so a later true result can only come from opening the notice.
        assertFalse("unread before it is opened", read(103));
        Screens.tap(root, "您的订单NR202500000003已充值到账。");
        // Waiting for "hero1" marks the card as filled in before the rest of its texts are read.
        Screens.waitUntil("the order card", () -> Screens.texts(root).contains("hero1"), 10000);
        List<String> shown = Screens.texts(root);
        assertTrue(shown.toString(), shown.containsAll(List.of("订单充值成功", "NR202500000003", "幻境守望者（云帆版）", "充值金额", "200.00", "再次充值", "联系客服")));
        assertTrue("the server marks it read", read(103));

        // Tapping the order number should put it on the clipboard; the first item of the primary
        // clip is compared as plain text.
        Screens.tap(root, "NR202500000003");
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("NR202500000003", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        Screens.tap(root, "再次充值");
        // Each getNextStartedActivity call takes one intent off the queue, so the two button taps
        // are checked in the order they were made.
        Intent again = shadowOf(app).getNextStartedActivity();
        assertEquals(NorteRexActivity.class.getName(), again.getComponent().getClassName());
        // getIntExtra falls back to 0, so a missing extra fails these checks instead of passing by
        // default.
        assertEquals(30, again.getIntExtra("quick_recharge_mode", 0));
        assertEquals(31, again.getIntExtra("extras_platform_game_id", 0));

        Screens.tap(root, "联系客服");
        Intent support = shadowOf(app).getNextStartedActivity();
        assertEquals(OnlineServiceActivity.class.getName(), support.getComponent().getClassName());
        // The support screen receives the order's numeric id 3, not its order number.
        assertEquals(3, support.getIntExtra("extras_online_service_order_id", 0));
    }

    /**
     * Returns true when the backend's notice_reads array holds a row for user 10001 and the given
     * notice id, and false on an empty array. Every row is scanned, so duplicate rows do no harm.
     */
    private static boolean read(int noticeId) {
        for (JsonElement e : ApiServer.data().getAsJsonArray("notice_reads")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("user_id").getAsInt() == 10001 && o.get("notice_id").getAsInt() == noticeId) return true;
        }
        return false;
    }
}
