/*
 * Robolectric test of the section game list opened from the feed's "更多", for section 1 with 12
 * games. A full first page shows 10 games, a load-more appends the last 2, and a logout reloads
 * the list in place from its first page.
 */
package com.gartelix.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.sdk.SdkInitHelper;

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
public class HomeGameListActivityTest {
    @Before
    public void setUp() {
        Backend.start();
        SdkInitHelper.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void moreListsTheSectionsGamesPageByPage() {
        // The extras the feed's "更多" puts for the section 热门推荐 (id 1, 12 games).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeGameListActivity.class)
                .putExtra("home_model_title", "热门推荐")
                .putExtra("home_model_id", 1);
        HomeGameListActivity screen = Robolectric.buildActivity(HomeGameListActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Ten is a full first page; the section's other two games come on page 2.
        Screens.waitUntil("the first page", () -> list.getAdapter().getItemCount() == 10, 10000);
        List<String> shown = Screens.texts(screen.getWindow().getDecorView());
        // The first two texts on screen are the section title and its first game.
        assertEquals(List.of("热门推荐", "星海远征"), shown.subList(0, 2));

        // Pulling up at the end of the list appends the next page (the last two games).
        screen.getBinding().refreshLayout.autoLoadMore();
        Screens.advance(500);
        Screens.waitUntil("the second page", () -> list.getAdapter().getItemCount() == 12, 10000);
        // Scrolling to the last index, 11, binds that row so its text can be read.
        list.scrollToPosition(11);
        Screens.settle(100);
        assertTrue(Screens.texts(list).contains("远古神域"));

        // A login change reloads the list in place: from its first page again.
        Session.logout();
        Screens.advance(500);
        // The test waits for the count to leave 12, then checks that it is 10 again. The reload
        // replaced the list with page 1 rather than appending to it.
        Screens.waitUntil("the list reloaded", () -> list.getAdapter().getItemCount() != 12, 10000);
        Screens.settle(300);
        assertEquals(10, list.getAdapter().getItemCount());
    }
}
