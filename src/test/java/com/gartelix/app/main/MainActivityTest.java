/*
 * Robolectric tests of what the main screen does at start: the order of its popups, the three
 * bottom tabs, back-press handling, the version update alert, a notice hidden for the rest of the
 * day once ticked, and the coupon popups. Every test starts logged out. The server's data is
 * changed, and permissions granted where needed, before the activity is built. Dialogs are found
 * by a view id they contain through dialogWith and waitForDialogWith, which check each dialog that
 * Screens.dialogs returns. Some tests open with the intent from
 * SplashScreenActivityTest.routeToMain, others with a plain intent.
 */
package com.gartelix.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import apiserver.ApiServer;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Application app;

    @Before
    public void setUp() {
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        Session.logout();
    }

    @Test
    public void startupPopupsComeInOrderThenTheThreeTabs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, SplashScreenActivityTest.routeToMain()).setup().get();

        // With the startup permissions not granted, the first popup is the storage permission
        // prompt. Cancelling it lets the notice follow.
        Dialog prompt = waitForDialogWith(R.id.permission_prompt_cancel);
        assertTrue(Screens.texts(prompt.getWindow().getDecorView()).contains("存储权限"));
        prompt.findViewById(R.id.permission_prompt_cancel).performClick();

        Dialog notice = waitForDialogWith(R.id.know_button);
        assertEquals("新用户注册即送新人优惠券，快捷充值低至0.1折。", ((TextView) notice.findViewById(R.id.content_text)).getText().toString());
        notice.findViewById(R.id.know_button).performClick();

        // The new-user coupon list comes third and is only closed once its rows have loaded.
        Dialog coupons = waitForDialogWith(R.id.new_user_coupon_list);
        Screens.waitUntil("the coupon rows", () -> Screens.texts(coupons.getWindow().getDecorView()).contains("满50元可用"), 5000);
        coupons.findViewById(R.id.new_user_coupon_close).performClick();
        // The tabs are checked only after the main screen reports its popups finished.
        Screens.waitUntil("the popups to finish", main::isPopupFinished, 5000);

        BottomNavigationView nav = main.findViewById(R.id.bottom_navigation);
        ViewPager2 pager = main.findViewById(R.id.view_pager);
        // The text expected on each tab, in menu order.
        String[] shown = {"新游上架", "剑影流光", "Hi,登录/注册"};
        for (int i = 0; i < 3; i++) {
            nav.setSelectedItemId(nav.getMenu().getItem(i).getItemId());
            // Copied to an effectively final local so the lambda can read it.
            int page = i;
            Screens.waitUntil("tab " + i, () -> pager.getCurrentItem() == page
                    && Screens.texts(main.getWindow().getDecorView()).contains(shown[page]), 10000);
        }
    }

    @Test
    public void backPressedTwiceSendsTheAppToTheBackground() {
        Session.grantStartupPermissions();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        Screens.settle(300);

        // The first back press only shows the "再按一次退出程序" toast and starts nothing.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(textsOf(ShadowToast.getLatestToast().getView()).contains("再按一次退出程序"));
        assertNull(shadowOf(app).getNextStartedActivity());

        // The second press starts a home-category intent while the activity stays unfinished,
        // which sends the app to the background.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent home = shadowOf(app).getNextStartedActivity();
        assertNotNull(home);
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(main.isFinishing());
    }

    @Test
    public void aNewerVersionOnTheServerIsDownloadedAndInstalledFromTheUpdateAlert() {
        // Version code 99 and a download URL on the local server make the server offer a newer
        // version.
        JsonObject version = ApiServer.data().getAsJsonObject("app_version");
        version.addProperty("version_code", 99);
        version.addProperty("version_name", "1.1.0");
        version.addProperty("version_message", "修复已知问题");
        version.addProperty("version_package_url_file", "http://127.0.0.1:" + ApiServer.port() + "/download/app.apk");
        Session.grantStartupPermissions();
        Robolectric.buildActivity(MainActivity.class, SplashScreenActivityTest.routeToMain()).setup();

        Dialog update = waitForDialogWith(R.id.version_upgrade_later);
        assertEquals("修复已知问题", ((TextView) update.findViewById(R.id.version_upgrade_content)).getText().toString());
        assertEquals("发现最新版本：v1.1.0", ((TextView) update.findViewById(R.id.version_upgrade_title)).getText().toString());
        // The official notice is held back while the update alert is open.
        assertNull("the notice waits for the update alert", dialogWith(R.id.know_button));

        update.findViewById(R.id.version_upgrade_now).performClick();
        Intent install = null;
        // Up to 100 rounds, each advancing 100 and settling 50, until the installer's intent has
        // been started.
        for (int i = 0; i < 100 && install == null; i++) {
            Screens.advance(100);
            Screens.settle(50);
            install = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("the installer is started", install);
        // The installer intent carries the APK MIME type.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(update.findViewById(R.id.version_upgrade_now_install).isShown());
    }

    @Test
    public void anUpdateWhoseDownloadFailsIsNotHandedToTheInstaller() {
        JsonObject version = ApiServer.data().getAsJsonObject("app_version");
        version.addProperty("version_code", 99);
        version.addProperty("version_name", "1.1.0");
        // The URL names a file the local server does not have, so the download fails.
        version.addProperty("version_package_url_file", "http://127.0.0.1:" + ApiServer.port() + "/apk/missing.apk");
        Session.grantStartupPermissions();
        Robolectric.buildActivity(MainActivity.class, SplashScreenActivityTest.routeToMain()).setup();

        Dialog update = waitForDialogWith(R.id.version_upgrade_later);
        // Toasts and started activities are reset once the alert is up, so only what the click
        // causes is checked.
        ShadowToast.reset();
        shadowOf(app).clearNextStartedActivities();
        update.findViewById(R.id.version_upgrade_now).performClick();
        // The condition advances the screens by 100 on each check, which moves the download along
        // while the test waits for the failure's toast.
        Screens.waitUntil("the failure's notice", () -> {
            Screens.advance(100);
            return ShadowToast.getLatestToast() != null;
        }, 10000);
        assertNull("no installer for a failed download", shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theOfficialNoticeTickedForTodayIsNotShownAgain() {
        Session.grantStartupPermissions();
        Intent fromSplash = SplashScreenActivityTest.routeToMain();
        Robolectric.buildActivity(MainActivity.class, fromSplash).setup();
        Dialog notice = waitForDialogWith(R.id.know_button);
        notice.findViewById(R.id.check_layout).performClick();
        // Ticking stores a nonzero official_notice_timestamp in the official_notice_config
        // preferences. The read falls back to 0 while nothing is stored.
        Screens.waitUntil("the tick to be stored", () -> app.getSharedPreferences("official_notice_config", Context.MODE_PRIVATE)
                .getLong("official_notice_timestamp", 0) != 0, 5000);
        notice.findViewById(R.id.know_button).performClick();
        waitForDialogWith(R.id.new_user_coupon_close).findViewById(R.id.new_user_coupon_close).performClick();
        Screens.settle(300);

        // The second start uses the same intent. The coupon popup still comes, but no notice
        // dialog does.
        Robolectric.buildActivity(MainActivity.class, fromSplash).setup();
        waitForDialogWith(R.id.new_user_coupon_close);
        assertNull("no second notice today", dialogWith(R.id.know_button));
    }

    @Test
    public void aSingleNewUserCouponAndUpgradeRewardsGetTheirOwnPopups() {
        Session.grantStartupPermissions();
        // Cutting the new-user coupons down to the first makes the app show the single-coupon
        // popup instead of the list.
        JsonArray newUser = ApiServer.data().getAsJsonArray("new_user_coupons");
        while (newUser.size() > 1) newUser.remove(1);
        Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        Dialog single = waitForDialogWith(R.id.single_user_coupon_receive);
        Screens.waitUntil("the coupon's terms", () -> ((TextView) single.findViewById(R.id.tips_text)).getText().toString().contains("满10元"), 5000);
        // Dismissed directly, without pressing receive.
        single.dismiss();

        Session.login();
        // An unseen coupon record for user 10001. The upgrade popup that shows it must also make
        // the server mark it seen.
        JsonObject reward = new JsonObject();
        reward.addProperty("id", 99);
        reward.addProperty("user_id", 10001);
        reward.addProperty("coupon_type", 1);
        reward.addProperty("coupon_full", "200");
        reward.addProperty("coupon_reduction", "20");
        reward.addProperty("seen", false);
        reward.addProperty("look_type", 1);
        ApiServer.data().getAsJsonArray("coupon_records").add(reward);
        Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        Dialog upgrade = waitForDialogWith(R.id.upgrade_reward_coupon_list);
        Screens.waitUntil("the reward row", () -> Screens.texts(upgrade.getWindow().getDecorView()).toString().contains("20"), 5000);
        assertTrue("the server marks the reward seen", seen(99));
    }

    /**
     * Returns the seen flag of the record with the id, or false when no record has it.
     */
    private boolean seen(int recordId) {
        for (JsonElement e : ApiServer.data().getAsJsonArray("coupon_records")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("id").getAsInt() == recordId) return o.get("seen").getAsBoolean();
        }
        return false;
    }

    /**
     * Returns the first dialog that contains a view with the id, or null.
     */
    private static Dialog dialogWith(int viewId) {
        for (Dialog d : Screens.dialogs()) {
            if (d.findViewById(viewId) != null) return d;
        }
        return null;
    }

    /**
     * After the wait, the dialog is looked up again so it can be returned.
     */
    private static Dialog waitForDialogWith(int viewId) {
        Screens.waitUntil("a dialog with " + viewId, () -> dialogWith(viewId) != null, 10000);
        return dialogWith(viewId);
    }

    /**
     * Collects the text of the view and of all its descendants, depth-first. It is used on the
     * toast's view.
     */
    private static java.util.List<String> textsOf(View v) {
        java.util.List<String> out = new java.util.ArrayList<>();
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(textsOf(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }
}
