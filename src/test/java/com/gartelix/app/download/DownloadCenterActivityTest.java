/*
 * Checks the download centre. The test sends a game download task through GameDownloadHelper and
 * waits until the helper's DAO stores it under the row id that GameDownloadBody derives from the
 * same arguments. It then builds DownloadCenterActivity. The row must appear, finish with its full
 * byte count and open GameActivity when tapped. After the delete confirmation it must vanish from
 * both the list and the DAO. DAO reads go through io, which runs each call off the main thread and
 * blocks for its result.
 */
package com.gartelix.app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import apiserver.ApiServer;

import app.AppTest;
import app.sdk.SdkInitHelper;

import com.gartelix.app.game.GameActivity;
import com.gartelix.platform.work.download.GameDownloadBody;
import com.gartelix.platform.work.download.GameDownloadHelper;
import com.yhjy.app.R;
import com.yhjy.app.testing.Backend;
import com.yhjy.app.testing.Screens;
import com.yhjy.app.testing.Session;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class DownloadCenterActivityTest {
    /**
     * The application, kept so the shadow can report started activities.
     */
    private Application app;

    @Before
    public void setUp() {
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        SdkInitHelper.init(app);
        Session.login();
    }

    /** A download the game's platform dialog started is listed with its size once finished (from the detail's top button, no extras); its row opens the game; delete asks, then removes it. */
    @Test
    public void aStartedDownloadIsListedOpensItsGameAndIsDeletedAfterTheConfirmation() {
        // The task is sent only after a receiver for this action is registered on the application,
        // waiting up to 10 seconds for it.
        Screens.waitUntil("the worker's receiver", () -> AppTest.hasReceiver(app, "com.android.DOWNLOAD_TASK_ACTION"), 10000);
        GameDownloadHelper helper = GameDownloadHelper.Companion.getInstance();
        String url = "http://127.0.0.1:" + ApiServer.port() + "/download/game_32.apk";
        helper.sendGameTask(3, "幻境守望者", "", 2, 32, url);
        // The row id is rebuilt from the same six arguments passed to sendGameTask; if they
        // differ, the lookups below miss the task.
        String rowId = GameDownloadBody.Companion.create(3, "幻境守望者", "", 2, 32, url).getRowId();
        // A null result means the task is not stored yet, so the wait keeps polling.
        Screens.waitUntil("the stored task", () -> io(() -> helper.getDao().getById(rowId)) != null, 5000);

        DownloadCenterActivity center = Robolectric.buildActivity(DownloadCenterActivity.class, new Intent(app, DownloadCenterActivity.class)).setup().get();
        View root = center.getWindow().getDecorView();
        Screens.waitUntil("the download row", () -> Screens.texts(root).contains("幻境守望者"), 5000);
        assertTrue(Screens.texts(root).contains("下载管理"));
        // The finished package shows its real size (the host's length), then goes to the installer.
        int size = ("stand-in package /download/game_32.apk").length();
        // The expected count is the character length of the text above. The row must end with it
        // twice, as "N B/N B", meaning the bytes downloaded equal the total.
        Screens.waitUntil("the package's size", () -> Screens.texts(root).stream().anyMatch(t -> t.endsWith(size + " B/" + size + " B")), 10000);
        Screens.settle(600);
        // Start intents queued so far are cleared so the next check sees only the one from tapping
        // the row.
        shadowOf(app).clearNextStartedActivities();

        Screens.tap(root, "幻境守望者");
        Intent game = shadowOf(app).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());

        // Earlier downloads may be listed too: delete this game's row.
        View row = Screens.withText(root, "幻境守望者");
        while (row.findViewById(R.id.game_download_delete) == null) row = (View) row.getParent();
        // The loop climbs from the title's view to the nearest ancestor holding a delete button,
        // which is this game's row even when older downloads are listed.
        row.findViewById(R.id.game_download_delete).performClick();
        Screens.waitUntil("the confirmation", () -> !Screens.dialogs().isEmpty(), 5000);
        View confirm = Screens.dialogs().get(0).getWindow().getDecorView();
        assertTrue(Screens.texts(confirm).contains("是否删除该下载游戏？"));
        Screens.tap(confirm, "是的");
        // The row leaves with an animation, so each poll moves the clock 100 ms before reading the
        // texts.
        Screens.waitUntil("the row to go", () -> {
            Screens.advance(100); // the list animates the row out
            return !Screens.texts(root).contains("幻境守望者");
        }, 10000);
        // The deletion must also reach storage: the DAO returns null for the row id.
        assertEquals(null, io(() -> helper.getDao().getById(rowId)));
    }

    /**
     * Runs call on a new single-thread executor and blocks until it finishes. Any failure,
     * including one thrown by the call itself, becomes an AssertionError wrapping it.
     */
    private static <T> T io(Callable<T> call) {
        try {
            return Executors.newSingleThreadExecutor().submit(call).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
