/*
 * Drives the coupon centre end to end against the local test backend. It opens the user centre,
 * taps the coin figure to reach the centre, and checks the listing, the task-centre link and the
 * rules sheet. It then redeems two coupons through redeem. The first is refused by the server and
 * the score must stay 1000. The second costs 300, so its stock drops from 5 to 4 and the score
 * reads 700 both on screen and in the server's account data. Finally the alert's button leads to
 * my coupons, whose first row must be the newly redeemed coupon.
 */
package com.gartelix.app.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apiserver.ApiServer;

import com.gartelix.app.main.MainActivity;
import com.gartelix.app.task.TaskCenterActivity;
import com.gartelix.app.user.CouponListActivity;
import com.gartelix.app.user.UserCenterFragmentTest;
import com.google.gson.JsonObject;
import com.yhjy.app.testing.Backend;
import com.yhjy.app.testing.Screens;
import com.yhjy.app.testing.Session;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class CouponCenterActivityTest {
    @Before
    public void setUp() {
        // The backend is started, start-up permissions are granted and the user is logged in, in
        // that order, so every screen below loads a signed-in account's data.
        Backend.start();
        Session.grantStartupPermissions();
        Session.login();
    }

    @Test
    public void redeemsACouponForCoinsThenShowsItInMyCoupons() {
        MainActivity main = UserCenterFragmentTest.openUserCentre("星河旅人");
        View home = main.getWindow().getDecorView();
        Screens.dialogs().forEach(android.app.Dialog::dismiss); // the start-up announcement
        // The coin figure comes from the server, so it is waited for before the tap; tap finds the
        // view by its text, so the value must match exactly.
        Screens.waitUntil("the coin figure", () -> Screens.texts(home).contains("1000"), 5000);
        Screens.tap(home, "1000");
        // The clock moves on 600 ms before launchNext takes up the activity the tap asked to
        // start.
        Screens.advance(600);
        Activity centre = Screens.launchNext(CouponCenterActivity.class);
        View root = centre.getWindow().getDecorView();
        Screens.waitUntil("the coupons", () -> Screens.texts(root).contains("周末狂欢券"), 5000);
        assertTrue(Screens.texts(root).containsAll(List.of("我的金币", "1000", "通用优惠券", "十折优惠券", "剩余5张", "已抢完")));

        // Earning coins leads to the task centre.
        Screens.tap(root, "赚金币 >");
        // Only the start intent is checked and the task centre is never built, so the test stays
        // on the coupon centre.
        assertEquals(TaskCenterActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // The rules sheet.
        Screens.tap(root, "兑换说明");
        Screens.settle(200);
        assertTrue(text(centre, "text").startsWith("1. 优惠券需使用扣扣币兑换"));
        Screens.find(centre, "close").performClick();

        // A coupon this account already holds: the server's refusal is shown, nothing is taken.
        redeem(centre, "新春通用券", "兑换优惠券需100游戏币");
        Screens.waitUntil("the refusal", () -> Screens.texts(root).contains("您已领取过该优惠券"), 5000);
        // The score is read from the server's own account data rather than the screen, so a
        // refusal that still charged coins fails here.
        assertEquals(1000, account().get("score").getAsInt());

        redeem(centre, "周末狂欢券", "兑换优惠券需300游戏币");
        Screens.waitUntil("the redeemed alert", () -> Screens.find(centre, "coupon_alert_next") != null, 5000);
        // Waiting for the stock to read 4 instead of 5 confirms the list has reloaded; 1000 minus
        // the 300 cost then leaves 700.
        Screens.waitUntil("the list to reload", () -> Screens.texts(root).contains("剩余4张"), 5000);
        assertTrue(Screens.texts(root).contains("700"));
        assertEquals(700, account().get("score").getAsInt());

        // The alert leads to my coupons, where the new coupon comes first.
        Screens.find(centre, "coupon_alert_next").performClick();
        Screens.advance(600);
        Activity mine = Screens.launchNext(CouponListActivity.class);
        View list = mine.getWindow().getDecorView();
        Screens.waitUntil("my coupons", () -> Screens.texts(list).contains("全场通用券"), 5000);
        // The first four texts of row 0 must belong to the new coupon, which proves it is listed
        // first.
        assertEquals(List.of("40", "满300元可用", "通用", "全场通用券"),
                Screens.texts(((RecyclerView) Screens.find(mine, "coupon_list_view")).getChildAt(0)).subList(0, 4));
    }

    /** Opens the coupon's detail (checking what it costs) and redeems it there. */
    private static void redeem(Activity centre, String title, String cost) {
        Screens.tap(centre.getWindow().getDecorView(), title);
        // The detail is recognised by its redeem button; the cost line is checked on that button's
        // root view before the click, so a wrong price fails before anything is redeemed.
        Screens.waitUntil("the detail", () -> Screens.find(centre, "coupon_center_redeem_now") != null, 5000);
        assertTrue(Screens.texts(Screens.find(centre, "coupon_center_redeem_now").getRootView()).contains(cost));
        Screens.find(centre, "coupon_center_redeem_now").performClick();
    }

    private static String text(Activity activity, String id) {
        // Casts whatever Screens.find returns for this id name, so the view must be a TextView.
        return ((TextView) Screens.find(activity, id)).getText().toString();
    }

    private static JsonObject account() {
        // Takes the first account in the server's data as the logged-in one; its score field is
        // the coin balance checked after each redemption.
        return ApiServer.data().getAsJsonArray("accounts").get(0).getAsJsonObject();
    }
}
