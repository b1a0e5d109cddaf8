/*
 * getInstance builds the database lazily with double-checked locking: the volatile field is read
 * once outside the lock and again inside it, so concurrent first callers create only one instance.
 * It uses AppHolder's context. On a version change with no migration, it drops and recreates the
 * table, losing the stored cookies.
 */
package com.gartelix.platform.data.api.cookie;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.AppHolder;
import app.cookie.CookieDao;

/**
 * Room database "client_cookie.db" behind DatabaseCookieJar; the online-service page reads the
 * stored cookies from it too.
 */
@Database(entities = {CookieBody.class}, version = 1, exportSchema = false)
public abstract class CookieDatabase extends RoomDatabase {

    private static volatile CookieDatabase instance;

    public abstract CookieDao getCookieDao();

    public static CookieDatabase getInstance() {
        CookieDatabase database = instance;
        if (database == null) {
            synchronized (CookieDatabase.class) {
                database = instance;
                if (database == null) {
                    database = Room.databaseBuilder(AppHolder.getContext(), CookieDatabase.class, "client_cookie.db")
                            .fallbackToDestructiveMigration()
                            .build();
                    instance = database;
                }
            }
        }
        return database;
    }
}
