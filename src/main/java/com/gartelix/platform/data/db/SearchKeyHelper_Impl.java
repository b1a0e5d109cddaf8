/*
 * Keeps a small Room database with one search_key table, whose rows hold an auto-increment id, a
 * nullable text key and a non-null integer date. createOpenHelper wraps a delegate that creates,
 * drops, opens and checks that table in a RoomOpenHelper, and passes it to the SQLite open helper
 * factory from the configuration. createInvalidationTracker watches the same table so observers
 * hear of writes. getDao builds one SearchKeyDaoImpl per database object and reuses it, and
 * clearAllTables empties the table and then compacts the file.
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

import app.data.dao.SearchKeyDao;
import app.data.dao.SearchKeyDaoImpl;

/**
 * Room implementation of SearchKeyHelper ("search_cache.db"): the search_key table.
 */
public final class SearchKeyHelper_Impl extends SearchKeyHelper {
  /**
   * Volatile so that the read outside the lock in getDao sees an instance fully built by another
   * thread, which the double-checked locking there relies on.
   */
  private volatile SearchKeyDaoImpl _searchKeyDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 and the identity hash passed after the delegate are compared by RoomOpenHelper
    // with what the file stores, to choose between creating, migrating or refusing to open the
    // database.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public final void createAllTables(SupportSQLiteDatabase _db) {
        // These column definitions must match onValidateSchema exactly; changing one without the
        // other makes validation fail on the next migration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `search_key` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT, `date` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row in room_master_table holds the identity hash, which must equal the first
        // hash given to RoomOpenHelper so a later open can detect a schema that no longer matches
        // this code.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '519e99546325700c1a36c9257040ac3b')");
      }

      @Override
      public final void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `search_key`");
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
        // The open connection is stored and change tracking starts on it before any registered
        // callback hears that the database is open.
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
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public final void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are name, type, NOT NULL flag, primary-key position and default value;
        // for example id is INTEGER, NOT NULL, position 1, while key is nullable TEXT with
        // position 0.
        final HashMap<String, TableInfo.Column> _columnsSearchKey = new HashMap<String, TableInfo.Column>(3);
        _columnsSearchKey.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchKey.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchKey.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchKey = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchKey = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchKey = new TableInfo("search_key", _columnsSearchKey, _foreignKeysSearchKey, _indicesSearchKey);
        final TableInfo _existingSearchKey = TableInfo.read(_db, "search_key");
        // Any difference, such as key becoming NOT NULL or an added index, returns false and Room
        // then refuses to open with this Expected/Found text.
        if (!_infoSearchKey.equals(_existingSearchKey)) {
          return new RoomOpenHelper.ValidationResult(false, "search_key(com.gartelix.platform.data.model.SearchKeyBody).\n"
                  + " Expected:\n" + _infoSearchKey + "\n"
                  + " Found:\n" + _existingSearchKey);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "519e99546325700c1a36c9257040ac3b", "14c7b273f291d242bfb390598cd1c3a4");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory decides which SQLite implementation backs the helper; the file name is taken
    // from configuration.name.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "search_key");
  }

  @Override
  public final void clearAllTables() {
    // Rejects calls from the main thread, because the delete, checkpoint and VACUUM all do disk
    // work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `search_key`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint copies logged pages back into the main file so the VACUUM that
      // follows can shrink it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so when the caller already holds an outer one,
      // only the delete happens and it commits with that outer transaction.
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
    _typeConvertersMap.put(SearchKeyDao.class, SearchKeyDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public final SearchKeyDao getDao() {
    // The fast path skips the lock once the DAO exists; the second check under the lock stops two
    // racing threads from each building one, so every caller gets the same instance.
    if (_searchKeyDao != null) {
      return _searchKeyDao;
    } else {
      synchronized(this) {
        if(_searchKeyDao == null) {
          _searchKeyDao = new SearchKeyDaoImpl(this);
        }
        return _searchKeyDao;
      }
    }
  }
}
