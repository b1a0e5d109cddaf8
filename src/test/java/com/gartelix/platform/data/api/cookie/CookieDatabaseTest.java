/*
 * Stores one cookie for a domain through the cookie DAO on a background thread, because Room
 * rejects main-thread queries by default, then reads its value back by that domain.
 */
package com.gartelix.platform.data.api.cookie;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CookieDatabaseTest {
    @Test
    public void aCookieIsStoredAndReadBackByDomain() throws Exception {
        CookieDatabase db = CookieDatabase.getInstance();
        String value = Executors.newSingleThreadExecutor().submit(() -> {
            db.getCookieDao().insertCookies(List.of(new CookieBody("sid", "abc", Long.MAX_VALUE, "service-desk.example", "/", false, true, true, true)));
            return db.getCookieDao().getCookiesByDomain("service-desk.example").get(0).getValue();
        }).get();
        assertEquals("abc", value);
    }
}
