/*
 * Robolectric tests of the game detail screen at a fixed 360x720dp xhdpi size, covering following,
 * receiving and copying gifts, event rules, the media preview, the platform chooser and permission
 * refusals. Each test opens the page as the home feed does: open() calls
 * CommonUtils.openGameDetail from a blank FragmentActivity, takes the intent Robolectric recorded,
 * builds GameActivity from it and waits for the server-loaded detail. scrollTo brings list rows
 * into view, and gift and giftRecord read the server's data back, so tests can check the server's
 * state after each tap. Tests that need an account call Session.login or loginRealNameVerified
 * before opening the page.
 */
package com.gartelix.app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import apiserver.ApiServer;

import app.sdk.SdkInitHelper;

import com.gartelix.app.common.CommonUtils;
import com.gartelix.app.game.media.GameMediaPreviewActivity;
import com.gartelix.app.game.models.GameDetailMediaView;
import com.gartelix.platform.data.model.Game;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * The fixed size and density keep the list's layout, and so the distance scrollTo must scroll, the
 * same on every run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class GameDetailFragmentTest {
    /**
     * The application whose shadow records started activities and permissions and gives access to
     * system services.
     */
    private Application app;

    @Before
    public void setUp() {
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        SdkInitHelper.init(app);
    }

    /** Opens the detail page as the home feed does: CommonUtils.openGameDetail with the listed game. */
    private GameActivity open(int id, String name) {
        // A plain FragmentActivity serves only as the context to start from. Robolectric records
        // the start instead of opening the screen.
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Only the id and name change between tests. The other constructor arguments are fixed
        // filler.
        CommonUtils.openGameDetail(from, new Game(id, 1, name, "角色扮演", "", "", "5.0", "", 1));
        // The recorded intent is taken back and used to build the detail activity by hand, the
        // same way a real launch would receive it.
        Intent intent = shadowOf(app).getNextStartedActivity();
        GameActivity detail = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
        RecyclerView list = detail.findViewById(R.id.recycler_list);
        // The page counts as loaded once some list text ends in "10:00开服". The limit is 10000
        // because the list comes from the server.
        Screens.waitUntil("the detail", () -> Screens.texts(list).stream().anyMatch(t -> t.endsWith("10:00开服")), 10000);
        return detail;
    }

    /** Logs in the account after it passed the real-name check, which downloads ask for. */
    private static void loginRealNameVerified() {
        // Adds a real name and ID number to the first server account before logging in, so the
        // account passes the check that downloads need.
        JsonObject account = ApiServer.data().getAsJsonArray("accounts").get(0).getAsJsonObject();
        account.addProperty("real_name", "张三");
        account.addProperty("id_card", "110101199001011234");
        Session.login();
    }

    /** Scrolls the detail list until the text shows. */
    private static TextView scrollTo(GameActivity detail, String text) {
        RecyclerView list = detail.findViewById(R.id.recycler_list);
        // Scrolls 300 pixels at a time, up to 30 times (9000 pixels in all), and stops as soon as
        // a view with the text exists.
        for (int i = 0; i < 30 && Screens.withText(list, text) == null; i++) {
            list.scrollBy(0, 300);
            Screens.settle(30);
        }
        TextView found = Screens.withText(list, text);
        // The text doubles as the assertion message, so a failure names the row that never
        // appeared.
        assertNotNull(text, found);
        return found;
    }

    /**
     * Searches the gifts of every game for the id. An unknown id fails the test with "gift <id>"
     * instead of returning null.
     */
    private static JsonObject gift(int id) {
        for (JsonElement game : ApiServer.data().getAsJsonArray("games")) {
            for (JsonElement gift : game.getAsJsonObject().getAsJsonArray("gifts")) {
                if (gift.getAsJsonObject().get("id").getAsInt() == id) return gift.getAsJsonObject();
            }
        }
        throw new AssertionError("gift " + id);
    }

    /**
     * Returns the first record for the gift, or null. Null means nobody has received that gift.
     */
    private static JsonObject giftRecord(int giftId) {
        for (JsonElement record : ApiServer.data().getAsJsonArray("gift_records")) {
            if (record.getAsJsonObject().get("gift_id").getAsInt() == giftId) return record.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void followTheGameThenReceiveAGiftAndCopyItsCode() {
        Session.login();
        GameActivity detail = open(2, "剑影流光");
        View star = detail.findViewById(R.id.favorite_star_view);
        // The game starts out not followed.
        assertFalse(star.isSelected());

        // The click goes to liked_explode_view, while the followed state is read from the star
        // view.
        detail.findViewById(R.id.liked_explode_view).performClick();
        Screens.waitUntil("the star", star::isSelected, 5000);
        // Following is confirmed on the server when some entry in follows pairs user 10001 with
        // game 2.
        boolean followed = false;
        for (JsonElement follow : ApiServer.data().getAsJsonArray("follows")) {
            JsonObject f = follow.getAsJsonObject();
            followed |= f.get("user_id").getAsInt() == 10001 && f.get("game_id").getAsInt() == 2;
        }
        assertTrue("followed on the server", followed);

        // The VIP gift (id 22, 20 left) is still to be received.
        Screens.tap(scrollTo(detail, "坐骑体验卡x1，强化石x20").getRootView(), "立即领取");
        Screens.waitUntil("the gift's code", () -> giftRecord(22) != null, 5000);
        // Receiving the gift takes one from its stock: 20 becomes 19.
        assertEquals(19, gift(22).get("gift_num").getAsInt());
        String code = giftRecord(22).get("content").getAsString();
        RecyclerView list = detail.findViewById(R.id.recycler_list);
        // The list must show the new stock of 19 before the test taps the gift itself.
        Screens.waitUntil("the stock shown", () -> Screens.withText(list, "19") != null, 5000);
        Screens.advance(1000); // the list's change animation

        // The gift's detail offers the received code for copying.
        Screens.tap(list, "VIP专属礼包");
        Screens.waitUntil("the gift detail", () -> !Screens.dialogs().isEmpty(), 5000);
        Dialog sheet = Screens.dialogs().get(0);
        assertTrue(Screens.texts(sheet.getWindow().getDecorView()).contains("进入游戏后在设置-兑换码处输入"));
        Screens.tap(sheet.getWindow().getDecorView(), "复制");
        Screens.settle(200);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // "复制" puts the received code, as the server recorded it, in the clipboard's first item.
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aGiftOutOfStockIsRefusedWithTheServersMessage() {
        Session.login();
        // The stock is set to 0 on the server before the page opens, so the receive tap meets the
        // server's "礼包已领完" refusal.
        gift(52).addProperty("gift_num", 0);
        GameActivity detail = open(5, "云端小农场");
        Screens.tap(scrollTo(detail, "坐骑体验卡x1，强化石x20").getRootView(), "立即领取");
        Screens.waitUntil("the refusal", () -> "礼包已领完".equals(Screens.lastToast()), 5000);
        // No gift record was created for the refused gift.
        assertEquals(null, giftRecord(52));
    }

    @Test
    public void eventRulesOpenInASheet() {
        GameActivity detail = open(2, "剑影流光");
        Screens.tap(scrollTo(detail, "首充双倍返利").getRootView(), "首充双倍返利");
        // The isShown check rules out a title_text that exists but is hidden, so the test waits
        // for the sheet to be visible.
        Screens.waitUntil("the rules sheet", () -> Screens.find(detail, "title_text") != null
                && Screens.find(detail, "title_text").isShown(), 5000);
        assertEquals("首充双倍返利", ((TextView) Screens.find(detail, "title_text")).getText().toString());
        // The sheet uses the com.tencent.smtt WebView. Its getView() gives the Android WebView,
        // whose shadow records the HTML passed to loadDataWithBaseURL.
        WebView web = (WebView) ((com.tencent.smtt.sdk.WebView) Screens.find(detail, "web_view")).getView();
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("单日充值满100元"));
    }

    @Test
    public void aScreenshotOpensThePreview() {
        GameActivity detail = open(2, "剑影流光");
        RecyclerView list = detail.findViewById(R.id.recycler_list);
        // The first GameDetailMediaView found by a depth-first walk of the list.
        View media = find(list, GameDetailMediaView.class);
        media.performClick();
        Intent preview = shadowOf(app).getNextStartedActivity();
        assertEquals(GameMediaPreviewActivity.class.getName(), preview.getComponent().getClassName());
        GameMediaPreviewActivity screen = Robolectric.buildActivity(GameMediaPreviewActivity.class, preview).setup().get();
        Screens.settle(300);
        // The preview opens on the first of three items, shown as "1/3".
        assertTrue(Screens.texts(screen.getWindow().getDecorView()).contains("1/3"));
    }

    @Test
    public void thePlatformChooserOffersDownloadOrPlayingOnline() {
        loginRealNameVerified();
        // Both permissions are granted up front, so the download path meets no permission prompt
        // here.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS", "com.android.permission.GET_INSTALLED_APPS");
        GameActivity detail = open(4, "龙脉纪元");
        // game_detail_recharge opens the platform chooser dialog.
        detail.findViewById(R.id.game_detail_recharge).performClick();
        // The test waits for both the empty-state view and the "云帆平台" row in the first dialog.
        Screens.waitUntil("the platforms", () -> Screens.find(detail, "game_platform_empty") != null
                && Screens.withText(Screens.dialogs().get(0).getWindow().getDecorView(), "云帆平台") != null, 5000);

        Screens.tap(Screens.dialogs().get(0).getWindow().getDecorView(), "下载");
        // Pressing download opens a second dialog, the action picker, on top of the chooser.
        Screens.waitUntil("the action picker", () -> Screens.dialogs().size() == 2, 5000);
        Screens.find(detail, "game_action_select_play").performClick();
        Intent play = shadowOf(app).getNextStartedActivity();
        assertEquals(OnlinePlayGameActivity.class.getName(), play.getComponent().getClassName());
        String url = play.getStringExtra("online_play_url");
        // Playing online starts OnlinePlayGameActivity with an online_play_url ending in
        // /h5/game_41.html.
        assertTrue(url, url.endsWith("/h5/game_41.html"));

        OnlinePlayGameActivity game = Robolectric.buildActivity(OnlinePlayGameActivity.class, play).setup().get();
        Screens.settle(200);
        com.tencent.smtt.sdk.WebView web = game.findViewById(R.id.web_view);
        // The game screen's web view loads exactly the URL passed in the intent.
        assertEquals(url, web.getUrl());
    }

    /** With notifications off, the platform's download first asks for them; once granted, the download goes on. */
    @Test
    public void grantingNotificationsGoesOnToTheDownload() {
        loginRealNameVerified();
        // Notifications are off and package installs are allowed, so the notification permission
        // is the only thing in the download's way.
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        GameActivity detail = open(4, "龙脉纪元");
        detail.findViewById(R.id.game_detail_recharge).performClick();
        Screens.waitUntil("the platforms", () -> Screens.withText(Screens.dialogs().get(0).getWindow().getDecorView(), "云帆平台") != null, 5000);

        Screens.tap(Screens.dialogs().get(0).getWindow().getDecorView(), "下载");
        Screens.waitUntil("the permission prompt", () -> Screens.dialogs().size() == 2, 5000);
        // The app's permission prompt is the second dialog. Agreeing to it leads to the system
        // request.
        Screens.tap(Screens.dialogs().get(1).getWindow().getDecorView(), "同意并继续");
        Screens.waitUntil("the system's request", () -> shadowOf(detail).getLastRequestedPermission() != null, 5000);
        ShadowActivity.PermissionsRequest request = shadowOf(detail).getLastRequestedPermission();
        assertEquals("android.permission.POST_NOTIFICATIONS", request.requestedPermissions[0]);
        // The grant is applied in the shadow as well as reported, so any later permission check
        // also sees it.
        shadowOf(app).grantPermissions(request.requestedPermissions);
        detail.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // The action picker appearing shows that the download went on after the grant.
        Screens.waitUntil("the action picker", () -> Screens.find(detail, "game_action_select_play") != null, 5000);
    }

    /** Sharing with phone-state access refused: the alert's confirm opens this app's permission settings. */
    @Test
    public void aRefusedShareLeadsToTheAppsSettings() {
        shadowOf(app).denyPermissions("android.permission.READ_PHONE_STATE");
        GameActivity detail = open(4, "龙脉纪元");
        detail.findViewById(R.id.game_detail_share).performClick();
        Screens.waitUntil("the permission prompt", () -> Screens.find(detail, "permission_prompt_confirm") != null, 5000);
        Screens.find(detail, "permission_prompt_confirm").performClick();
        Screens.waitUntil("the system's request", () -> shadowOf(detail).getLastRequestedPermission() != null, 5000);
        ShadowActivity.PermissionsRequest request = shadowOf(detail).getLastRequestedPermission();
        detail.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        Screens.waitUntil("the refusal's alert", () -> Screens.find(detail, "positive_button") != null, 5000);
        // Earlier starts are cleared, so the activity read after the confirm click is the one that
        // click started.
        shadowOf(app).clearNextStartedActivities();
        Screens.find(detail, "positive_button").performClick();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(app).getNextStartedActivity().getAction());
    }

    /**
     * Depth-first search that returns the first view, the root included, that is an instance of
     * the type, or null when none is.
     */
    private static View find(View root, Class<?> type) {
        if (type.isInstance(root)) return root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
