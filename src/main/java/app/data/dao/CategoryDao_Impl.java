/*
 * Maps CategoryType objects to and from the category_tab table through Room statements. insertAll
 * binds each entity to an INSERT OR REPLACE statement, clear runs one shared DELETE statement, and
 * all reads the rows back through a cursor. The insertion adapter and the delete statement are
 * built once in the constructor and reused on each call. Every method works on the database passed
 * in and first asserts that it is not inside a suspending transaction.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.gartelix.platform.data.model.CategoryType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of CategoryDao over the category_tab table. Writes run in a transaction;
 * reads release their pooled query in a finally block.
 */
public final class CategoryDao_Impl implements CategoryDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<CategoryType> insertionAdapter;

  private final SharedSQLiteStatement clearStatement;

  public CategoryDao_Impl(RoomDatabase __db) {
    this.database = __db;
    // Values are bound in the order of the INSERT column list: avatar 1, id 2, name 3, selected 4,
    // sort 5, status 6. A change to that list must shift these indexes with it.
    this.insertionAdapter = new EntityInsertionAdapter<CategoryType>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `category_tab` (`avatar`,`id`,`name`,`selected`,`sort`,`status`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryType value) {
        // Null avatar and name values are bound as SQL NULL instead of going through bindString.
        if (value.getAvatar() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAvatar());
        }
        stmt.bindLong(2, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        // The boolean is stored as an integer: true is written as 1 and false as 0.
        final int _tmp = value.selected ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.getSort());
        stmt.bindLong(6, value.getStatus());
      }
    };
    this.clearStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM category_tab";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<CategoryType> categories) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // With REPLACE, an entity whose key already exists overwrites the stored row instead of
      // failing.
      insertionAdapter.insert(categories);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void clear() {
    database.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and handed back in the finally block
    // after the transaction ends, so it can be reused even when the delete throws.
    final SupportSQLiteStatement _stmt = clearStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      clearStatement.release(_stmt);
    }
  }

  @Override
  public List<CategoryType> all() {
    final String _sql = "SELECT * FROM category_tab";
    // The query has no ? placeholders, so zero bind arguments are asked for.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    // The false and null arguments mean the cursor is not copied and no cancellation signal is
    // passed.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop, so the column order of SELECT
      // * does not matter, and a missing column throws.
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // The list is sized to the row count up front.
      final List<CategoryType> _result = new ArrayList<CategoryType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CategoryType _item;
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        // The constructor takes the values in the order id, name, avatar, sort, status, which is
        // not the column order. selected is then set on the field after the object is built.
        _item = new CategoryType(_tmpId,_tmpName,_tmpAvatar,_tmpSort,_tmpStatus);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSelected);
        // Any non-zero value reads as true: a stored 1 gives true and a stored 0 gives false.
        _item.selected = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed, because every column is a string or an integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
