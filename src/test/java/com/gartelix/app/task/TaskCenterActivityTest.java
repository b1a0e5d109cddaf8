/*
 * Robolectric tests for the task centre as the user centre opens it. Setup reuses the user centre
 * test's setup. openFromUserCentre logs in, taps the task entry, picks up the launched
 * TaskCenterActivity and waits for its task list. doButton finds the action button belonging to a
 * named task. The main test checks the toolbar and view order, opens each edit page from its task
 * and goes back, then saves a nickname and polls the server data until the nickname and score have
 * changed.
 */
package com.gartelix.app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.core.view.WindowCompat;

import apiserver.ApiServer;

import com.gartelix.app.main.MainActivity;
import com.gartelix.app.user.UserCenterFragmentTest;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.gson.JsonObject;
import com.yhjy.app.R;
import com.yhjy.app.testing.Screens;
import com.yhjy.app.testing.Session;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class TaskCenterActivityTest {
    @Before
    public void setUp() {
        // Runs the user centre test's own setup, so the screens opened here start from the same
        // state.
        new UserCenterFragmentTest().setUp();
    }

    /** The task centre as the user centre opens it, after its task list came in. */
    public static TaskCenterActivity openFromUserCentre() {
        Session.login();
        MainActivity main = UserCenterFragmentTest.openUserCentre("星河旅人");
        Screens.tap(main.getWindow().getDecorView(), "做任务 赚扣扣币");
        // Lets the tap's navigation run before launchNext picks up the started activity.
        Screens.advance(600);
        TaskCenterActivity task = Screens.launchNext(TaskCenterActivity.class);
        Screens.waitUntil("the task list", () -> Screens.texts(task.getWindow().getDecorView()).contains("完成实名认证"), 5000);
        return task;
    }

    /** The "去完成" button of the task titled `title`. */
    public static View doButton(View root, String title) {
        ArrayList<View> rows = new ArrayList<>();
        root.findViewsWithText(rows, title, View.FIND_VIEWS_WITH_TEXT);
        // Starts from the parent of the first view whose text matches the title; if no view
        // matches, rows.get(0) throws.
        View row = (View) rows.get(0).getParent();
        while (Screens.withText(row, "去完成") == null) row = (View) row.getParent();
        return Screens.withText(row, "去完成");
    }

    @Test
    public void hostsTheTaskPageAndTheEditPagesItOpens() {
        TaskCenterActivity task = openFromUserCentre();
        View root = task.getWindow().getDecorView();
        MaterialToolbar toolbar = task.findViewById(R.id.task_center_toolbar);
        assertEquals("任务中心", toolbar.getTitle());
        // The task page runs under the app bar: the bar must be drawn after (over) it.
        assertTrue(toolbar.isShown() && indexOf(task, R.id.app_bar_container) > indexOf(task, R.id.fragment_container));

        // The three arrays run in parallel: the button of tasks[i] opens a page titled pages[i]
        // that shows the text shown[i].
        String[] tasks = {"修改昵称", "完成实名认证"};
        String[] pages = {"修改昵称", "实名认证"};
        String[] shown = {"昵称长度为3-12个字符", "身份证号"};
        for (int i = 0; i < tasks.length; i++) {
            doButton(root, tasks[i]).performClick();
            Screens.settle(300);
            assertEquals(pages[i], toolbar.getTitle());
            assertTrue(Screens.texts(root).contains(shown[i]));
            // Dark status-bar icons on the white bar, light ones over the task page's header.
            assertTrue(WindowCompat.getInsetsController(task.getWindow(), root).isAppearanceLightStatusBars());
            // Going back must restore the task list's title, its coin text and the light
            // status-bar icons.
            task.getOnBackPressedDispatcher().onBackPressed();
            Screens.settle(300);
            assertEquals("任务中心", toolbar.getTitle());
            assertTrue(Screens.texts(root).contains("我的扣扣币"));
            assertFalse(WindowCompat.getInsetsController(task.getWindow(), root).isAppearanceLightStatusBars());
        }

        // A nickname saved from here completes its task at the stand-in, and the task centre closes.
        doButton(root, "修改昵称").performClick();
        Screens.settle(300);
        ((EditText) task.findViewById(R.id.modify_nickname_edit)).setText("晨星旅人");
        task.findViewById(R.id.submit_button).performClick();
        // Reads the first account in the server's data; the waits below poll its nickname and
        // score fields.
        JsonObject account = ApiServer.data().getAsJsonArray("accounts").get(0).getAsJsonObject();
        Screens.waitUntil("the nickname to be saved", () -> "晨星旅人".equals(account.get("nickname").getAsString()), 5000);
        Screens.waitUntil("the task centre to close", task::isFinishing, 2000);
        // Checks the score only once the task centre is finishing.
        assertEquals(1010, account.get("score").getAsInt());
    }

    /**
     * Returns the view's index among its parent's children; a child with a higher index is drawn
     * later, so it sits over its earlier siblings.
     */
    private static int indexOf(TaskCenterActivity task, int id) {
        View v = task.findViewById(id);
        return ((android.view.ViewGroup) v.getParent()).indexOfChild(v);
    }
}
