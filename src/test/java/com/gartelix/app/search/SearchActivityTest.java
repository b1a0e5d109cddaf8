/*
 * Tests the search screen against the backend. open() builds it from an intent and waits for the
 * hot keys and hot games, so every test starts from a loaded page. One test taps a hot key, checks
 * the results, and checks that clearing the box lists the key under the search history. The other
 * checks that confirm searches a default key passed in the intent and, with none, shows a toast
 * and stays on the hot list.
 */
package com.gartelix.app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.yhjy.app.R;
import com.yhjy.app.testing.Backend;
import com.yhjy.app.testing.Screens;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class SearchActivityTest {
    @Before
    public void setUp() {
        Backend.start();
    }

    /**
     * Shared with the no-result test; the wait checks for the hot section's title, one hot key and
     * one hot game.
     */
    static SearchActivity open(Intent intent) {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        // The hot keys and the hot games (most played first) arrive from the server.
        Screens.waitUntil("the hot keys and games", () -> {
            List<String> shown = Screens.texts(activity.getWindow().getDecorView());
            return shown.contains("热门搜索") && shown.contains("星海") && shown.contains("远古神域");
        }, 10000);
        return activity;
    }

    static Intent searchIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class);
    }

    @Test
    public void hotKeySearchesAndTheKeyJoinsTheHistory() {
        SearchActivity activity = open(searchIntent());
        View root = activity.getWindow().getDecorView();

        Screens.tap(root, "星海");
        // The result list view is required as well as the game name.
        Screens.waitUntil("the results", () -> Screens.texts(root).contains("星海远征")
                && activity.findViewById(R.id.search_result_list) != null, 10000);
        // Tapping a hot key also writes it into the input box.
        assertEquals("星海", ((EditText) activity.findViewById(R.id.search_input_edit)).getText().toString());

        activity.findViewById(R.id.search_clear_input).performClick();
        Screens.waitUntil("the search history", () -> {
            List<String> shown = Screens.texts(root);
            // Searching from the heading onward ties the key to the history section rather than to
            // texts before it; indexOf gives -1 when there is no heading yet, which fails the
            // check.
            int history = shown.indexOf("搜索历史");
            return history >= 0 && shown.subList(history, shown.size()).contains("星海");
        }, 10000);
    }

    @Test
    public void blankBoxSearchesTheDefaultKeyElseAsksForOne() {
        // The default key is used only when the box is left blank.
        SearchActivity withDefault = open(searchIntent().putExtra("default_search_key", "卡牌"));
        withDefault.findViewById(R.id.search_confirm).performClick();
        Screens.waitUntil("the default key's results", () -> Screens.texts(withDefault.getWindow().getDecorView()).contains("卡牌奇旅"), 10000);
        assertEquals("卡牌", ((EditText) withDefault.findViewById(R.id.search_input_edit)).getText().toString());

        SearchActivity without = open(searchIntent());
        without.findViewById(R.id.search_confirm).performClick();
        // With no default key and an empty box, no search runs: the toast appears and the hot
        // section stays.
        assertEquals("请输入搜索关键词!", Screens.lastToast());
        assertTrue(Screens.texts(without.getWindow().getDecorView()).contains("热门搜索"));
    }
}
