/*
 * Drives the my-games screen through Robolectric against the test backend. After a login, it waits
 * for the followed games to appear, switches to the second tab and checks the downloaded games'
 * list text by text and in order. It then taps one game and confirms that a GameActivity intent
 * was started. The backend is started and the session logged in before the activity is built.
 */
package com.gartelix.app.mygame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui2.PreferenceStore;

import com.gartelix.app.game.GameActivity;
import com.google.android.material.tabs.TabLayout;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class MyGameActivityTest {
    /**
     * Robolectric's application, used to build the screen's intent and to read back the activities
     * it was asked to start.
     */
    private Application app;

    @Before
    public void setUp() {
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        Session.login();
    }

    /** From the user centre (no extras), with the app-store download state "1" the start-up stores: followed and downloaded games in two tabs. */
    @Test
    public void theTwoTabsListTheFollowedAndTheDownloadedGames() {
        PreferenceStore.getInstance().put("app_store_channel_download_state", "1");
        ActivityController<MyGameActivity> controller = Robolectric.buildActivity(MyGameActivity.class, new Intent(app, MyGameActivity.class)).setup();
        MyGameActivity my = controller.get();
        View root = my.getWindow().getDecorView();
        // The lists arrive asynchronously, so this polls for up to 10 seconds; the tab titles are
        // asserted only after content has shown up.
        Screens.waitUntil("the followed games", () -> Screens.texts(root).containsAll(List.of("星海远征", "幻境守望者", "机甲风暴")), 10000);
        assertTrue(Screens.texts(root).containsAll(List.of("我的游戏", "我的关注", "我的下载")));

        ((TabLayout) my.findViewById(R.id.my_game_tab_layout)).getTabAt(1).select();
        // Calling findViewById on the parent of the downloads' empty view limits the lookup to
        // that container, instead of taking the first list_view anywhere in the window.
        RecyclerView downloads = (RecyclerView) ((View) my.findViewById(R.id.download_list_empty).getParent()).findViewById(R.id.list_view);
        // List.equals checks both content and order: two games with five texts each (name, genre,
        // server, tag, discount) make ten entries, so an extra or reordered view fails.
        Screens.waitUntil("the downloaded games", () -> Screens.texts(downloads).equals(
                List.of("龙脉纪元", "角色扮演", "双线5服", "上线即送千抽", "4.5折", "星海远征", "角色扮演", "双线2服", "经典回合制，轻松挂机", "0.1折")), 10000);
        Screens.tap(downloads, "龙脉纪元");
        // getNextStartedActivity takes the queued intent off the queue, so the game screen must
        // have been started by the tap just made.
        Intent game = shadowOf(app).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        // The lists reload on every login change: close the screen as the user leaves it.
        controller.pause().stop().destroy();
    }
}
