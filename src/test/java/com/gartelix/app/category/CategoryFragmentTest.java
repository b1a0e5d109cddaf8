/*
 * Robolectric tests of the category tab in MainActivity on a fixed 360 by 720 dp screen, backed by
 * the test backend. setUp dismisses the start-up permission prompt and switches the bottom
 * navigation to its second item. It then waits until the side list shows five category names and a
 * game of the first category. One test checks the paged game list and switching category; the
 * other checks that tapping the search bar's hot key opens search with that key.
 */
package com.gartelix.app.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterViewFlipper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartelix.app.main.MainActivity;
import com.gartelix.app.search.SearchActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.yhjy.app.R;
import com.yhjy.app.testing.Backend;
import com.yhjy.app.testing.Screens;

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
public class CategoryFragmentTest {
    private MainActivity main;
    private View root;

    @Before
    public void setUp() {
        Backend.start();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        root = main.getWindow().getDecorView();
        // Closing the start-up permission prompt starts the app's helpers (the router among them).
        Screens.waitUntil("the permission prompt", () -> Screens.find(main, "permission_prompt_cancel") != null, 10000);
        Screens.find(main, "permission_prompt_cancel").performClick();
        BottomNavigationView nav = main.findViewById(R.id.bottom_navigation);
        // The item at index 1 of the bottom navigation menu is the tab that holds the category
        // page.
        nav.setSelectedItemId(nav.getMenu().getItem(1).getItemId());
        // The side list names every category; the first one's games are shown beside it.
        Screens.waitUntil("the category names and games", () -> {
            List<String> shown = Screens.texts(root);
            return shown.containsAll(List.of("角色扮演", "策略经营", "卡牌养成", "休闲益智", "动作射击")) && shown.contains("星海远征");
        }, 15000);
    }

    @Test
    public void navListNamesTheCategoriesAndATapShowsThatCategorysPagedGames() {
        RecyclerView games = main.findViewById(R.id.game_list);
        // 11 role-playing games come in pages of 10; the page after the last one is refused.
        Screens.waitUntil("both pages", () -> games.getAdapter().getItemCount() == 11, 10000);
        // Waiting again after the count reaches 11 and then asserting it shows that no further
        // page is appended once the last page is refused.
        Screens.settle(500);
        assertEquals(11, games.getAdapter().getItemCount());
        // With games shown, the empty-list view must be hidden.
        assertFalse(main.findViewById(R.id.category_game_list_empty).isShown());

        Screens.tap(main.findViewById(R.id.nav_list), "策略经营");
        Screens.waitUntil("the strategy games", () -> Screens.texts(root).contains("铁壁城防"), 10000);
        // The first category's game must be gone, so the list was replaced rather than appended
        // to.
        assertFalse(Screens.texts(root).contains("星海远征"));
        // The list is looked up again in case switching category replaced the view.
        RecyclerView shown = main.findViewById(R.id.game_list);
        Screens.waitUntil("all four", () -> shown.getAdapter().getItemCount() == 4, 10000);
    }

    @Test
    public void searchBarOpensSearchWithTheHotKeyOnShow() {
        AdapterViewFlipper flipper = main.findViewById(R.id.category_top_search);
        Screens.waitUntil("the hot keys in the search bar", () -> flipper.getCurrentView() != null, 10000);
        String key = ((TextView) flipper.getCurrentView().findViewById(R.id.search_hot_key_text)).getText().toString();
        assertTrue(key.length() > 0);

        // Drains activity starts recorded earlier, so the next lookup sees only the one the tap
        // starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // only what the tap starts counts
        }
        Screens.tap(flipper.getCurrentView(), key);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        // The shown hot key must be passed on as the default_search_key extra.
        assertEquals(key, next.getStringExtra("default_search_key"));
    }
}
