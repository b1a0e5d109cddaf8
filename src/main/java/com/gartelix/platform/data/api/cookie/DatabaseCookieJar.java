/*
 * Bridges OkHttp's cookie handling to a Room DAO. saveFromResponse copies every cookie of a
 * response into CookieBody rows and writes them in one insert. loadForRequest reads back all
 * stored rows, skips expired ones, rebuilds OkHttp cookies through toCookie and keeps those that
 * match the request URL. Both paths reach the DAO through getCookieDao, which looks up the
 * CookieDatabase singleton on each call.
 */
package com.gartelix.platform.data.api.cookie;

import java.util.ArrayList;
import java.util.List;

import app.cookie.CookieDao;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Keeps the API client's cookies in CookieDatabase, so a session outlives the process. Expired
 * cookies are not sent.
 */
public final class DatabaseCookieJar implements CookieJar {

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        List<CookieBody> bodies = new ArrayList<>(cookies.size());
        for (Cookie cookie : cookies) {
            bodies.add(new CookieBody(cookie.name(), cookie.value(), cookie.expiresAt(), cookie.domain(), cookie.path(),
                    cookie.secure(), cookie.httpOnly(), cookie.persistent(), cookie.hostOnly()));
        }
        getCookieDao().insertCookies(bodies);
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        long now = System.currentTimeMillis();
        List<Cookie> cookies = new ArrayList<>();
        for (CookieBody body : getCookieDao().getAllCookies()) {
            // An expiry equal to now still passes; only strictly earlier times are skipped, and
            // skipped rows are not deleted here.
            if (body.getExpiresAt() < now) {
                continue;
            }
            Cookie cookie = toCookie(body);
            if (cookie.matches(url)) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }

    private static Cookie toCookie(CookieBody body) {
        Cookie.Builder builder = new Cookie.Builder()
                .name(body.getName())
                .value(body.getValue() == null ? "" : body.getValue())
                .path(body.getPath());
        // hostOnlyDomain restores an exact-host cookie, while domain() would also match
        // subdomains.
        if (body.isHostOnly()) {
            builder.hostOnlyDomain(body.getDomain());
        } else {
            builder.domain(body.getDomain());
        }
        // A session cookie keeps OkHttp's far-future expiry and is not marked persistent.
        if (body.isPersistent()) {
            builder.expiresAt(body.getExpiresAt());
        }
        if (body.isSecure()) {
            builder.secure();
        }
        if (body.isHttpOnly()) {
            builder.httpOnly();
        }
        return builder.build();
    }

    private static CookieDao getCookieDao() {
        return CookieDatabase.getInstance().getCookieDao();
    }
}
