/*
 * Builds the SQLite open helper for CategoryDatabase and supplies its DAO. createOpenHelper wraps
 * a RoomOpenHelper delegate at schema version 1 whose callbacks create, drop and check
 * category_tab, record the open database and forward each lifecycle event to the registered
 * callbacks. The invalidation tracker watches category_tab, clearAllTables empties it, and
 * categoryDao lazily builds one CategoryDao_Impl bound to this database.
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

import app.data.dao.CategoryDao;
import app.data.dao.CategoryDao_Impl;

/**
 * Room implementation of CategoryDatabase ("category.db"): the category_tab table.
 */
public final class CategoryDatabase_Impl extends CategoryDatabase {
  /**
   * Stays null until the first categoryDao call; volatile so the unlocked read there sees a fully
   * built instance.
   */
  private volatile CategoryDao_Impl _categoryDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper compares the delegate's version 1 with the file's stored version to decide
    // whether to create the tables or run migrations.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public final void createAllTables(SupportSQLiteDatabase _db) {
        // Column types and nullability here must agree with onValidateSchema: integers NOT NULL,
        // avatar and name nullable, id the sole primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `category_tab` (`avatar` TEXT, `id` INTEGER NOT NULL, `name` TEXT, `selected` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The string stored here equals the identity hash passed to RoomOpenHelper below; on a
        // later open Room compares the two and refuses a file whose stored value differs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'afb03385adabbf3425942a2780da51a4')");
      }

      @Override
      public final void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `category_tab`");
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
        // mDatabase is set before the tracker is initialised and the callbacks run, so both can
        // already query through this database.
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
        // Builds the expected shape from the entity: each Column gives name, type, NOT NULL flag,
        // primary-key position (1 only for id) and no default, and the empty foreign-key and index
        // sets mean none may exist.
        final HashMap<String, TableInfo.Column> _columnsCategoryTab = new HashMap<String, TableInfo.Column>(6);
        _columnsCategoryTab.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTab.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTab.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTab.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTab.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTab.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategoryTab = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategoryTab = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategoryTab = new TableInfo("category_tab", _columnsCategoryTab, _foreignKeysCategoryTab, _indicesCategoryTab);
        final TableInfo _existingCategoryTab = TableInfo.read(_db, "category_tab");
        // TableInfo equality compares columns, keys and indices, so a migration that left sort
        // nullable, for example, fails here and the message shows both shapes.
        if (!_infoCategoryTab.equals(_existingCategoryTab)) {
          return new RoomOpenHelper.ValidationResult(false, "category_tab(com.gartelix.platform.data.model.CategoryType).\n"
                  + " Expected:\n" + _infoCategoryTab + "\n"
                  + " Found:\n" + _existingCategoryTab);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "afb03385adabbf3425942a2780da51a4", "947e4033a2c038d51cd7f0d89706df36");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration; a null name yields an in-memory database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "category_tab");
  }

  @Override
  public final void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, because the delete
    // and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `category_tab`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes pending pages back; VACUUM runs
      // only when no outer transaction is still open, since SQLite refuses VACUUM inside one, e.g.
      // when this call is nested in runInTransaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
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
    // Lists the converter classes CategoryDao_Impl needs, so Room can check that the builder
    // supplied instances of them.
    _typeConvertersMap.put(CategoryDao.class, CategoryDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public final CategoryDao categoryDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // null check inside stops two threads from each building one.
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDao_Impl(this);
        }
        return _categoryDao;
      }
    }
  }
}
