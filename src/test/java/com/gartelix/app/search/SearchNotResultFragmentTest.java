/*
 * Searches for a key the backend knows nothing of and checks the no-result page. Its tip must
 * quote the key, and the hot games must be recommended under the hot-search title. The page is
 * opened through SearchActivityTest.open, which waits for the hot content first.
 */
package com.gartelix.app.search;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.yhjy.app.R;
import com.yhjy.app.testing.Backend;
import com.yhjy.app.testing.Screens;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class SearchNotResultFragmentTest {
    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void unknownKeyShowsTheTipAndRecommendsTheHotGames() {
        SearchActivity activity = SearchActivityTest.open(SearchActivityTest.searchIntent());
        View root = activity.getWindow().getDecorView();
        ((EditText) activity.findViewById(R.id.search_input_edit)).setText("不存在");
        activity.findViewById(R.id.search_confirm).performClick();

        Screens.waitUntil("the no-result tip", () -> Screens.texts(root).contains("未找到\"不存在\"相关游戏"), 10000);
        List<String> shown = Screens.texts(root);
        int title = shown.indexOf("热门搜索");
        // The hot game must follow the title in text order; on failure, the full text list is the
        // message.
        assertTrue(shown.toString(), title >= 0 && shown.subList(title, shown.size()).contains("远古神域"));
    }
}
