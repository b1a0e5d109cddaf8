/*
 * Opens the main screen as the splash routes to it, switches to the user-centre tab, and checks
 * the logged-in account's figures and where its tools lead. The share and task tests also reuse
 * setUp and openUserCentre. They call setUp on a new instance and then open this tab.
 * openUserCentre empties the queue of activities the start-up asked for, so a caller's next
 * launchNext sees only what its own taps start.
 */
package com.gartelix.app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.gartelix.app.main.MainActivity;
import com.gartelix.app.main.SplashScreenActivityTest;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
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
public class UserCenterFragmentTest {
    @Before
    public void setUp() {
        Backend.start();
        Session.grantStartupPermissions();
    }

    /** The main screen as the splash starts it, on its user-centre tab, once the tab shows `shown`. */
    public static MainActivity openUserCentre(String shown) {
        // The intent comes from the splash test's routing, so the main screen starts with the same
        // extras a real start would give it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, SplashScreenActivityTest.routeToMain()).setup().get();
        BottomNavigationView nav = main.findViewById(R.id.bottom_navigation);
        nav.setSelectedItemId(R.id.main_navigation_user_center);
        Screens.waitUntil("the user centre", () -> Screens.texts(main.getWindow().getDecorView()).contains(shown), 10000);
        // Each getNextStartedActivity call removes one queued intent, and the loop ends once the
        // queue is empty.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop what the start-up asked for
        }
        return main;
    }

    @Test
    public void showsTheAccountAndOpensItsPages() {
        Session.login();
        MainActivity main = openUserCentre("星河旅人");
        View root = main.getWindow().getDecorView();
        // The figures are waited for separately, because openUserCentre has only waited for the
        // account name.
        Screens.waitUntil("the account's figures", () -> Screens.texts(root).contains("128.50"), 5000);
        List<String> texts = Screens.texts(root);
        assertTrue(texts.toString(), texts.containsAll(List.of("VIP2", "成长值680/1000", "1000", "11", "36.00",
                "在线客服", "分享赚收益", "常见问题", "礼包中心", "关于我们")));

        ((MaterialToolbar) main.findViewById(R.id.user_center_toolbar)).getMenu().performIdentifierAction(R.id.user_center_setting, 0);
        Screens.launchNext(SettingActivity.class);
        String[] tools = {"常见问题", "礼包中心", "关于我们"};
        Class<?>[] pages = {QuestionActivity.class, GiftListActivity.class, AboutUsActivity.class};
        // The two arrays are matched by index. Each tool's text must open the page at the same
        // position, and that page's first text must equal the tool's text.
        for (int i = 0; i < tools.length; i++) {
            Screens.tap(root, tools[i]);
            Screens.advance(600);
            Activity page = Screens.launchNext(pages[i].asSubclass(Activity.class));
            assertEquals(tools[i], Screens.texts(page.getWindow().getDecorView()).get(0));
        }
    }
}
