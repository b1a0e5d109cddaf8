/*
 * Starts the ranking with no extras and checks its order and navigation. The first five texts read
 * as the podium (2nd, 1st, 3rd), then rank 4 and its game. Tapping the first-place game must start
 * GameActivity with that game's detail as an extra.
 */
package com.gartelix.app.game;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.sdk.SdkInitHelper;

import com.gartelix.platform.data.model.GameDetail;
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
public class GameRankingListActivityTest {
    @Before
    public void setUp() {
        Backend.start();
        SdkInitHelper.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void theRankingShowsTheMostPlayedFirst() {
        // The home shortcut 酷游排行 starts it with no extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameRankingListActivity.class);
        GameRankingListActivity screen = Robolectric.buildActivity(GameRankingListActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        Screens.waitUntil("the games", () -> list.getAdapter().getItemCount() > 0, 10000);
        // The podium shows 2nd, 1st, 3rd; the list goes on from 4th.
        List<String> shown = Screens.texts(list);
        // The middle podium entry is first place, so 远古神域 ranks first although it is second in
        // this text list.
        assertEquals(List.of("云端小农场", "远古神域", "月下琴师", "4", "萌宠大作战"), shown.subList(0, 5));

        Screens.tap(list, "远古神域");
        Intent game = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        // The typed getParcelableExtra overload used here exists from API 33 on.
        assertEquals("远古神域", game.getParcelableExtra("extras_game_body", GameDetail.class).getGameName());
    }
}
