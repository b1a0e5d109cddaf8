/*
 * Opens game_download.db for GameDownloadDatabase and hands out its DAO. createOpenHelper builds a
 * RoomOpenHelper around a version 2 delegate, matching the version declared on
 * GameDownloadDatabase, whose callbacks create, drop and verify the single game_download table and
 * forward lifecycle events to registered callbacks. createInvalidationTracker and clearAllTables
 * both work on that one table, and getDownloadDao lazily creates a single GameDownloadDaoImpl
 * shared by all callers.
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
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.download.db.GameDownloadDao;
import app.download.db.GameDownloadDaoImpl;

public final class GameDownloadDatabase_Impl extends GameDownloadDatabase {
  /**
   * Null until getDownloadDao first runs; volatile publishes the instance to threads that read it
   * outside the lock. It is public, so code outside this class can read it directly, where it may
   * still be null.
   */
  public volatile GameDownloadDaoImpl downloadDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 2 must equal the @Database version; when an older file opens, RoomOpenHelper looks
    // for migrations from the stored version, and this class contributes no auto-migrations.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public final void createAllTables(SupportSQLiteDatabase _db) {
        // Every column is NOT NULL, including the text ones, and the primary key is the text
        // column id rather than game_id, so each inserted row needs a non-null string id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `game_download` (`game_id` INTEGER NOT NULL, `game_name` TEXT NOT NULL, `game_logo` TEXT NOT NULL, `platform_id` INTEGER NOT NULL, `platform_game_id` INTEGER NOT NULL, `download_url` TEXT NOT NULL, `download_state` INTEGER NOT NULL, `download_progress` INTEGER NOT NULL, `download_total` INTEGER NOT NULL, `download_speed` TEXT NOT NULL, `file_path` TEXT NOT NULL, `file_package_name` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored hash must equal the identity hash passed below; Room compares them on open
        // and rejects the file if they differ.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5d563269067154406f28fd9c761aed98')");
      }

      @Override
      public final void dropAllTables(SupportSQLiteDatabase _db) {
        // The table is dropped before callbacks hear of the destructive migration; RoomOpenHelper
        // then recreates it through createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `game_download`");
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
        // Recording the database before initialising the tracker lets the tracker set up its state
        // on this connection; callbacks then see an initialised tracker.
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
        // Clears Room's FTS sync triggers before any migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public final void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected map holds all 13 columns; true marks NOT NULL, and the 1 on id marks it as
        // the first primary-key column.
        final HashMap<String, TableInfo.Column> _columnsGameDownload = new HashMap<String, TableInfo.Column>(13);
        _columnsGameDownload.put("game_id", new TableInfo.Column("game_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameDownload.put("game_name", new TableInfo.Column("game_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameDownload.put("game_logo", new TableInfo.Column("game_logo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameDownload.put("platform_id", new TableInfo.Column("platform_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameDownload.put("platform_game_id", new TableInfo.Column("platform_game_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameDownload.put("download_url", new TableInfo.Column("download_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameDownload.put("download_state", new TableInfo.Column("download_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameDownload.put("download_progress", new TableInfo.Column("download_progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameDownload.put("download_total", new TableInfo.Column("download_total", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameDownload.put("download_speed", new TableInfo.Column("download_speed", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameDownload.put("file_path", new TableInfo.Column("file_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameDownload.put("file_package_name", new TableInfo.Column("file_package_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameDownload.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGameDownload = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGameDownload = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGameDownload = new TableInfo("game_download", _columnsGameDownload, _foreignKeysGameDownload, _indicesGameDownload);
        final TableInfo _existingGameDownload = TableInfo.read(_db, "game_download");
        // Any difference, such as a migration that made download_speed nullable or added an index,
        // makes the open fail with the Expected/Found text.
        if (! _infoGameDownload.equals(_existingGameDownload)) {
          return new RoomOpenHelper.ValidationResult(false, "game_download(com.gartelix.platform.work.download.GameDownloadBody).\n"
                  + " Expected:\n" + _infoGameDownload + "\n"
                  + " Found:\n" + _existingGameDownload);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5d563269067154406f28fd9c761aed98", "8790afbfeffe403b33e5c18063a76fc1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration builds the real helper; the callback above runs when it
    // first opens the file.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers are notified only of writes to game_download; there are no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "game_download");
  }

  @Override
  public final void clearAllTables() {
    // Refuses the main thread unless main-thread queries were allowed.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The delete runs inside a transaction, so it either removes every row or, on failure, none.
      _db.execSQL("DELETE FROM `game_download`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is skipped while an enclosing transaction remains open, because SQLite cannot
      // vacuum inside one; the checkpoint before it still runs.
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
    // GameDownloadDao needs no type converters, so it maps to an empty list.
    _typeConvertersMap.put(GameDownloadDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final GameDownloadDao getDownloadDao() {
    // Returns the cached DAO without locking; only the first callers enter the synchronized block,
    // and the inner check keeps it to one instance.
    if (downloadDao != null) {
      return downloadDao;
    } else {
      synchronized(this) {
        if(downloadDao == null) {
          downloadDao = new GameDownloadDaoImpl(this);
        }
        return downloadDao;
      }
    }
  }
}
