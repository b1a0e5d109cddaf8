/*
 * Writes one row into each local store and reads it back. One test covers the category, home
 * search-config, search-key and timestamp databases. The other covers the user store after a
 * backend login and then the game download store. Each DAO call goes through io, which runs it on
 * a new single-thread executor, waits for the result and turns any failure into an AssertionError.
 */
package com.gartelix.platform.data.db;

import static org.junit.Assert.assertEquals;

import app.data.dao.TimestampEntity;

import com.gartelix.platform.data.model.CategoryType;
import com.gartelix.platform.data.model.SearchConfig;
import com.gartelix.platform.data.model.SearchKeyBody;
import com.gartelix.platform.work.download.GameDownloadBody;
import com.gartelix.platform.work.download.GameDownloadHelper;
import com.yhjy.app.testing.Backend;
import com.yhjy.app.testing.Session;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each of the app's Room databases opens and stores and reads back a row (off the main thread, as the app does). */
@RunWith(RobolectricTestRunner.class)
public class DatabasesTest {
    @Test
    public void categoryHomeSearchAndTimestampCachesKeepARow() {
        CategoryDatabase categories = CategoryDatabase.Companion.getInstance();
        assertEquals("休闲益智", io(() -> {
            categories.categoryDao().insertAll(List.of(new CategoryType(77, "休闲益智", "", 1, 1)));
            return find(categories.categoryDao().all(), 77).getName();
        }));

        HomeDatabase home = HomeDatabase.Companion.getInstance();
        assertEquals("仙侠", io(() -> {
            home.homeDao().insertSearchConfigs(List.of(new SearchConfig(88, "仙侠", 1, 1)));
            // Scans all configs for id 88 and returns null when it is absent, which then fails the
            // assertEquals.
            for (SearchConfig c : home.homeDao().getSearchConfigs()) if (c.getSearchId() == 88) return c.getSearchName();
            return null;
        }));

        SearchKeyHelper search = SearchKeyHelper.Companion.getDatabase();
        // The cast unboxes the generic result so the long overload of assertEquals compares plain
        // numbers.
        assertEquals(123L, (long) io(() -> {
            search.getDao().insert(new SearchKeyBody(0, "机甲风暴", 123L));
            return search.getDao().findByKey("机甲风暴").getDate();
        }));

        TimestampHelper timestamps = TimestampHelper.Companion.getDatabase();
        assertEquals(1797000000000L, (long) io(() -> {
            timestamps.getDao().insert(new TimestampEntity(0, 1L, 1797000000000L));
            return timestamps.getDao().getTimestamp().getServerTime();
        }));
    }

    @Test
    public void userAndDownloadStoresKeepARow() {
        Backend.start();
        Session.login();
        // Reads the nickname that the login stored for the backend's account.
        assertEquals("星河旅人", UserDatabase.Companion.getInstance().getNickname());

        GameDownloadHelper downloads = GameDownloadHelper.Companion.getInstance();
        GameDownloadBody body = GameDownloadBody.Companion.create(2, "剑影流光", "", 1, 21, "http://127.0.0.1/download/game_21.apk");
        // The state is set before insert, so the read-back checks that insert keeps it. getRowId
        // is read after the insert, inside the same task.
        body.setDownloadState(4);
        assertEquals(4, (int) io(() -> {
            downloads.getDao().insert(body);
            return downloads.getDao().getById(body.getRowId()).getDownloadState();
        }));
    }

    private static CategoryType find(List<CategoryType> all, int id) {
        for (CategoryType c : all) if (c.getId() == id) return c;
        return null;
    }

    static <T> T io(Callable<T> call) {
        try {
            // get() waits for the task. Its ExecutionException or an interrupt is wrapped in
            // AssertionError, so callers need no throws clause.
            return Executors.newSingleThreadExecutor().submit(call).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
