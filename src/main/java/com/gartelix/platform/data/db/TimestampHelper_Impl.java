/*
 * Keeps a Room database with a timestamp table whose rows pair an integer id with two non-null
 * integer times, local_time and server_time. createOpenHelper gives a RoomOpenHelper a delegate
 * that creates, drops, opens and checks that table, then builds the SQLite helper from the
 * configuration's factory. The invalidation tracker watches only timestamp. getDao returns one
 * lazily built TimestampDao_Impl shared by all callers, and clearAllTables deletes every row
 * before compacting the file.
 */
package com.gartelix.platform.data.db;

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

import app.data.dao.TimestampDao;
import app.data.dao.TimestampDao_Impl;

/**
 * Room implementation of TimestampHelper ("timestamp_cache.db"): the single-row timestamp table.
 */
public final class TimestampHelper_Impl extends TimestampHelper {
  /**
   * Volatile so that getDao's unlocked first read sees a DAO completely built on another thread.
   */
  private volatile TimestampDao_Impl _timestampDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1; RoomOpenHelper compares it and the identity hash given after the delegate
    // with the values stored in the file when it decides whether to create or migrate.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public final void createAllTables(SupportSQLiteDatabase _db) {
        // id is the primary key without AUTOINCREMENT, so each row's id comes from the caller and
        // two rows can never share one; all three columns are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `timestamp` (`id` INTEGER NOT NULL, `local_time` INTEGER NOT NULL, `server_time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash in a fixed row of room_master_table; it must match the first
        // hash passed to RoomOpenHelper or a later open reports the schema as changed.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd58a4db0e9389e00e0e494fd6d756249')");
      }

      @Override
      public final void dropAllTables(SupportSQLiteDatabase _db) {
        // Used only for a destructive migration: the table is dropped and each registered callback
        // is then told that its data was lost.
        _db.execSQL("DROP TABLE IF EXISTS `timestamp`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public final void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public final void onOpen(SupportSQLiteDatabase _db) {
        // The connection is kept and change tracking set up on it before any callback runs, so
        // callbacks see an open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public final void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration and removes full-text-search sync triggers from the existing
        // file.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public final void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape of timestamp: id at primary-key position 1, the two time columns at
        // position 0, all INTEGER and NOT NULL, with no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsTimestamp = new HashMap<String, TableInfo.Column>(3);
        _columnsTimestamp.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimestamp.put("local_time", new TableInfo.Column("local_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimestamp.put("server_time", new TableInfo.Column("server_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTimestamp = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTimestamp = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTimestamp = new TableInfo("timestamp", _columnsTimestamp, _foreignKeysTimestamp, _indicesTimestamp);
        final TableInfo _existingTimestamp = TableInfo.read(_db, "timestamp");
        // A mismatch with what TableInfo.read finds, such as server_time allowing NULL, yields a
        // failed result carrying both descriptions, and Room then refuses to open.
        if (!_infoTimestamp.equals(_existingTimestamp)) {
          return new RoomOpenHelper.ValidationResult(false, "timestamp(app.data.dao.TimestampEntity).\n"
                  + " Expected:\n" + _infoTimestamp + "\n"
                  + " Found:\n" + _existingTimestamp);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d58a4db0e9389e00e0e494fd6d756249", "09e487008d23a7f22e76e1134ef39cd1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "timestamp");
  }

  @Override
  public final void clearAllTables() {
    // Disk work follows, so calls on the main thread are rejected before anything runs.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `timestamp`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even when the delete throws, so the transaction is always closed before the
      // checkpoint is tried.
      super.endTransaction();
      // Forces the write-ahead log back into the main file so VACUUM can reclaim the freed pages.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // Skipped when an outer transaction is still open, because VACUUM fails inside a
      // transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Links the DAO interface to the converter classes its implementation needs, so Room can check
    // that they are supplied when the database is built.
    _typeConvertersMap.put(TimestampDao.class, TimestampDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public final TimestampDao getDao() {
    // Double-checked locking: the unlocked check serves later calls, and the check inside
    // synchronized ensures that only one TimestampDao_Impl is ever created.
    if (_timestampDao != null) {
      return _timestampDao;
    } else {
      synchronized(this) {
        if(_timestampDao == null) {
          _timestampDao = new TimestampDao_Impl(this);
        }
        return _timestampDao;
      }
    }
  }
}
