/*
 * Exercises the home tab of MainActivity. setUp starts the backend, initialises the SDK, opens the
 * home database once and logs in. openHome then closes the permission prompt and waits for the
 * start-up popups and the feed. One test checks the feed's sections, hot keys, banner colour and
 * unread dot, and where taps lead. The other marks a coupon record unseen on the server, pauses
 * and resumes the activity, and expects a popup after which the record is seen again.
 */
package com.gartelix.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.AdapterViewFlipper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apiserver.ApiServer;

import app.sdk.SdkInitHelper;

import com.gartelix.app.game.GameActivity;
import com.gartelix.app.main.MainActivity;
import com.gartelix.app.service.OnlineServiceActivity;
import com.gartelix.platform.data.db.HomeDatabase;
import com.gartelix.platform.data.model.GameDetail;
import com.google.gson.JsonObject;
import com.yhjy.app.R;
import com.yhjy.app.testing.Backend;
import com.yhjy.app.testing.Screens;
import com.yhjy.app.testing.Session;

import java.util.List;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class HomeFragmentTest {
    /**
     * The application, used for shadow lookups of started activities.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        SdkInitHelper.init(app);
        // The home page shows its cache first and then the server's feed; the cache opens here
        // beforehand, as quickly as on a device, so its read comes first.
        Executors.newSingleThreadExecutor().submit(() -> HomeDatabase.Companion.getInstance().homeDao().getBanners()).get();
        // The get above blocks until the banner query returns, so login starts only once the
        // database is open.
        Session.login();
    }

    /** The home tab of the main screen, once the start-up popups are closed as a user would. */
    private static RecyclerView openHome(MainActivity main) {
        // The prompt must be both in the hierarchy and shown; finding it while it is hidden would
        // not be enough to click it.
        Screens.waitUntil("the permission prompt", () -> Screens.find(main, "permission_prompt_cancel") != null
                && Screens.find(main, "permission_prompt_cancel").isShown(), 10000);
        Screens.find(main, "permission_prompt_cancel").performClick();
        // The feed is awaited only after MainActivity reports its start-up popups finished.
        Screens.waitUntil("the start-up popups", main::isPopupFinished, 10000);
        RecyclerView feed = main.findViewById(R.id.list_view);
        // The "热门推荐" section text marks the feed as loaded.
        Screens.waitUntil("the feed", () -> Screens.texts(feed).contains("热门推荐"), 10000);
        return feed;
    }

    @Test
    public void theFeedShowsItsSectionsAndOpensWhatIsTapped() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView feed = openHome(main);
        List<String> shown = Screens.texts(main.getWindow().getDecorView());
        // The full list of shown texts is the assertion message, so a failure prints everything on
        // screen.
        assertTrue(shown.toString(), shown.containsAll(List.of("新游上架", "0.1折游戏", "酷游排行", "领优惠券",
                "新手引导", "卡牌奇旅", "方块消消乐", "大家都在玩")));
        // The hot-search flipper turns through the hot keys.
        AdapterViewFlipper hotKeys = main.findViewById(R.id.search_flipper);
        // The adapter is asked directly for position 0's view, whichever item the flipper
        // currently shows.
        TextView hotKey = hotKeys.getAdapter().getView(0, null, hotKeys).findViewById(R.id.search_hot_key_text);
        assertEquals("仙侠", hotKey.getText().toString());
        // The banner's game name sits on a white fade, so it must not be white; today's picks head with their title art.
        assertNotEquals(Color.WHITE, ((TextView) main.findViewById(R.id.home_banner_game_name)).getCurrentTextColor());
        assertEquals(View.VISIBLE, main.findViewById(R.id.home_game_model_image).getVisibility());
        // The account has unread notices.
        Screens.waitUntil("the unread dot", () -> main.findViewById(R.id.home_msg_notice_unread).isShown(), 5000);

        Screens.tap(feed, "卡牌奇旅");
        Intent game = shadowOf(app).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("卡牌奇旅", game.getParcelableExtra("extras_game_body", GameDetail.class).getGameName());

        Screens.tap(feed, "更多");
        Intent more = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeGameListActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("热门推荐", more.getStringExtra("home_model_title"));
        // The default of 0 means a missing extra fails the check instead of matching by chance.
        assertEquals(1, more.getIntExtra("home_model_id", 0));

        // The floating service button opens the online service.
        View service = null;
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            View root = WindowManagerGlobal.getInstance().getRootView(name);
            // Scans every window root except the main decor view for one showing "客服", which finds
            // the floating button's window; if several match, the last one wins.
            if (root != main.getWindow().getDecorView() && Screens.withText(root, "客服") != null) service = root;
        }
        Screens.tap(service, "客服");
        assertEquals(OnlineServiceActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUpgradeRewardGrantedLaterPopsUpWhenTheUserComesBack() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        openHome(controller.get());
        // The first coupon record on the server is edited in place after the home page has loaded,
        // so only a later check can pick up the unseen reward.
        JsonObject reward = ApiServer.data().getAsJsonArray("coupon_records").get(0).getAsJsonObject();
        reward.addProperty("seen", false);
        reward.addProperty("look_type", 1);
        // Pausing and resuming imitates the user leaving and coming back, which must trigger the
        // check again.
        controller.pause().resume();
        Screens.waitUntil("the reward popup", () -> !Screens.dialogs().isEmpty(), 5000);
        Dialog popup = Screens.dialogs().get(0);
        System.out.println("POPUP " + Screens.texts(popup.getWindow().getDecorView()));
        // The server's record must flip back to seen once the popup has appeared.
        assertTrue(reward.get("seen").getAsBoolean());
    }
}
