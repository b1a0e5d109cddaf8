/*
 * Reads and writes TimestampEntity through Room. insert binds the entity to an INSERT OR REPLACE,
 * update binds it to an UPDATE OR ABORT keyed by id, and getTimestamp reads only the first row.
 * Both adapters are built once in the constructor over the same database. Each write runs inside a
 * transaction that is marked successful only when the statement returns without throwing.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

/**
 * Room implementation of TimestampDao over the single-row timestamp table.
 */
public final class TimestampDao_Impl implements TimestampDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<TimestampEntity> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<TimestampEntity> updateAdapter;

  public TimestampDao_Impl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<TimestampEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert with an id that is already stored overwrite that row. For
        // example, a second insert with id 0 replaces the earlier row instead of failing.
        return "INSERT OR REPLACE INTO `timestamp` (`id`,`local_time`,`server_time`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TimestampEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getLocalTime());
        stmt.bindLong(3, value.getServerTime());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<TimestampEntity>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice: as the new value at position 1 and in the WHERE clause at
        // position 4. For an id of 0, only the two times change. When no row has that id, nothing
        // is updated.
        return "UPDATE OR ABORT `timestamp` SET `id` = ?,`local_time` = ?,`server_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TimestampEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getLocalTime());
        stmt.bindLong(3, value.getServerTime());
        stmt.bindLong(4, value.getId());
      }
    };
  }

  @Override
  public void insert(final TimestampEntity entity) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(entity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void update(final TimestampEntity entity) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle binds the entity and runs the UPDATE once.
      updateAdapter.handle(entity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public TimestampEntity getTimestamp() {
    final String _sql = "SELECT * FROM timestamp LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "local_time");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "server_time");
      final TimestampEntity _result;
      // Only the first row is read. An empty table gives null, not an entity with zeroed times.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final long _tmpLocalTime;
        // Both times are read as long, matching the bindLong writes, so values beyond the int
        // range are kept.
        _tmpLocalTime = _cursor.getLong(_cursorIndexOfLocalTime);
        final long _tmpServerTime;
        _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
        _result = new TimestampEntity(_tmpId,_tmpLocalTime,_tmpServerTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed, because all three columns are integers.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
