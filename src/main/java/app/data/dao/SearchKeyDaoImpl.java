/*
 * Stores search keywords with timestamps in the search_key table through Room. Inserts upsert a
 * whole record, updateDate changes only the timestamp of one id, clear empties the table,
 * getAllSearchKeys lists records newest first, and findByKey returns the first row whose key
 * matches. Writes go through adapters or shared statements inside their own transactions, while
 * reads map cursor rows back into SearchKeyBody objects and return the pooled query when they
 * finish.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.gartelix.platform.data.model.SearchKeyBody;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SearchKeyDaoImpl implements SearchKeyDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<SearchKeyBody> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<SearchKeyBody> updateAdapter;

  private final SharedSQLiteStatement updateDateStatement;

  private final SharedSQLiteStatement clearStatement;

  public SearchKeyDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<SearchKeyBody>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new key; a nonzero id that
        // already exists replaces that row. Example: id 0 with key "x" adds a row, while id 3
        // overwrites row 3.
        return "INSERT OR REPLACE INTO `search_key` (`id`,`key`,`date`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchKeyBody value) {
        stmt.bindLong(1, value.getId());
        if (value.getKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKey());
        }
        // The date is a long and is bound as an integer.
        stmt.bindLong(3, value.getDate());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<SearchKeyBody>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `search_key` SET `id` = ?,`key` = ?,`date` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchKeyBody value) {
        stmt.bindLong(1, value.getId());
        if (value.getKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKey());
        }
        stmt.bindLong(3, value.getDate());
        stmt.bindLong(4, value.getId());
      }
    };
    this.updateDateStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE search_key SET date =? where id=?";
        return _query;
      }
    };
    this.clearStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM search_key";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SearchKeyBody keyBody) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(keyBody);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void updateDate(final int id, final long date) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateDateStatement.acquire();
    // Bind positions follow the SQL text: date is placeholder 1 and id is placeholder 2. An id
    // with no row updates nothing and raises no error.
    _stmt.bindLong(1, date);
    _stmt.bindLong(2, id);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // The statement goes back to its shared slot only after the transaction ends.
      updateDateStatement.release(_stmt);
    }
  }

  @Override
  public void clear() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = clearStatement.acquire();
    database.beginTransaction();
    try {
      // Deletes every keyword row in one transaction.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      clearStatement.release(_stmt);
    }
  }

  @Override
  public List<SearchKeyBody> getAllSearchKeys() {
    // DESC puts the largest timestamp first, so a date of 200 is listed before 100.
    final String _sql = "SELECT * FROM search_key ORDER BY date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final List<SearchKeyBody> _result = new ArrayList<SearchKeyBody>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchKeyBody _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final long _tmpDate;
        // Dates are read with getLong to keep the full timestamp range.
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        _item = new SearchKeyBody(_tmpId,_tmpKey,_tmpDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SearchKeyBody findByKey(final String key) {
    // The column name is backquoted because KEY is an SQL keyword.
    final String _sql = "SELECT * FROM search_key WHERE `key` =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key is bound as NULL, and since `key` = NULL is never true in SQL, the lookup then
    // finds no row and returns null.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final SearchKeyBody _result;
      // Only the first matching row is used; if several rows share a key, the rest are ignored.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        _result = new SearchKeyBody(_tmpId,_tmpKey,_tmpDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
