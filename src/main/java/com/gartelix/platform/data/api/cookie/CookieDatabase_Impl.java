/*
 * Room's builder instantiates this concrete class for CookieDatabase. createOpenHelper supplies
 * the callback that creates, validates and drops client_cookie, createInvalidationTracker
 * registers that table for change notifications, and getCookieDao lazily makes the one
 * CookieDaoImpl. The schema in createAllTables, the columns in onValidateSchema and the fields of
 * CookieBody must all agree.
 */
package com.gartelix.platform.data.api.cookie;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.cookie.CookieDao;
import app.cookie.CookieDaoImpl;

public final class CookieDatabase_Impl extends CookieDatabase {
  private volatile CookieDao _cookieDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 matches the @Database version. A file at another version has no
    // migration, so the destructive fallback runs dropAllTables and then createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Columns mirror CookieBody, with booleans stored as INTEGER and the primary key made of
        // name, domain and path.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `client_cookie` (`name` TEXT NOT NULL, `value` TEXT, `expiresAt` INTEGER NOT NULL, `domain` TEXT NOT NULL, `path` TEXT NOT NULL, `secure` INTEGER NOT NULL, `httpOnly` INTEGER NOT NULL, `persistent` INTEGER NOT NULL, `hostOnly` INTEGER NOT NULL, PRIMARY KEY(`name`, `domain`, `path`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the schema identity hash, which RoomOpenHelper compares on open against the
        // hash passed to it, to detect a changed schema at the same version.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0212b2dba6805ce8aff0d9c7bc4a81f2')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `client_cookie`");
        // mCallbacks holds callbacks added on the builder, if any were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored first so that the invalidation tracker and the builder's onOpen
        // callbacks see it open.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before a migration; this schema has no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // In each Column, the number after the not-null flag is its position in the primary key: 1
        // to 3 for name, domain and path, and 0 for the rest.
        final HashMap<String, TableInfo.Column> _columnsClientCookie = new HashMap<String, TableInfo.Column>(9);
        _columnsClientCookie.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientCookie.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientCookie.put("expiresAt", new TableInfo.Column("expiresAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientCookie.put("domain", new TableInfo.Column("domain", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientCookie.put("path", new TableInfo.Column("path", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientCookie.put("secure", new TableInfo.Column("secure", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientCookie.put("httpOnly", new TableInfo.Column("httpOnly", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientCookie.put("persistent", new TableInfo.Column("persistent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientCookie.put("hostOnly", new TableInfo.Column("hostOnly", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClientCookie = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClientCookie = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClientCookie = new TableInfo("client_cookie", _columnsClientCookie, _foreignKeysClientCookie, _indicesClientCookie);
        final TableInfo _existingClientCookie = TableInfo.read(_db, "client_cookie");
        // Any difference from the table found in the file fails validation, and the message shows
        // both shapes.
        if (!_infoClientCookie.equals(_existingClientCookie)) {
          return new RoomOpenHelper.ValidationResult(false, "client_cookie(com.gartelix.platform.data.api.cookie.CookieBody).\n"
                  + " Expected:\n" + _infoClientCookie + "\n"
                  + " Found:\n" + _existingClientCookie);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0212b2dba6805ce8aff0d9c7bc4a81f2", "a340959306146e74697e18b0a5a42107");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only client_cookie is observed; there are no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "client_cookie");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed on the builder.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `client_cookie`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the delete, a full WAL checkpoint and then VACUUM, run only when no outer
      // transaction is open, shrink the file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO's converter needs, as CookieDaoImpl reports them.
    _typeConvertersMap.put(CookieDao.class, CookieDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public CookieDao getCookieDao() {
    // The volatile field is read without the lock, and locking on this database guards the single
    // creation.
    if (_cookieDao != null) {
      return _cookieDao;
    } else {
      synchronized(this) {
        if(_cookieDao == null) {
          _cookieDao = new CookieDaoImpl(this);
        }
        return _cookieDao;
      }
    }
  }
}
