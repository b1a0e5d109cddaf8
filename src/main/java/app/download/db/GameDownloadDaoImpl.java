/*
 * Stores and reads download records in the SQLite table game_download through Room, keyed by the
 * string column id. The constructor prepares the statements once, and each write method runs one
 * of them inside its own transaction. Both full-row reads turn cursor rows into GameDownloadBody
 * objects: twelve columns go through the constructor, and id is set afterwards with setRowId.
 * Statements and queries taken from a pool are released in finally blocks, so a failed call does
 * not leak them.
 */
package app.download.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.gartelix.platform.work.download.GameDownloadBody;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO implementation for the {@code game_download} table.
 */
public final class GameDownloadDaoImpl implements GameDownloadDao {
  /**
   * The database shared by every adapter and statement below; each public method checks that it is
   * not inside a suspending transaction before touching it.
   */
  public final RoomDatabase db;
  /**
   * Writes whole rows with INSERT OR REPLACE, so a row that collides on a unique or primary key
   * constraint is replaced rather than raising a conflict error.
   */
  public final EntityInsertionAdapter<GameDownloadBody> insertionAdapter;
  /**
   * Rewrites every column of the row whose id equals the body's rowId; it binds 14 parameters, the
   * 13 columns plus the WHERE key.
   */
  public final EntityDeletionOrUpdateAdapter<GameDownloadBody> updateAdapter;
  /**
   * Shared statements prepared once and reused; each call acquires one, binds it, executes and
   * releases it.
   */
  public final SharedSQLiteStatement deleteStatement;
  public final SharedSQLiteStatement updateStateStatement;
  public final SharedSQLiteStatement updateProgressStatement;
  public GameDownloadDaoImpl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<GameDownloadBody>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the bind indexes in bind below: id is last at 13, the other
        // columns take 1 to 12 in this order.
        return "INSERT OR REPLACE INTO `game_download` (`game_id`,`game_name`,`game_logo`,`platform_id`,`platform_game_id`,`download_url`,`download_state`,`download_progress`,`download_total`,`download_speed`,`file_path`,`file_package_name`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameDownloadBody value) {
        // Numeric fields are bound as longs; each nullable String is checked first because it must
        // be bound with bindNull rather than bindString.
        stmt.bindLong(1, value.getGameId());
        if (value.getGameName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGameName());
        }
        if (value.getGameLogo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGameLogo());
        }
        stmt.bindLong(4, value.getPlatformId());
        stmt.bindLong(5, value.getPlatformGameId());
        if (value.getDownloadUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDownloadUrl());
        }
        stmt.bindLong(7, value.getDownloadState());
        stmt.bindLong(8, value.getDownloadProgress());
        stmt.bindLong(9, value.getDownloadTotal());
        if (value.getDownloadSpeed() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDownloadSpeed());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFilePath());
        }
        if (value.getFilePackageName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFilePackageName());
        }
        // A null rowId stores NULL in id, and such a row cannot later be matched by the `id = ?`
        // lookups in this class, since NULL never compares equal.
        if (value.getRowId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getRowId());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<GameDownloadBody>(__db) {
      @Override
      public String createQuery() {
        // SET id reuses the same rowId as the WHERE key, so id itself never changes here; OR
        // REPLACE deletes any other row that the new values would collide with on a unique
        // constraint.
        return "UPDATE OR REPLACE `game_download` SET `game_id` = ?,`game_name` = ?,`game_logo` = ?,`platform_id` = ?,`platform_game_id` = ?,`download_url` = ?,`download_state` = ?,`download_progress` = ?,`download_total` = ?,`download_speed` = ?,`file_path` = ?,`file_package_name` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameDownloadBody value) {
        stmt.bindLong(1, value.getGameId());
        if (value.getGameName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGameName());
        }
        if (value.getGameLogo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGameLogo());
        }
        stmt.bindLong(4, value.getPlatformId());
        stmt.bindLong(5, value.getPlatformGameId());
        if (value.getDownloadUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDownloadUrl());
        }
        stmt.bindLong(7, value.getDownloadState());
        stmt.bindLong(8, value.getDownloadProgress());
        stmt.bindLong(9, value.getDownloadTotal());
        if (value.getDownloadSpeed() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDownloadSpeed());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFilePath());
        }
        if (value.getFilePackageName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFilePackageName());
        }
        if (value.getRowId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getRowId());
        }
        // Parameter 14 is the WHERE key; a null or unknown rowId updates no row and raises no
        // error.
        if (value.getRowId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRowId());
        }
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM game_download WHERE id =?";
      }
    };
    this.updateStateStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only download_state; progress, speed and the other columns keep their stored
        // values.
        return "UPDATE game_download SET download_state =? WHERE id =?";
      }
    };
    this.updateProgressStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Leaves download_total and the remaining columns untouched, so a progress update never
        // resets the total.
        return "UPDATE game_download SET download_state =?, download_progress =?, download_speed =? WHERE id =?";
      }
    };
  }

  @Override
  public void insert(final GameDownloadBody body) {
    // Fails fast if called from within a Room suspending transaction on this thread, where this
    // blocking path is not allowed.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertionAdapter.insert(body);
      // Marking success before endTransaction commits; if insert throws, this line is skipped and
      // endTransaction rolls the insert back.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final GameDownloadBody body) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The count of updated rows returned by handle is discarded, so a body matching no row
      // passes silently.
      updateAdapter.handle(body);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final String id) {
    db.assertNotSuspendingTransaction();
    // Parameters are bound before the transaction starts; the statement must be released in
    // finally so the shared instance can be reused by the next call.
    final SupportSQLiteStatement stmt = deleteStatement.acquire();
    // A null id binds NULL, and because `id = NULL` is never true, no row is deleted.
    if (id == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, id);
    }
    db.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      // Released only after the transaction ends, whether the delete succeeded or threw.
      deleteStatement.release(stmt);
    }
  }

  @Override
  public void updateState(final String id, final int state) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement stmt = updateStateStatement.acquire();
    // Bind indexes follow the SQL text: state fills SET (1), id fills WHERE (2).
    stmt.bindLong(1, state);
    if (id == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, id);
    }
    db.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      updateStateStatement.release(stmt);
    }
  }

  @Override
  public void updateProgress(final String id, final int state, final long progress,
      final String speed) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement stmt = updateProgressStatement.acquire();
    // Indexes follow SET then WHERE; for example updateProgress("a", 2, 512, "1MB/s") sets state
    // 2, progress 512 and speed "1MB/s" on the row with id "a".
    stmt.bindLong(1, state);
    stmt.bindLong(2, progress);
    // A null speed clears the stored speed to NULL rather than keeping the old value.
    if (speed == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, speed);
    }
    if (id == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, id);
    }
    db.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      updateProgressStatement.release(stmt);
    }
  }

  @Override
  public GameDownloadBody getById(final String id) {
    final String _sql = "SELECT * FROM game_download WHERE id =?";
    // Takes a pooled query sized for one argument; it goes back to the pool in the finally block
    // after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal, so the cursor
    // must be closed here.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Indexes are looked up by name because SELECT * does not fix column order; a missing column
      // throws instead of reading the wrong field.
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfGameName = CursorUtil.getColumnIndexOrThrow(_cursor, "game_name");
      final int _cursorIndexOfGameLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "game_logo");
      final int _cursorIndexOfPlatformId = CursorUtil.getColumnIndexOrThrow(_cursor, "platform_id");
      final int _cursorIndexOfPlatformGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "platform_game_id");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "download_url");
      final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "download_state");
      final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
      final int _cursorIndexOfDownloadTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "download_total");
      final int _cursorIndexOfDownloadSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "download_speed");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfFilePackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_package_name");
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final GameDownloadBody _result;
      // Only the first row is read; when no row matches, the method returns null.
      if (_cursor.moveToFirst()) {
        final int _tmpGameId;
        // game_id, platform ids and state are read as int, progress and total as long, mirroring
        // how they were bound.
        _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
        final String _tmpGameName;
        if (_cursor.isNull(_cursorIndexOfGameName)) {
          _tmpGameName = null;
        } else {
          _tmpGameName = _cursor.getString(_cursorIndexOfGameName);
        }
        final String _tmpGameLogo;
        if (_cursor.isNull(_cursorIndexOfGameLogo)) {
          _tmpGameLogo = null;
        } else {
          _tmpGameLogo = _cursor.getString(_cursorIndexOfGameLogo);
        }
        final int _tmpPlatformId;
        _tmpPlatformId = _cursor.getInt(_cursorIndexOfPlatformId);
        final int _tmpPlatformGameId;
        _tmpPlatformGameId = _cursor.getInt(_cursorIndexOfPlatformGameId);
        final String _tmpDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
          _tmpDownloadUrl = null;
        } else {
          _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        }
        final int _tmpDownloadState;
        _tmpDownloadState = _cursor.getInt(_cursorIndexOfDownloadState);
        final long _tmpDownloadProgress;
        _tmpDownloadProgress = _cursor.getLong(_cursorIndexOfDownloadProgress);
        final long _tmpDownloadTotal;
        _tmpDownloadTotal = _cursor.getLong(_cursorIndexOfDownloadTotal);
        final String _tmpDownloadSpeed;
        if (_cursor.isNull(_cursorIndexOfDownloadSpeed)) {
          _tmpDownloadSpeed = null;
        } else {
          _tmpDownloadSpeed = _cursor.getString(_cursorIndexOfDownloadSpeed);
        }
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        final String _tmpFilePackageName;
        if (_cursor.isNull(_cursorIndexOfFilePackageName)) {
          _tmpFilePackageName = null;
        } else {
          _tmpFilePackageName = _cursor.getString(_cursorIndexOfFilePackageName);
        }
        // The constructor takes the twelve non-key columns, so id has to be applied afterwards
        // through setRowId.
        _result = new GameDownloadBody(_tmpGameId,_tmpGameName,_tmpGameLogo,_tmpPlatformId,_tmpPlatformGameId,_tmpDownloadUrl,_tmpDownloadState,_tmpDownloadProgress,_tmpDownloadTotal,_tmpDownloadSpeed,_tmpFilePath,_tmpFilePackageName);
        final String _tmpRowId;
        if (_cursor.isNull(_cursorIndexOfRowId)) {
          _tmpRowId = null;
        } else {
          _tmpRowId = _cursor.getString(_cursorIndexOfRowId);
        }
        // Without this call the returned body would carry no id, and a later update would match no
        // row.
        _result.setRowId(_tmpRowId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GameDownloadBody> getAll() {
    final String _sql = "SELECT * FROM game_download";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfGameName = CursorUtil.getColumnIndexOrThrow(_cursor, "game_name");
      final int _cursorIndexOfGameLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "game_logo");
      final int _cursorIndexOfPlatformId = CursorUtil.getColumnIndexOrThrow(_cursor, "platform_id");
      final int _cursorIndexOfPlatformGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "platform_game_id");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "download_url");
      final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "download_state");
      final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
      final int _cursorIndexOfDownloadTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "download_total");
      final int _cursorIndexOfDownloadSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "download_speed");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfFilePackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_package_name");
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Presized to the row count so the list does not grow while the rows are copied.
      final List<GameDownloadBody> _result = new ArrayList<GameDownloadBody>(_cursor.getCount());
      // The cursor starts before the first row, so this loop visits every row; an empty table
      // yields an empty list, never null.
      while (_cursor.moveToNext()) {
        final GameDownloadBody _item;
        final int _tmpGameId;
        _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
        final String _tmpGameName;
        if (_cursor.isNull(_cursorIndexOfGameName)) {
          _tmpGameName = null;
        } else {
          _tmpGameName = _cursor.getString(_cursorIndexOfGameName);
        }
        final String _tmpGameLogo;
        if (_cursor.isNull(_cursorIndexOfGameLogo)) {
          _tmpGameLogo = null;
        } else {
          _tmpGameLogo = _cursor.getString(_cursorIndexOfGameLogo);
        }
        final int _tmpPlatformId;
        _tmpPlatformId = _cursor.getInt(_cursorIndexOfPlatformId);
        final int _tmpPlatformGameId;
        _tmpPlatformGameId = _cursor.getInt(_cursorIndexOfPlatformGameId);
        final String _tmpDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
          _tmpDownloadUrl = null;
        } else {
          _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        }
        final int _tmpDownloadState;
        _tmpDownloadState = _cursor.getInt(_cursorIndexOfDownloadState);
        final long _tmpDownloadProgress;
        _tmpDownloadProgress = _cursor.getLong(_cursorIndexOfDownloadProgress);
        final long _tmpDownloadTotal;
        _tmpDownloadTotal = _cursor.getLong(_cursorIndexOfDownloadTotal);
        final String _tmpDownloadSpeed;
        if (_cursor.isNull(_cursorIndexOfDownloadSpeed)) {
          _tmpDownloadSpeed = null;
        } else {
          _tmpDownloadSpeed = _cursor.getString(_cursorIndexOfDownloadSpeed);
        }
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        final String _tmpFilePackageName;
        if (_cursor.isNull(_cursorIndexOfFilePackageName)) {
          _tmpFilePackageName = null;
        } else {
          _tmpFilePackageName = _cursor.getString(_cursorIndexOfFilePackageName);
        }
        _item = new GameDownloadBody(_tmpGameId,_tmpGameName,_tmpGameLogo,_tmpPlatformId,_tmpPlatformGameId,_tmpDownloadUrl,_tmpDownloadState,_tmpDownloadProgress,_tmpDownloadTotal,_tmpDownloadSpeed,_tmpFilePath,_tmpFilePackageName);
        final String _tmpRowId;
        if (_cursor.isNull(_cursorIndexOfRowId)) {
          _tmpRowId = null;
        } else {
          _tmpRowId = _cursor.getString(_cursorIndexOfRowId);
        }
        _item.setRowId(_tmpRowId);
        // Rows are added in cursor order; the query has no ORDER BY, so no particular order is
        // guaranteed.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getDownloadState(final String id) {
    final String _sql = "SELECT download_state FROM game_download WHERE id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // Index 0 is safe because download_state is the only selected column.
        _result = _cursor.getInt(0);
      } else {
        // A missing row yields 0, which callers cannot tell apart from a stored state of 0.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The entity needs no type converters, so an empty list is returned.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
