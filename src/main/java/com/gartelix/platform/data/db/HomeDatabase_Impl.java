/*
 * Opens home_index.db for HomeDatabase with four cache tables: home_search, home_banner,
 * home_today_recommend and home_custom_model. createOpenHelper wraps a version 2 RoomOpenHelper
 * delegate whose callbacks create, drop and validate all four tables together and forward
 * lifecycle events to registered callbacks. The invalidation tracker, clearAllTables and the DAO
 * share that same table set, so a table added to createAllTables must also be added to
 * dropAllTables, onValidateSchema, the tracker and the delete list. homeDao lazily creates one
 * HomeDaoImpl per database instance.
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

import app.data.dao.HomeDao;
import app.data.dao.HomeDaoImpl;

/**
 * Room implementation of HomeDatabase ("home_index.db"): one table per cached home section.
 */
public final class HomeDatabase_Impl extends HomeDatabase {
  /**
   * Cached DAO, filled on the first homeDao call; volatile so readers outside the lock see it only
   * once it is fully constructed.
   */
  private volatile HomeDaoImpl _homeDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 2 is the schema version RoomOpenHelper compares with the file's stored version
    // before deciding to create or migrate.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public final void createAllTables(SupportSQLiteDatabase _db) {
        // Tables are created in the same order they are validated and dropped; IF NOT EXISTS
        // leaves any table already present untouched.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `home_search` (`id` INTEGER NOT NULL, `searchName` TEXT, `searchHot` INTEGER NOT NULL, `searchStatus` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `home_banner` (`id` INTEGER NOT NULL, `image` TEXT, `bannerName` TEXT, `bannerUrl` TEXT, `game` TEXT, PRIMARY KEY(`id`))");
        // Unlike the other three tables, this one numbers its own rows: an insert without an id
        // receives the next one, and AUTOINCREMENT keeps ids of deleted rows from being reused.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `home_today_recommend` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `game_list` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `home_custom_model` (`id` INTEGER NOT NULL, `specialImage` TEXT, `specialName` TEXT, `specialSmallName` TEXT, `specialSort` INTEGER NOT NULL, `specialStatus` INTEGER NOT NULL, `specialStatusText` TEXT, `game` TEXT, `topic` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored identity hash must match the one passed to RoomOpenHelper below; Room checks
        // it each time the file opens.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c1e940d0a327afb119c3dbd91c877a56')");
      }

      @Override
      public final void dropAllTables(SupportSQLiteDatabase _db) {
        // All four tables are dropped before callbacks hear of the destructive migration;
        // RoomOpenHelper then rebuilds them through createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `home_search`");
        _db.execSQL("DROP TABLE IF EXISTS `home_banner`");
        _db.execSQL("DROP TABLE IF EXISTS `home_today_recommend`");
        _db.execSQL("DROP TABLE IF EXISTS `home_custom_model`");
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
        // The open database is kept before the tracker initialises on it, and callbacks run last
        // so they find both ready.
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
        // Removes Room's FTS sync triggers before migrations start.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public final void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column records name, SQL type, NOT NULL flag, primary-key position and default;
        // here only id has position 1 and no column has a default.
        final HashMap<String, TableInfo.Column> _columnsHomeSearch = new HashMap<String, TableInfo.Column>(4);
        _columnsHomeSearch.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeSearch.put("searchName", new TableInfo.Column("searchName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeSearch.put("searchHot", new TableInfo.Column("searchHot", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeSearch.put("searchStatus", new TableInfo.Column("searchStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomeSearch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomeSearch = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHomeSearch = new TableInfo("home_search", _columnsHomeSearch, _foreignKeysHomeSearch, _indicesHomeSearch);
        final TableInfo _existingHomeSearch = TableInfo.read(_db, "home_search");
        // Tables are checked in order and the first mismatch returns at once, so a mismatched
        // home_search hides any problem in the tables after it.
        if (!_infoHomeSearch.equals(_existingHomeSearch)) {
          return new RoomOpenHelper.ValidationResult(false, "home_search(com.gartelix.platform.data.model.SearchConfig).\n"
                  + " Expected:\n" + _infoHomeSearch + "\n"
                  + " Found:\n" + _existingHomeSearch);
        }
        // In home_banner only id is NOT NULL; image, the two name columns and game are nullable
        // TEXT.
        final HashMap<String, TableInfo.Column> _columnsHomeBanner = new HashMap<String, TableInfo.Column>(5);
        _columnsHomeBanner.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeBanner.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeBanner.put("bannerName", new TableInfo.Column("bannerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeBanner.put("bannerUrl", new TableInfo.Column("bannerUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeBanner.put("game", new TableInfo.Column("game", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomeBanner = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomeBanner = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHomeBanner = new TableInfo("home_banner", _columnsHomeBanner, _foreignKeysHomeBanner, _indicesHomeBanner);
        final TableInfo _existingHomeBanner = TableInfo.read(_db, "home_banner");
        if (!_infoHomeBanner.equals(_existingHomeBanner)) {
          return new RoomOpenHelper.ValidationResult(false, "home_banner(com.gartelix.platform.data.model.HomeBanner).\n"
                  + " Expected:\n" + _infoHomeBanner + "\n"
                  + " Found:\n" + _existingHomeBanner);
        }
        // id is expected as INTEGER NOT NULL with key position 1; TableInfo does not record
        // AUTOINCREMENT, so only type, nullability and key position are compared.
        final HashMap<String, TableInfo.Column> _columnsHomeTodayRecommend = new HashMap<String, TableInfo.Column>(2);
        _columnsHomeTodayRecommend.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeTodayRecommend.put("game_list", new TableInfo.Column("game_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomeTodayRecommend = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomeTodayRecommend = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHomeTodayRecommend = new TableInfo("home_today_recommend", _columnsHomeTodayRecommend, _foreignKeysHomeTodayRecommend, _indicesHomeTodayRecommend);
        final TableInfo _existingHomeTodayRecommend = TableInfo.read(_db, "home_today_recommend");
        if (!_infoHomeTodayRecommend.equals(_existingHomeTodayRecommend)) {
          return new RoomOpenHelper.ValidationResult(false, "home_today_recommend(app.home.HomeTodayRecommend).\n"
                  + " Expected:\n" + _infoHomeTodayRecommend + "\n"
                  + " Found:\n" + _existingHomeTodayRecommend);
        }
        // home_custom_model has nine columns; specialSort and specialStatus are the only NOT NULL
        // ones besides id.
        final HashMap<String, TableInfo.Column> _columnsHomeCustomModel = new HashMap<String, TableInfo.Column>(9);
        _columnsHomeCustomModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeCustomModel.put("specialImage", new TableInfo.Column("specialImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeCustomModel.put("specialName", new TableInfo.Column("specialName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeCustomModel.put("specialSmallName", new TableInfo.Column("specialSmallName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeCustomModel.put("specialSort", new TableInfo.Column("specialSort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeCustomModel.put("specialStatus", new TableInfo.Column("specialStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeCustomModel.put("specialStatusText", new TableInfo.Column("specialStatusText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeCustomModel.put("game", new TableInfo.Column("game", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeCustomModel.put("topic", new TableInfo.Column("topic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomeCustomModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomeCustomModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHomeCustomModel = new TableInfo("home_custom_model", _columnsHomeCustomModel, _foreignKeysHomeCustomModel, _indicesHomeCustomModel);
        final TableInfo _existingHomeCustomModel = TableInfo.read(_db, "home_custom_model");
        if (!_infoHomeCustomModel.equals(_existingHomeCustomModel)) {
          return new RoomOpenHelper.ValidationResult(false, "home_custom_model(app.home.HomeSpecial).\n"
                  + " Expected:\n" + _infoHomeCustomModel + "\n"
                  + " Found:\n" + _existingHomeCustomModel);
        }
        // Reached only when all four tables match their expected shape.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c1e940d0a327afb119c3dbd91c877a56", "bb1098cab48b5624c80215274a2663bb");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // Created by the configured factory; the callback runs on first access to the readable or
    // writable database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // All four tables are tracked, so observers of any of them are notified when a write touches
    // it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "home_search","home_banner","home_today_recommend","home_custom_model");
  }

  @Override
  public final void clearAllTables() {
    // Fails fast on the main thread unless main-thread queries were enabled.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The four deletes share one transaction, so a failure part-way leaves all four tables as
      // they were.
      _db.execSQL("DELETE FROM `home_search`");
      _db.execSQL("DELETE FROM `home_banner`");
      _db.execSQL("DELETE FROM `home_today_recommend`");
      _db.execSQL("DELETE FROM `home_custom_model`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // With the transaction closed, a full WAL checkpoint and then VACUUM shrink the file; VACUUM
      // is skipped if a caller's outer transaction is still open, since SQLite forbids it there.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, so moving a file from version 1 relies on migrations or a
    // destructive fallback configured on the builder.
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
    // Registers the converter classes HomeDaoImpl reports, so Room can supply HomeDaoImpl with the
    // converter instances it asks for.
    _typeConvertersMap.put(HomeDao.class, HomeDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public final HomeDao homeDao() {
    // Double-checked locking: the unlocked check serves every call after the first, and the check
    // under the lock keeps two racing threads to one instance.
    if (_homeDao != null) {
      return _homeDao;
    } else {
      synchronized(this) {
        if(_homeDao == null) {
          _homeDao = new HomeDaoImpl(this);
        }
        return _homeDao;
      }
    }
  }
}
