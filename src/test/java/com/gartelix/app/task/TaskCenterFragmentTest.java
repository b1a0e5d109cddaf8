/*
 * Opens the task centre from the user centre and checks the task list against the backend's data:
 * the coin balance, a daily task's reward line, which tasks show as done, and how many still offer
 * a do button. It then clicks two do buttons and checks where each one routes. The search task
 * starts the search page, while a game task finishes the task centre itself.
 */
package com.gartelix.app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.gartelix.app.search.SearchActivity;
import com.gartelix.app.user.UserCenterFragmentTest;
import com.yhjy.app.testing.Screens;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class TaskCenterFragmentTest {
    @Before
    public void setUp() {
        new UserCenterFragmentTest().setUp();
    }

    @Test
    public void listsTheTasksWithTheirStateAndRoutesThem() {
        TaskCenterActivity task = TaskCenterActivityTest.openFromUserCentre();
        View root = task.getWindow().getDecorView();
        List<String> texts = Screens.texts(root);
        assertTrue(texts.toString(), texts.containsAll(List.of("我的扣扣币", "1000", "每日任务", "搜索一款游戏", "+10",
                "完成任务,可获得10个扣扣币", "完成一次支付", "+50")));
        // The stand-in's account has done only the "collect a game" task.
        int collect = texts.indexOf("收藏一款游戏");
        // The done label sits three texts after the task's title in the collected text order, so
        // any row layout change that adds or moves texts shifts this offset.
        assertEquals("已完成", texts.get(collect + 3));
        // Exactly seven do buttons are expected, so adding a task to the server data or completing
        // another one changes this count.
        assertEquals(7, texts.stream().filter("去完成"::equals).count());

        TaskCenterActivityTest.doButton(root, "搜索一款游戏").performClick();
        Screens.settle(200);
        assertEquals(SearchActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
        // The game tasks send the user back to the main screen.
        TaskCenterActivityTest.doButton(root, "下载一款游戏").performClick();
        Screens.settle(200);
        // Here isFinishing is checked instead of a started intent, because the game task returns
        // by finishing this page.
        assertTrue(task.isFinishing());
    }
}
