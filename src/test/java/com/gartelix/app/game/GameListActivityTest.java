/*
 * Opens the game list with the extras the home shortcut puts, a title and type 2, and checks that
 * it pages through the new-games list. The list must hold 13 items and the toolbar must show a
 * title that differs from the extra's. The newest game must come first, the last one must be
 * reachable by scrolling, and the empty view must stay hidden.
 */
package com.gartelix.app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.sdk.SdkInitHelper;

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
public class GameListActivityTest {
    @Before
    public void setUp() {
        Backend.start();
        SdkInitHelper.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void theNewGamesListPagesOn() {
        // The extras the home shortcut 新游上架 puts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameListActivity.class)
                .putExtra("extras_game_list_title", "新游上架")
                .putExtra("extras_game_list_type", 2);
        GameListActivity screen = Robolectric.buildActivity(GameListActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.game_list_view);
        // Header + 12 new games, newest first: pages 1 and 2, then page 3 is refused as the end.
        Screens.waitUntil("the games", () -> list.getAdapter().getItemCount() == 13, 10000);
        assertEquals("新游戏上架", screen.getBinding().gameListToolbar.getTitle().toString());
        List<String> shown = Screens.texts(list);
        assertEquals("甜点物语", shown.get(0));
        // Position 12 is the last of the 13 items; the settle lets its row be laid out before its
        // text is read.
        list.scrollToPosition(12);
        Screens.settle(100);
        assertTrue(Screens.texts(list).contains("灵兽契约"));
        assertEquals(View.GONE, screen.getBinding().gameListEmpty.getVisibility());
    }
}
