/*
 * Keeps a Room database at schema version 3 with one user_detail table, keyed by userId, holding a
 * user's profile, account, level and session fields. createOpenHelper gives a RoomOpenHelper a
 * delegate that creates the table, drops it on destructive migration, records the open connection
 * and checks the table's shape against the expected definition. The invalidation tracker watches
 * user_detail so observers are told when it changes. getUserDao hands out one lazily built
 * UserDetailDao_Impl for the UserDao interface, and clearAllTables deletes every row and then
 * compacts the file.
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

import app.data.dao.UserDao;
import app.data.dao.UserDetailDao_Impl;

/**
 * Room implementation of UserDatabase ("user.db", version 3): the user_detail table.
 */
public final class UserDatabase_Impl extends UserDatabase {
  /**
   * Declared as the implementation type but handed out as UserDao; volatile because getUserDao
   * reads it without holding the lock.
   */
  private volatile UserDetailDao_Impl _userDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 3 is checked against the version stored in the file; an older file is upgraded only
    // through migrations or fallback set in the configuration, and with neither Room will not open
    // it.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public final void createAllTables(SupportSQLiteDatabase _db) {
        // 26 columns with userId as the primary key and no AUTOINCREMENT, so userId values come
        // from the caller; id is a separate NOT NULL integer. All nine INTEGER columns are NOT
        // NULL and all seventeen TEXT columns accept NULL, so the text-typed money, userProfit and
        // userTotalSpend values may be absent.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_detail` (`userId` INTEGER NOT NULL, `id` INTEGER NOT NULL, `username` TEXT, `nickname` TEXT, `mobile` TEXT, `avatar` TEXT, `token` TEXT, `gender` INTEGER NOT NULL, `money` TEXT, `userProfit` TEXT, `score` INTEGER NOT NULL, `realName` TEXT, `idCard` TEXT, `settleRealName` TEXT, `settleAccount` TEXT, `numberCard` TEXT, `level` INTEGER NOT NULL, `userTotalSpend` TEXT, `userLevelTotalAmount` INTEGER NOT NULL, `userLevelTotalImage` TEXT, `noticeRed` INTEGER NOT NULL, `couponCount` INTEGER NOT NULL, `isPromote` INTEGER NOT NULL, `createTime` TEXT, `expireTime` TEXT, `expiresIn` TEXT, PRIMARY KEY(`userId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash written here must equal the first hash passed to RoomOpenHelper; on a
        // later open Room reads it back to see whether the file's schema still matches this code.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9bbe92440a92f68d4b5c91bf468d6c6e')");
      }

      @Override
      public final void dropAllTables(SupportSQLiteDatabase _db) {
        // Reached only on a destructive migration, which discards the stored user row along with
        // the table; each registered callback is told afterwards.
        _db.execSQL("DROP TABLE IF EXISTS `user_detail`");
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
        // The connection is recorded and change tracking started before callbacks run, so an
        // onOpen callback can already use the database.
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
        // Clears full-text-search sync triggers before migrations run, since a migration may
        // rebuild tables they are attached to.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public final void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 26 matches the number of columns. Each entry gives name, type, NOT NULL flag,
        // primary-key position and default: userId is the only column at position 1, and no column
        // has a default.
        final HashMap<String, TableInfo.Column> _columnsUserDetail = new HashMap<String, TableInfo.Column>(26);
        // Must stay in step with the CREATE TABLE statement: adding, renaming or retyping a column
        // here or there alone makes validation fail after a migration.
        _columnsUserDetail.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // gender, score, level, userLevelTotalAmount, noticeRed, couponCount and isPromote are the
        // INTEGER NOT NULL columns; a file where any of them allows NULL does not match.
        _columnsUserDetail.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("money", new TableInfo.Column("money", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("userProfit", new TableInfo.Column("userProfit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("score", new TableInfo.Column("score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("realName", new TableInfo.Column("realName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("idCard", new TableInfo.Column("idCard", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("settleRealName", new TableInfo.Column("settleRealName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("settleAccount", new TableInfo.Column("settleAccount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("numberCard", new TableInfo.Column("numberCard", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("userTotalSpend", new TableInfo.Column("userTotalSpend", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("userLevelTotalAmount", new TableInfo.Column("userLevelTotalAmount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("userLevelTotalImage", new TableInfo.Column("userLevelTotalImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("noticeRed", new TableInfo.Column("noticeRed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("couponCount", new TableInfo.Column("couponCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("isPromote", new TableInfo.Column("isPromote", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("expireTime", new TableInfo.Column("expireTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetail.put("expiresIn", new TableInfo.Column("expiresIn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserDetail = new HashSet<TableInfo.Index>(0);
        // Built with empty foreign-key and index sets, so a file whose user_detail has an index or
        // foreign key also counts as different.
        final TableInfo _infoUserDetail = new TableInfo("user_detail", _columnsUserDetail, _foreignKeysUserDetail, _indicesUserDetail);
        final TableInfo _existingUserDetail = TableInfo.read(_db, "user_detail");
        // A mismatch returns a failed result whose message lists the expected and found tables,
        // and Room then refuses to open the database.
        if (!_infoUserDetail.equals(_existingUserDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "user_detail(app.home.UserDetail).\n"
                  + " Expected:\n" + _infoUserDetail + "\n"
                  + " Found:\n" + _existingUserDetail);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9bbe92440a92f68d4b5c91bf468d6c6e", "26eee3032f97116b09a44b27c4af8428");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configuration's factory picks the SQLite implementation; the callback above gets
    // creation, upgrade and open events for the file named by configuration.name.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only user_detail is watched; there are no shadow tables or views to map onto it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_detail");
  }

  @Override
  public final void clearAllTables() {
    // The delete, WAL checkpoint and VACUUM all touch disk, so calls from the main thread are
    // rejected first.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside a transaction that is marked successful only if it completes, so a
      // failure leaves the rows in place.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `user_detail`");
      super.setTransactionSuccessful();
    } finally {
      // Always runs, so the transaction is closed even when the delete throws.
      super.endTransaction();
      // A full checkpoint moves logged pages into the main file so VACUUM can shrink it
      // afterwards.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // When the caller holds an outer transaction, VACUUM would fail there, so it is skipped and
      // the delete commits with that outer transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, so the spec map goes unread and the list is empty.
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
    // Keyed by the UserDao interface while the converter list comes from UserDetailDao_Impl, which
    // lets Room check at build time that each converter it needs is supplied.
    _typeConvertersMap.put(UserDao.class, UserDetailDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public final UserDao getUserDao() {
    // Double-checked locking: after the first call the unlocked read returns at once, and the
    // second check under synchronized ensures that racing threads share a single
    // UserDetailDao_Impl.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDetailDao_Impl(this);
        }
        return _userDao;
      }
    }
  }
}
