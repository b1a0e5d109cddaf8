/*
 * Room reads and writes this immutable holder. Every field is set once by the constructor and
 * exposed through a getter that Room matches to a column by name. Because name, domain and path
 * form the composite primary key, two cookies sharing all three cannot both be stored.
 */
package com.gartelix.platform.data.api.cookie;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/**
 * One stored cookie of the API client, a row of client_cookie; name, domain and path identify it.
 */
@Entity(tableName = "client_cookie", primaryKeys = {"name", "domain", "path"})
public final class CookieBody {

    @NonNull
    private final String name;

    // Only value may be null; the other text columns are NOT NULL in the table.
    private final String value;

    // expiresAt and the four flags are primitives, so their columns are never null.
    private final long expiresAt;

    @NonNull
    private final String domain;

    @NonNull
    private final String path;

    private final boolean secure;

    private final boolean httpOnly;

    private final boolean persistent;

    private final boolean hostOnly;

    public CookieBody(@NonNull String name, String value, long expiresAt, @NonNull String domain, @NonNull String path, boolean secure, boolean httpOnly, boolean persistent, boolean hostOnly) {
        this.name = name;
        this.value = value;
        this.expiresAt = expiresAt;
        this.domain = domain;
        this.path = path;
        this.secure = secure;
        this.httpOnly = httpOnly;
        this.persistent = persistent;
        this.hostOnly = hostOnly;
    }

    @NonNull
    public final String getName() {
        return this.name;
    }

    public final String getValue() {
        return this.value;
    }

    public final long getExpiresAt() {
        return this.expiresAt;
    }

    @NonNull
    public final String getDomain() {
        return this.domain;
    }

    @NonNull
    public final String getPath() {
        return this.path;
    }

    public final boolean isSecure() {
        return this.secure;
    }

    public final boolean isHttpOnly() {
        return this.httpOnly;
    }

    public final boolean isPersistent() {
        return this.persistent;
    }

    public final boolean isHostOnly() {
        return this.hostOnly;
    }
}
