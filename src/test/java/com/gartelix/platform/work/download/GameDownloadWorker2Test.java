package com.gartelix.platform.work.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import apiserver.ApiServer;

import app.AppTest;
import app.sdk.SdkInitHelper;

import com.google.gson.JsonObject;
import com.yhjy.app.testing.Backend;
import com.yhjy.app.testing.Screens;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameDownloadWorker2Test {
    /** The start-up's download worker takes the download broadcasts: a report reaches the server, a game task is stored, a delete removes it and its file, even one that got no bytes yet. */
    @Test
    public void theWorkerTakesReportGameAndDeleteTasks() throws IOException {
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        SdkInitHelper.init(app);
        // Broadcasts sent before the worker registers its receiver reach no one, so the test waits
        // for it first.
        Screens.waitUntil("the worker's receiver", () -> AppTest.hasReceiver(app, "com.android.DOWNLOAD_TASK_ACTION"), 10000);
        GameDownloadHelper helper = GameDownloadHelper.Companion.getInstance();
        String host = "http://127.0.0.1:" + ApiServer.port();

        JsonObject reported = ApiServer.data().getAsJsonArray("games").get(1).getAsJsonObject();
        // The game may have no count yet, which counts as 0. The report must raise it by exactly
        // one.
        int downloads = reported.has("downloads") ? reported.get("downloads").getAsInt() : 0;
        helper.sendReportTask(1, 21, host + "/download/game_21.apk");
        Screens.waitUntil("the report", () -> reported.has("downloads") && reported.get("downloads").getAsInt() == downloads + 1, 5000);

        helper.sendGameTask(3, "幻境守望者", "", 2, 32, host + "/download/game_32.apk");
        // A body made from the same values has the same row id as the stored task, so it serves as
        // the lookup key.
        String rowId = GameDownloadBody.Companion.create(3, "幻境守望者", "", 2, 32, host + "/download/game_32.apk").getRowId();
        // The worker stores the task on its own thread, so the test polls. Each read goes off the
        // main thread.
        Screens.waitUntil("the stored task", () -> io(() -> helper.getDao().getById(rowId)) != null, 5000);
        GameDownloadBody stored = io(() -> helper.getDao().getById(rowId));
        assertEquals("幻境守望者", stored.getGameName());

        File started = new File(app.getCacheDir(), "game_32.apk");
        // An empty file is a download that got no bytes yet. The delete must remove it all the
        // same.
        started.createNewFile();
        stored.setFilePath(started.getPath());
        helper.sendBodyTask(stored);
        Screens.waitUntil("the deleted task", () -> io(() -> helper.getDao().getById(rowId)) == null, 10000);
        assertFalse(started.exists());
    }

    private static <T> T io(Callable<T> call) {
        try {
            return Executors.newSingleThreadExecutor().submit(call).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
