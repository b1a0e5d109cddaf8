/*
 * Implements the cookie DAO against a RoomDatabase. It binds each CookieBody field to a positional
 * SQLite parameter and reads rows back column by column. Both writes, insertCookies and clear, run
 * inside a transaction that commits only if the statement finishes. Reads borrow a pooled query,
 * map each cursor row to a new CookieBody, and release the cursor and the query in finally. The
 * constructor builds the insert adapter and the shared delete statements once, and the methods
 * reuse them for the lifetime of this object.
 */
package app.cookie;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.gartelix.platform.data.api.cookie.CookieBody;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CookieDaoImpl implements CookieDao {
  /**
   * Database that every statement, query and transaction here runs against; it is passed once to
   * the constructor.
   */
  public final RoomDatabase __db;

  /**
   * Compiles the INSERT OR REPLACE statement and binds one CookieBody per execution; insertCookies
   * hands it the whole list.
   */
  public final EntityInsertionAdapter<CookieBody> __insertionAdapterOfCookieBody;

  /**
   * Deletes rows whose expiresAt is below its single bound argument; like the delete-all
   * statement, it must be acquired and then released after use.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteExpired;

  /**
   * Shared statement behind clear(). Acquire and release must pair so the compiled statement can
   * be handed out again.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CookieDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCookieBody = new EntityInsertionAdapter<CookieBody>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes bind indices 1 to 9 used below. A row that conflicts with a
        // unique key of the table replaces the old row instead of making the insert fail.
        return "INSERT OR REPLACE INTO `client_cookie` (`name`,`value`,`expiresAt`,`domain`,`path`,`secure`,`httpOnly`,`persistent`,`hostOnly`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CookieBody value) {
        // A null string is bound as SQL NULL, so a missing name is stored as NULL rather than as
        // text.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue());
        }
        // expiresAt is a primitive long, so it is always bound and is never stored as NULL.
        stmt.bindLong(3, value.getExpiresAt());
        if (value.getDomain() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDomain());
        }
        if (value.getPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPath());
        }
        // SQLite has no boolean type, so each flag is stored as 1 or 0; the readers turn any
        // non-zero value back into true.
        final int _tmp = value.isSecure() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1 = value.isHttpOnly() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2 = value.isPersistent() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        final int _tmp_3 = value.isHostOnly() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
      }
    };
    this.__preparedStmtOfDeleteExpired = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM client_cookie WHERE expiresAt < ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM client_cookie";
        return _query;
      }
    };
  }

  @Override
  public void insertCookies(List<CookieBody> cookies) {
    // Room rejects this blocking call when it is made from inside a coroutine-based transaction.
    // Keep this check before beginTransaction.
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction. If any row throws, endTransaction runs without
    // the success mark and every row of this call is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCookieBody.insert(cookies);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CookieBody> getCookiesByDomain(String domain) {
    final String _sql = "SELECT * FROM client_cookie WHERE domain = ?";
    // Borrows a pooled query with one argument slot. It must go back through release, which the
    // finally below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null domain binds NULL, and domain = NULL is never true in SQL. The result is then an
    // empty list, not the rows with a null domain.
    if (domain == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, domain);
    }
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first. null means no cancellation signal,
    // so the query cannot be cancelled from outside.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name, before the loop. A missing column throws
      // IllegalArgumentException instead of reading the wrong field.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
      final int _cursorIndexOfDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "domain");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfSecure = CursorUtil.getColumnIndexOrThrow(_cursor, "secure");
      final int _cursorIndexOfHttpOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "httpOnly");
      final int _cursorIndexOfPersistent = CursorUtil.getColumnIndexOrThrow(_cursor, "persistent");
      final int _cursorIndexOfHostOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "hostOnly");
      // Sized to the row count; no rows gives an empty list, never null.
      final List<CookieBody> _result = new ArrayList<CookieBody>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CookieBody _item;
        final String _tmpName;
        // A NULL text column maps to a null field, not to an empty string.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        final long _tmpExpiresAt;
        _tmpExpiresAt = _cursor.getLong(_cursorIndexOfExpiresAt);
        final String _tmpDomain;
        if (_cursor.isNull(_cursorIndexOfDomain)) {
          _tmpDomain = null;
        } else {
          _tmpDomain = _cursor.getString(_cursorIndexOfDomain);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final boolean _tmpSecure;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSecure);
        // Any non-zero integer reads as true, so 1 gives true and 0 gives false.
        _tmpSecure = _tmp != 0;
        final boolean _tmpHttpOnly;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHttpOnly);
        _tmpHttpOnly = _tmp_1 != 0;
        final boolean _tmpPersistent;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfPersistent);
        _tmpPersistent = _tmp_2 != 0;
        final boolean _tmpHostOnly;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHostOnly);
        _tmpHostOnly = _tmp_3 != 0;
        // The argument order must match the CookieBody constructor. Both readers build the object
        // the same way, so a change there must be made in each.
        _item = new CookieBody(_tmpName,_tmpValue,_tmpExpiresAt,_tmpDomain,_tmpPath,_tmpSecure,_tmpHttpOnly,_tmpPersistent,_tmpHostOnly);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when the mapping throws, so the cursor is closed and the pooled query is
      // returned.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CookieBody> getAllCookies() {
    // Same row mapping as getCookiesByDomain, but over every row and with no bound argument (slot
    // count 0).
    final String _sql = "SELECT * FROM client_cookie";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
      final int _cursorIndexOfDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "domain");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfSecure = CursorUtil.getColumnIndexOrThrow(_cursor, "secure");
      final int _cursorIndexOfHttpOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "httpOnly");
      final int _cursorIndexOfPersistent = CursorUtil.getColumnIndexOrThrow(_cursor, "persistent");
      final int _cursorIndexOfHostOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "hostOnly");
      final List<CookieBody> _result = new ArrayList<CookieBody>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CookieBody _item;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        final long _tmpExpiresAt;
        _tmpExpiresAt = _cursor.getLong(_cursorIndexOfExpiresAt);
        final String _tmpDomain;
        if (_cursor.isNull(_cursorIndexOfDomain)) {
          _tmpDomain = null;
        } else {
          _tmpDomain = _cursor.getString(_cursorIndexOfDomain);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final boolean _tmpSecure;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSecure);
        _tmpSecure = _tmp != 0;
        final boolean _tmpHttpOnly;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHttpOnly);
        _tmpHttpOnly = _tmp_1 != 0;
        final boolean _tmpPersistent;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfPersistent);
        _tmpPersistent = _tmp_2 != 0;
        final boolean _tmpHostOnly;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHostOnly);
        _tmpHostOnly = _tmp_3 != 0;
        _item = new CookieBody(_tmpName,_tmpValue,_tmpExpiresAt,_tmpDomain,_tmpPath,_tmpSecure,_tmpHttpOnly,_tmpPersistent,_tmpHostOnly);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released after endTransaction inside
    // finally, so it is returned even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; the count of affected rows is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * No type converters are needed because every column is a string, a long or a boolean.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
