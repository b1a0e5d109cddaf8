/*
 * Opens topic 1 and checks its name, games and description, then moves to the next topic and back
 * again. Each topic is a fragment, and top returns the last one the manager lists, so every check
 * reads the topic page currently on top. shown returns an empty list while that page has no view
 * yet, which keeps the waits polling instead of failing.
 */
package com.gartelix.app.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.sdk.SdkInitHelper;

import com.gartelix.app.home.models.ThemeGameWebView;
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
public class ThemeGameActivityTest {
    @Before
    public void setUp() {
        Backend.start();
        SdkInitHelper.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aTopicShowsItsGamesAndLeadsToTheNextAndThePreviousTopic() {
        // The extras the feed's topic card puts for topic 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThemeGameActivity.class)
                .putExtra("extras_game_id", 1);
        ThemeGameActivity screen = Robolectric.buildActivity(ThemeGameActivity.class, intent).setup().get();
        Screens.waitUntil("the topic", () -> shown(screen).contains("暑期必玩"), 10000);
        assertTrue(shown(screen).containsAll(List.of("星海远征", "幻境守望者", "荒野行者")));
        RecyclerView list = top(screen).getView().findViewById(R.id.game_special_topic_scroll);
        // The description is the list's first child, a ThemeGameWebView; its inner web view is
        // unwrapped so the shadow can report the HTML data it was given.
        WebView content = (WebView) ((ThemeGameWebView) list.getChildAt(0)).webView.getView();
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("为你挑选的暑期高福利手游合集。"));

        // The next topic opens over this one; from there the previous topic leads back.
        Screens.tap(screen.getWindow().getDecorView(), "下一个专题");
        Screens.waitUntil("the next topic", () -> shown(screen).contains("仙侠世界"), 10000);
        assertTrue(shown(screen).containsAll(List.of("剑影流光", "九霄剑歌")));
        // The tap is limited to the top page's view so it cannot hit text on the page beneath.
        Screens.tap(top(screen).getView(), "上一个专题");
        Screens.waitUntil("the previous topic", () -> shown(screen).contains("暑期必玩"), 10000);
    }

    private static Fragment top(ThemeGameActivity screen) {
        List<Fragment> pages = screen.getSupportFragmentManager().getFragments();
        // Throws IndexOutOfBoundsException if the activity holds no fragments yet.
        return pages.get(pages.size() - 1);
    }

    /** The texts of the topic page on top. */
    private static List<String> shown(ThemeGameActivity screen) {
        View page = top(screen).getView();
        return page == null ? List.of() : Screens.texts(page);
    }
}
