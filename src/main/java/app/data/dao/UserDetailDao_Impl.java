/*
 * Stores and reads the app's user record in the `user_detail` table, converting between table rows
 * and UserDetail objects. Writes take one of three routes: a full-row insert adapter, a full-row
 * update adapter keyed by userId, or one of seven precompiled statements. Six of those statements
 * update one or two columns, and the seventh empties the table. Reads come as a blocking snapshot,
 * a LiveData, a Flow, or blocking single-column lookups. Room's invalidation tracker reruns the
 * LiveData and Flow queries after writes to `user_detail`. The column order in the insert and
 * update SQL must stay in step with the bind indices and with the positional UserDetail
 * constructor.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.home.UserDetail;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Implements UserDao over one Room database. Every write runs as a suspending call inside
 * its own transaction. Every read takes the first row of `user_detail` and ignores any others, so
 * callers treat the table as holding at most one user.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDetailDao_Impl implements UserDao {
  // The one database that every statement is compiled against and every transaction opens on.
  // Writes made through it mark `user_detail` as changed, and that is what reruns the LiveData and
  // Flow queries below.
  public final RoomDatabase database;

  // Writes a whole UserDetail as one row through the INSERT OR REPLACE below. Only insert uses it.
  public final EntityInsertionAdapter<UserDetail> insertionAdapter;

  // Rewrites every column of the row whose userId equals the entity's userId. Only update uses it.
  public final EntityDeletionOrUpdateAdapter<UserDetail> updateAdapter;

  // Each SharedSQLiteStatement compiles its SQL once and hands the same statement back on acquire
  // while it is free. If it is busy, acquire builds a new one. Every user must call release, or
  // the cached statement stays marked busy and later calls keep compiling fresh ones.
  public final SharedSQLiteStatement updateNicknameStatement;

  public final SharedSQLiteStatement updateAvatarStatement;

  public final SharedSQLiteStatement updateMobileStatement;

  // Sets realName and idCard in one statement, so the two columns change together.
  public final SharedSQLiteStatement updateRealNameAndIdCardStatement;

  // Sets settleRealName and settleAccount together in one statement, keyed by userId like the
  // other targeted updates.
  public final SharedSQLiteStatement updateSettleStatement;

  // The only targeted update that writes an integer column.
  public final SharedSQLiteStatement updateScoreStatement;

  // Has no WHERE clause, so it removes every row and leaves the table empty. The readers report an
  // empty table as null.
  public final SharedSQLiteStatement deleteAllStatement;

  // Only builds objects here. The SQL of each adapter and statement is compiled lazily on first
  // acquire, so a broken query surfaces only when its method first runs.
  public UserDetailDao_Impl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<UserDetail>(__db) {
      @Override
      public String createQuery() {
        // Twenty-six columns and twenty-six placeholders. The column order here fixes the bind
        // indices below, so adding or moving a column means changing both in step. With OR
        // REPLACE, a row that clashes on a primary key or unique column is deleted and this one is
        // inserted, instead of the insert failing.
        return "INSERT OR REPLACE INTO `user_detail` (`userId`,`id`,`username`,`nickname`,`mobile`,`avatar`,`token`,`gender`,`money`,`userProfit`,`score`,`realName`,`idCard`,`settleRealName`,`settleAccount`,`numberCard`,`level`,`userTotalSpend`,`userLevelTotalAmount`,`userLevelTotalImage`,`noticeRed`,`couponCount`,`isPromote`,`createTime`,`expireTime`,`expiresIn`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // The adapter calls this with its acquired statement for each entity. Indices are 1-based
      // and follow the column list above.
      @Override
      public void bind(SupportSQLiteStatement stmt, UserDetail value) {
        // Int fields are bound with bindLong, and the int widens without loss; for example, a
        // userId of 42 binds as 42L.
        stmt.bindLong(1, value.getUserId());
        stmt.bindLong(2, value.getId());
        // bindString rejects null, so each nullable String goes through bindNull, which stores SQL
        // NULL for that column.
        if (value.getUsername() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUsername());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNickname());
        }
        if (value.getMobile() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMobile());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAvatar());
        }
        if (value.getToken() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getToken());
        }
        // gender sits at index 8, between token and money, matching its place in the column list.
        stmt.bindLong(8, value.getGender());
        if (value.getMoney() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMoney());
        }
        if (value.getUserProfit() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUserProfit());
        }
        stmt.bindLong(11, value.getScore());
        if (value.getRealName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRealName());
        }
        if (value.getIdCard() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getIdCard());
        }
        if (value.getSettleRealName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSettleRealName());
        }
        if (value.getSettleAccount() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSettleAccount());
        }
        if (value.getNumberCard() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getNumberCard());
        }
        // Indices 17, 19, 21, 22 and 23 hold primitive ints, which cannot be null, so they skip
        // the null check and bind directly.
        stmt.bindLong(17, value.getLevel());
        if (value.getUserTotalSpend() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUserTotalSpend());
        }
        // Index 19 fills the `userLevelTotalAmount` column from getLevelTotalAmount, and index 20
        // fills `userLevelTotalImage` from getLevelTotalImage. Getter and column names differ
        // here, so match them by position, not by spelling.
        stmt.bindLong(19, value.getLevelTotalAmount());
        if (value.getLevelTotalImage() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLevelTotalImage());
        }
        stmt.bindLong(21, value.getNoticeRed());
        stmt.bindLong(22, value.getCouponCount());
        stmt.bindLong(23, value.getIsPromote());
        if (value.getCreateTime() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCreateTime());
        }
        if (value.getExpireTime() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getExpireTime());
        }
        // The last of the twenty-six bindings. It must land on index 26 to line up with the final
        // placeholder in VALUES.
        if (value.getExpiresIn() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getExpiresIn());
        }
      }
    };
    // Used through handle, which acquires the statement, binds the entity, runs the UPDATE and
    // returns the number of changed rows. update discards that count.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<UserDetail>(__db) {
      @Override
      public String createQuery() {
        // Twenty-seven placeholders: twenty-six SET values in column order, then the WHERE key.
        // With OR REPLACE, if the new values clash with a unique or primary key held by another
        // row, SQLite deletes that other row instead of failing.
        return "UPDATE OR REPLACE `user_detail` SET `userId` = ?,`id` = ?,`username` = ?,`nickname` = ?,`mobile` = ?,`avatar` = ?,`token` = ?,`gender` = ?,`money` = ?,`userProfit` = ?,`score` = ?,`realName` = ?,`idCard` = ?,`settleRealName` = ?,`settleAccount` = ?,`numberCard` = ?,`level` = ?,`userTotalSpend` = ?,`userLevelTotalAmount` = ?,`userLevelTotalImage` = ?,`noticeRed` = ?,`couponCount` = ?,`isPromote` = ?,`createTime` = ?,`expireTime` = ?,`expiresIn` = ? WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserDetail value) {
        // Indices 1 to 26 mirror the insert binding exactly, so both must change together when a
        // column is added or moved.
        stmt.bindLong(1, value.getUserId());
        stmt.bindLong(2, value.getId());
        if (value.getUsername() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUsername());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNickname());
        }
        if (value.getMobile() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMobile());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAvatar());
        }
        if (value.getToken() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getToken());
        }
        stmt.bindLong(8, value.getGender());
        if (value.getMoney() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMoney());
        }
        if (value.getUserProfit() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUserProfit());
        }
        stmt.bindLong(11, value.getScore());
        if (value.getRealName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRealName());
        }
        if (value.getIdCard() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getIdCard());
        }
        if (value.getSettleRealName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSettleRealName());
        }
        if (value.getSettleAccount() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSettleAccount());
        }
        if (value.getNumberCard() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getNumberCard());
        }
        stmt.bindLong(17, value.getLevel());
        if (value.getUserTotalSpend() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUserTotalSpend());
        }
        stmt.bindLong(19, value.getLevelTotalAmount());
        if (value.getLevelTotalImage() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLevelTotalImage());
        }
        stmt.bindLong(21, value.getNoticeRed());
        stmt.bindLong(22, value.getCouponCount());
        stmt.bindLong(23, value.getIsPromote());
        if (value.getCreateTime() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCreateTime());
        }
        if (value.getExpireTime() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getExpireTime());
        }
        if (value.getExpiresIn() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getExpiresIn());
        }
        // The 27th placeholder is the WHERE key, bound to the same userId as index 1, so an update
        // cannot move a row to a new userId. For userId 5 it runs SET userId = 5, ... WHERE userId
        // = 5. If no row has that userId, nothing is written and no error is raised.
        stmt.bindLong(27, value.getUserId());
      }
    };
    // Each of the six targeted updates ends with WHERE userId = ?, so the key is the last
    // placeholder. Their methods bind the new values first and the userId after.
    this.updateNicknameStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user_detail SET nickname = ? WHERE userId = ?";
        return _query;
      }
    };
    this.updateAvatarStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user_detail SET avatar = ? WHERE userId = ?";
        return _query;
      }
    };
    this.updateMobileStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user_detail SET mobile = ? WHERE userId = ?";
        return _query;
      }
    };
    // Placeholder 1 is realName, 2 is idCard and 3 is the key. The matching method binds them in
    // that order.
    this.updateRealNameAndIdCardStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user_detail SET realName = ?, idCard = ? WHERE userId = ?";
        return _query;
      }
    };
    this.updateSettleStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user_detail SET settleRealName = ?, settleAccount = ? WHERE userId = ?";
        return _query;
      }
    };
    // The score value and the key are both integers, so the method binds both with bindLong and
    // has no null branch.
    this.updateScoreStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user_detail SET score = ? WHERE userId = ?";
        return _query;
      }
    };
    // Has no placeholders, so its method executes the statement straight after acquire, with
    // nothing to bind.
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_detail";
        return _query;
      }
    };
  }

  // Suspends until the row is written. Seen from Java, it returns either the coroutine suspension
  // marker or the result, and the caller resumes through $completion.
  @Override
  public Object insert(final UserDetail userProfile,
      Continuation<? super Unit> $completion) {
    // The true flag makes Room run the Callable on its transaction dispatcher, which keeps the
    // blocking SQL below off the caller's thread.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit transaction makes the insert commit only after setTransactionSuccessful
        // runs. An exception from the insert skips that call, and endTransaction then rolls the
        // write back.
        database.beginTransaction();
        try {
          // insert acquires the adapter's shared statement, fills it with bind above, executes it
          // and releases it.
          insertionAdapter.insert(userProfile);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // In finally, so the transaction is closed, committed or rolled back, even when the
          // insert throws.
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Replaces every column of the stored row that has this entity's userId. Fields that are null on
  // the entity are written as NULL, not kept from the old row.
  @Override
  public Object update(final UserDetail userProfile,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Any exception here leaves the transaction unmarked, so endTransaction rolls back.
          updateAdapter.handle(userProfile);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Changes only the nickname column of the row with this userId; every other column keeps its
  // value. A null nickname stores SQL NULL.
  @Override
  public Object updateNickname(final int userId, final String nickname,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire returns the cached compiled statement when it is free, or a new one if another
        // call holds it, so concurrent calls do not overwrite each other's bindings.
        final SupportSQLiteStatement _stmt = updateNicknameStatement.acquire();
        int _argIndex = 1;
        // bindString rejects null, hence the explicit bindNull branch for a cleared nickname.
        if (nickname == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, nickname);
        }
        // Placeholder 2 is the WHERE key. For example, updateNickname(7, "abc") binds "abc" at 1
        // and 7L at 2, giving SET nickname = 'abc' WHERE userId = 7.
        _argIndex = 2;
        _stmt.bindLong(_argIndex, userId);
        // Binding happens before the transaction opens; only the execute runs inside it.
        database.beginTransaction();
        try {
          // The returned row count is ignored, so a userId with no matching row finishes normally
          // and nothing changes.
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          // Release comes after endTransaction and sits in finally, so the statement returns to
          // the shared slot even when the update throws.
          updateNicknameStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  // Follows the same acquire, bind, transaction and release sequence as updateNickname, applied to
  // the avatar column. A null avatar stores SQL NULL.
  @Override
  public Object updateAvatar(final int userId, final String avatar,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = updateAvatarStatement.acquire();
        int _argIndex = 1;
        if (avatar == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, avatar);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, userId);
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          updateAvatarStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  // Follows the same acquire, bind, transaction and release sequence as updateNickname, applied to
  // the mobile column. A null mobile stores SQL NULL.
  @Override
  public Object updateMobile(final int userId, final String mobile,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = updateMobileStatement.acquire();
        int _argIndex = 1;
        if (mobile == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, mobile);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, userId);
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          updateMobileStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  // Each string may be null independently. For example, (9, null, "x") clears realName and sets
  // idCard to "x" for userId 9 in one statement.
  @Override
  public Object updateRealNameAndIdCard(final int userId, final String realName,
      final String idCard, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The one acquired statement carries all three bindings until it is released in finally.
        final SupportSQLiteStatement _stmt = updateRealNameAndIdCardStatement.acquire();
        int _argIndex = 1;
        if (realName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, realName);
        }
        _argIndex = 2;
        if (idCard == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, idCard);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, userId);
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          updateRealNameAndIdCardStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  // Writes settleRealName to placeholder 1 and settleAccount to placeholder 2, then userId to 3,
  // inside one transaction, so both columns change together or not at all.
  @Override
  public Object updateSettleAccount(final int userId, final String settleRealName,
      final String settleAccount, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = updateSettleStatement.acquire();
        int _argIndex = 1;
        if (settleRealName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, settleRealName);
        }
        _argIndex = 2;
        if (settleAccount == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, settleAccount);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, userId);
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          updateSettleStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  // Sets score on the row with this userId. Any int, including 0 or a negative value, is stored as
  // given.
  @Override
  public Object updateScore(final int userId, final int score,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = updateScoreStatement.acquire();
        int _argIndex = 1;
        // Both values are primitive ints, so neither has a null branch.
        _stmt.bindLong(_argIndex, score);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, userId);
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          updateScoreStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  // Suspends until every row of user_detail is deleted. On an empty table it changes nothing and
  // still completes normally.
  @Override
  public Object deleteAll(Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Nothing to bind; the statement is executed as acquired.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deleteAllStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  // Blocking read that returns the first row as a UserDetail, or null when the table is empty.
  // Room rejects it on the main thread unless main-thread queries were allowed when the database
  // was built.
  @Override
  public UserDetail getUserDetail() {
    final String _sql = "SELECT * FROM user_detail";
    // Borrows a zero-argument query object from Room's shared pool. The finally block hands it
    // back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Fails fast if this thread is running a suspending Room transaction, so this blocking read is
    // kept out of it.
    database.assertNotSuspendingTransaction();
    // false means the cursor is used as returned instead of being copied into memory first. null
    // means the query has no cancellation signal.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column positions are looked up by name once per call instead of assumed from SELECT *. A
      // column missing from the result makes this throw IllegalArgumentException.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "money");
      final int _cursorIndexOfUserProfit = CursorUtil.getColumnIndexOrThrow(_cursor, "userProfit");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "realName");
      final int _cursorIndexOfIdCard = CursorUtil.getColumnIndexOrThrow(_cursor, "idCard");
      final int _cursorIndexOfSettleRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "settleRealName");
      final int _cursorIndexOfSettleAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "settleAccount");
      final int _cursorIndexOfNumberCard = CursorUtil.getColumnIndexOrThrow(_cursor, "numberCard");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfUserTotalSpend = CursorUtil.getColumnIndexOrThrow(_cursor, "userTotalSpend");
      final int _cursorIndexOfUserLevelTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "userLevelTotalAmount");
      final int _cursorIndexOfUserLevelTotalImage = CursorUtil.getColumnIndexOrThrow(_cursor, "userLevelTotalImage");
      final int _cursorIndexOfNoticeRed = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeRed");
      final int _cursorIndexOfCouponCount = CursorUtil.getColumnIndexOrThrow(_cursor, "couponCount");
      final int _cursorIndexOfIsPromote = CursorUtil.getColumnIndexOrThrow(_cursor, "isPromote");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expireTime");
      final int _cursorIndexOfExpiresIn = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresIn");
      final UserDetail _result;
      // moveToFirst is false on an empty result, which is the only path that yields null. Rows
      // after the first are never read.
      if(_cursor.moveToFirst()) {
        final int _tmpUserId;
        // getInt on an SQL NULL returns 0, so a NULL in an int column comes back as 0 instead of
        // failing.
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpUsername;
        // String columns are checked with isNull first, so a stored NULL becomes a Java null and
        // not an empty string.
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        }
        final String _tmpNickname;
        if (_cursor.isNull(_cursorIndexOfNickname)) {
          _tmpNickname = null;
        } else {
          _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        }
        final String _tmpMobile;
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _tmpMobile = null;
        } else {
          _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        }
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        final int _tmpGender;
        _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        final String _tmpMoney;
        if (_cursor.isNull(_cursorIndexOfMoney)) {
          _tmpMoney = null;
        } else {
          _tmpMoney = _cursor.getString(_cursorIndexOfMoney);
        }
        final String _tmpUserProfit;
        if (_cursor.isNull(_cursorIndexOfUserProfit)) {
          _tmpUserProfit = null;
        } else {
          _tmpUserProfit = _cursor.getString(_cursorIndexOfUserProfit);
        }
        final int _tmpScore;
        _tmpScore = _cursor.getInt(_cursorIndexOfScore);
        final String _tmpRealName;
        if (_cursor.isNull(_cursorIndexOfRealName)) {
          _tmpRealName = null;
        } else {
          _tmpRealName = _cursor.getString(_cursorIndexOfRealName);
        }
        final String _tmpIdCard;
        if (_cursor.isNull(_cursorIndexOfIdCard)) {
          _tmpIdCard = null;
        } else {
          _tmpIdCard = _cursor.getString(_cursorIndexOfIdCard);
        }
        final String _tmpSettleRealName;
        if (_cursor.isNull(_cursorIndexOfSettleRealName)) {
          _tmpSettleRealName = null;
        } else {
          _tmpSettleRealName = _cursor.getString(_cursorIndexOfSettleRealName);
        }
        final String _tmpSettleAccount;
        if (_cursor.isNull(_cursorIndexOfSettleAccount)) {
          _tmpSettleAccount = null;
        } else {
          _tmpSettleAccount = _cursor.getString(_cursorIndexOfSettleAccount);
        }
        final String _tmpNumberCard;
        if (_cursor.isNull(_cursorIndexOfNumberCard)) {
          _tmpNumberCard = null;
        } else {
          _tmpNumberCard = _cursor.getString(_cursorIndexOfNumberCard);
        }
        final int _tmpLevel;
        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        final String _tmpUserTotalSpend;
        if (_cursor.isNull(_cursorIndexOfUserTotalSpend)) {
          _tmpUserTotalSpend = null;
        } else {
          _tmpUserTotalSpend = _cursor.getString(_cursorIndexOfUserTotalSpend);
        }
        final int _tmpUserLevelTotalAmount;
        _tmpUserLevelTotalAmount = _cursor.getInt(_cursorIndexOfUserLevelTotalAmount);
        final String _tmpUserLevelTotalImage;
        if (_cursor.isNull(_cursorIndexOfUserLevelTotalImage)) {
          _tmpUserLevelTotalImage = null;
        } else {
          _tmpUserLevelTotalImage = _cursor.getString(_cursorIndexOfUserLevelTotalImage);
        }
        final int _tmpNoticeRed;
        _tmpNoticeRed = _cursor.getInt(_cursorIndexOfNoticeRed);
        final int _tmpCouponCount;
        _tmpCouponCount = _cursor.getInt(_cursorIndexOfCouponCount);
        final int _tmpIsPromote;
        _tmpIsPromote = _cursor.getInt(_cursorIndexOfIsPromote);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final String _tmpExpireTime;
        if (_cursor.isNull(_cursorIndexOfExpireTime)) {
          _tmpExpireTime = null;
        } else {
          _tmpExpireTime = _cursor.getString(_cursorIndexOfExpireTime);
        }
        final String _tmpExpiresIn;
        if (_cursor.isNull(_cursorIndexOfExpiresIn)) {
          _tmpExpiresIn = null;
        } else {
          _tmpExpiresIn = _cursor.getString(_cursorIndexOfExpiresIn);
        }
        // The constructor arguments are positional and follow the table's column order. A new
        // column needs its argument placed at the same position the UserDetail constructor
        // expects.
        _result = new UserDetail(_tmpUserId,_tmpId,_tmpUsername,_tmpNickname,_tmpMobile,_tmpAvatar,_tmpToken,_tmpGender,_tmpMoney,_tmpUserProfit,_tmpScore,_tmpRealName,_tmpIdCard,_tmpSettleRealName,_tmpSettleAccount,_tmpNumberCard,_tmpLevel,_tmpUserTotalSpend,_tmpUserLevelTotalAmount,_tmpUserLevelTotalImage,_tmpNoticeRed,_tmpCouponCount,_tmpIsPromote,_tmpCreateTime,_tmpExpireTime,_tmpExpiresIn);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query is released whether the read returns or throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a LiveData that runs the single-row read off the calling thread when it gains an
  // active observer, and again after each change to user_detail. It posts null while the table is
  // empty.
  @Override
  public LiveData<UserDetail> getUserDetailLiveData() {
    final String _sql = "SELECT * FROM user_detail";
    // Acquired once and reused by every rerun of the Callable below, so it cannot be released at
    // the end of a single run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Naming user_detail here ties refreshes to writes on that table. false means each rerun is
    // not wrapped in a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"user_detail"}, false, new Callable<UserDetail>() {
      @Override
      public UserDetail call() throws Exception {
        // Runs once per refresh. The cursor opened here lasts only for this run, while the query
        // object above lasts for the whole LiveData.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "money");
          final int _cursorIndexOfUserProfit = CursorUtil.getColumnIndexOrThrow(_cursor, "userProfit");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "realName");
          final int _cursorIndexOfIdCard = CursorUtil.getColumnIndexOrThrow(_cursor, "idCard");
          final int _cursorIndexOfSettleRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "settleRealName");
          final int _cursorIndexOfSettleAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "settleAccount");
          final int _cursorIndexOfNumberCard = CursorUtil.getColumnIndexOrThrow(_cursor, "numberCard");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfUserTotalSpend = CursorUtil.getColumnIndexOrThrow(_cursor, "userTotalSpend");
          final int _cursorIndexOfUserLevelTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "userLevelTotalAmount");
          final int _cursorIndexOfUserLevelTotalImage = CursorUtil.getColumnIndexOrThrow(_cursor, "userLevelTotalImage");
          final int _cursorIndexOfNoticeRed = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeRed");
          final int _cursorIndexOfCouponCount = CursorUtil.getColumnIndexOrThrow(_cursor, "couponCount");
          final int _cursorIndexOfIsPromote = CursorUtil.getColumnIndexOrThrow(_cursor, "isPromote");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expireTime");
          final int _cursorIndexOfExpiresIn = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresIn");
          final UserDetail _result;
          // An empty table yields null here, so observers see null before any insert and again
          // after deleteAll.
          if(_cursor.moveToFirst()) {
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final String _tmpMobile;
            if (_cursor.isNull(_cursorIndexOfMobile)) {
              _tmpMobile = null;
            } else {
              _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
            }
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            final int _tmpGender;
            _tmpGender = _cursor.getInt(_cursorIndexOfGender);
            final String _tmpMoney;
            if (_cursor.isNull(_cursorIndexOfMoney)) {
              _tmpMoney = null;
            } else {
              _tmpMoney = _cursor.getString(_cursorIndexOfMoney);
            }
            final String _tmpUserProfit;
            if (_cursor.isNull(_cursorIndexOfUserProfit)) {
              _tmpUserProfit = null;
            } else {
              _tmpUserProfit = _cursor.getString(_cursorIndexOfUserProfit);
            }
            final int _tmpScore;
            _tmpScore = _cursor.getInt(_cursorIndexOfScore);
            final String _tmpRealName;
            if (_cursor.isNull(_cursorIndexOfRealName)) {
              _tmpRealName = null;
            } else {
              _tmpRealName = _cursor.getString(_cursorIndexOfRealName);
            }
            final String _tmpIdCard;
            if (_cursor.isNull(_cursorIndexOfIdCard)) {
              _tmpIdCard = null;
            } else {
              _tmpIdCard = _cursor.getString(_cursorIndexOfIdCard);
            }
            final String _tmpSettleRealName;
            if (_cursor.isNull(_cursorIndexOfSettleRealName)) {
              _tmpSettleRealName = null;
            } else {
              _tmpSettleRealName = _cursor.getString(_cursorIndexOfSettleRealName);
            }
            final String _tmpSettleAccount;
            if (_cursor.isNull(_cursorIndexOfSettleAccount)) {
              _tmpSettleAccount = null;
            } else {
              _tmpSettleAccount = _cursor.getString(_cursorIndexOfSettleAccount);
            }
            final String _tmpNumberCard;
            if (_cursor.isNull(_cursorIndexOfNumberCard)) {
              _tmpNumberCard = null;
            } else {
              _tmpNumberCard = _cursor.getString(_cursorIndexOfNumberCard);
            }
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            final String _tmpUserTotalSpend;
            if (_cursor.isNull(_cursorIndexOfUserTotalSpend)) {
              _tmpUserTotalSpend = null;
            } else {
              _tmpUserTotalSpend = _cursor.getString(_cursorIndexOfUserTotalSpend);
            }
            final int _tmpUserLevelTotalAmount;
            _tmpUserLevelTotalAmount = _cursor.getInt(_cursorIndexOfUserLevelTotalAmount);
            final String _tmpUserLevelTotalImage;
            if (_cursor.isNull(_cursorIndexOfUserLevelTotalImage)) {
              _tmpUserLevelTotalImage = null;
            } else {
              _tmpUserLevelTotalImage = _cursor.getString(_cursorIndexOfUserLevelTotalImage);
            }
            final int _tmpNoticeRed;
            _tmpNoticeRed = _cursor.getInt(_cursorIndexOfNoticeRed);
            final int _tmpCouponCount;
            _tmpCouponCount = _cursor.getInt(_cursorIndexOfCouponCount);
            final int _tmpIsPromote;
            _tmpIsPromote = _cursor.getInt(_cursorIndexOfIsPromote);
            final String _tmpCreateTime;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            }
            final String _tmpExpireTime;
            if (_cursor.isNull(_cursorIndexOfExpireTime)) {
              _tmpExpireTime = null;
            } else {
              _tmpExpireTime = _cursor.getString(_cursorIndexOfExpireTime);
            }
            final String _tmpExpiresIn;
            if (_cursor.isNull(_cursorIndexOfExpiresIn)) {
              _tmpExpiresIn = null;
            } else {
              _tmpExpiresIn = _cursor.getString(_cursorIndexOfExpiresIn);
            }
            _result = new UserDetail(_tmpUserId,_tmpId,_tmpUsername,_tmpNickname,_tmpMobile,_tmpAvatar,_tmpToken,_tmpGender,_tmpMoney,_tmpUserProfit,_tmpScore,_tmpRealName,_tmpIdCard,_tmpSettleRealName,_tmpSettleAccount,_tmpNumberCard,_tmpLevel,_tmpUserTotalSpend,_tmpUserLevelTotalAmount,_tmpUserLevelTotalImage,_tmpNoticeRed,_tmpCouponCount,_tmpIsPromote,_tmpCreateTime,_tmpExpireTime,_tmpExpiresIn);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor on each run keeps refreshes from piling up open cursors, while the
          // shared query object stays acquired.
          _cursor.close();
        }
      }

      // The pooled query is returned only when the garbage collector finalizes this Callable,
      // which cannot happen before the LiveData holding it becomes unreachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a cold Flow that, on collection, emits the first row, or null for an empty table, and
  // then emits again after each write to user_detail. An emission may carry a value equal to the
  // previous one.
  @Override
  public Flow<UserDetail> getUserDetailFlow() {
    final String _sql = "SELECT * FROM user_detail";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means each query runs outside a transaction. Every collector of the returned Flow
    // shares this Callable and the single query object acquired above.
    return CoroutinesRoom.createFlow(database, false, new String[]{"user_detail"}, new Callable<UserDetail>() {
      @Override
      public UserDetail call() throws Exception {
        // One cursor per emission, closed in finally before the value is handed on.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "money");
          final int _cursorIndexOfUserProfit = CursorUtil.getColumnIndexOrThrow(_cursor, "userProfit");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "realName");
          final int _cursorIndexOfIdCard = CursorUtil.getColumnIndexOrThrow(_cursor, "idCard");
          final int _cursorIndexOfSettleRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "settleRealName");
          final int _cursorIndexOfSettleAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "settleAccount");
          final int _cursorIndexOfNumberCard = CursorUtil.getColumnIndexOrThrow(_cursor, "numberCard");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfUserTotalSpend = CursorUtil.getColumnIndexOrThrow(_cursor, "userTotalSpend");
          final int _cursorIndexOfUserLevelTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "userLevelTotalAmount");
          final int _cursorIndexOfUserLevelTotalImage = CursorUtil.getColumnIndexOrThrow(_cursor, "userLevelTotalImage");
          final int _cursorIndexOfNoticeRed = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeRed");
          final int _cursorIndexOfCouponCount = CursorUtil.getColumnIndexOrThrow(_cursor, "couponCount");
          final int _cursorIndexOfIsPromote = CursorUtil.getColumnIndexOrThrow(_cursor, "isPromote");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expireTime");
          final int _cursorIndexOfExpiresIn = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresIn");
          final UserDetail _result;
          if(_cursor.moveToFirst()) {
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final String _tmpMobile;
            if (_cursor.isNull(_cursorIndexOfMobile)) {
              _tmpMobile = null;
            } else {
              _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
            }
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            final int _tmpGender;
            _tmpGender = _cursor.getInt(_cursorIndexOfGender);
            final String _tmpMoney;
            if (_cursor.isNull(_cursorIndexOfMoney)) {
              _tmpMoney = null;
            } else {
              _tmpMoney = _cursor.getString(_cursorIndexOfMoney);
            }
            final String _tmpUserProfit;
            if (_cursor.isNull(_cursorIndexOfUserProfit)) {
              _tmpUserProfit = null;
            } else {
              _tmpUserProfit = _cursor.getString(_cursorIndexOfUserProfit);
            }
            final int _tmpScore;
            _tmpScore = _cursor.getInt(_cursorIndexOfScore);
            final String _tmpRealName;
            if (_cursor.isNull(_cursorIndexOfRealName)) {
              _tmpRealName = null;
            } else {
              _tmpRealName = _cursor.getString(_cursorIndexOfRealName);
            }
            final String _tmpIdCard;
            if (_cursor.isNull(_cursorIndexOfIdCard)) {
              _tmpIdCard = null;
            } else {
              _tmpIdCard = _cursor.getString(_cursorIndexOfIdCard);
            }
            final String _tmpSettleRealName;
            if (_cursor.isNull(_cursorIndexOfSettleRealName)) {
              _tmpSettleRealName = null;
            } else {
              _tmpSettleRealName = _cursor.getString(_cursorIndexOfSettleRealName);
            }
            final String _tmpSettleAccount;
            if (_cursor.isNull(_cursorIndexOfSettleAccount)) {
              _tmpSettleAccount = null;
            } else {
              _tmpSettleAccount = _cursor.getString(_cursorIndexOfSettleAccount);
            }
            final String _tmpNumberCard;
            if (_cursor.isNull(_cursorIndexOfNumberCard)) {
              _tmpNumberCard = null;
            } else {
              _tmpNumberCard = _cursor.getString(_cursorIndexOfNumberCard);
            }
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            final String _tmpUserTotalSpend;
            if (_cursor.isNull(_cursorIndexOfUserTotalSpend)) {
              _tmpUserTotalSpend = null;
            } else {
              _tmpUserTotalSpend = _cursor.getString(_cursorIndexOfUserTotalSpend);
            }
            final int _tmpUserLevelTotalAmount;
            _tmpUserLevelTotalAmount = _cursor.getInt(_cursorIndexOfUserLevelTotalAmount);
            final String _tmpUserLevelTotalImage;
            if (_cursor.isNull(_cursorIndexOfUserLevelTotalImage)) {
              _tmpUserLevelTotalImage = null;
            } else {
              _tmpUserLevelTotalImage = _cursor.getString(_cursorIndexOfUserLevelTotalImage);
            }
            final int _tmpNoticeRed;
            _tmpNoticeRed = _cursor.getInt(_cursorIndexOfNoticeRed);
            final int _tmpCouponCount;
            _tmpCouponCount = _cursor.getInt(_cursorIndexOfCouponCount);
            final int _tmpIsPromote;
            _tmpIsPromote = _cursor.getInt(_cursorIndexOfIsPromote);
            final String _tmpCreateTime;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            }
            final String _tmpExpireTime;
            if (_cursor.isNull(_cursorIndexOfExpireTime)) {
              _tmpExpireTime = null;
            } else {
              _tmpExpireTime = _cursor.getString(_cursorIndexOfExpireTime);
            }
            final String _tmpExpiresIn;
            if (_cursor.isNull(_cursorIndexOfExpiresIn)) {
              _tmpExpiresIn = null;
            } else {
              _tmpExpiresIn = _cursor.getString(_cursorIndexOfExpiresIn);
            }
            _result = new UserDetail(_tmpUserId,_tmpId,_tmpUsername,_tmpNickname,_tmpMobile,_tmpAvatar,_tmpToken,_tmpGender,_tmpMoney,_tmpUserProfit,_tmpScore,_tmpRealName,_tmpIdCard,_tmpSettleRealName,_tmpSettleAccount,_tmpNumberCard,_tmpLevel,_tmpUserTotalSpend,_tmpUserLevelTotalAmount,_tmpUserLevelTotalImage,_tmpNoticeRed,_tmpCouponCount,_tmpIsPromote,_tmpCreateTime,_tmpExpireTime,_tmpExpiresIn);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As with the LiveData reader, the pooled query goes back only when this Callable is
      // finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking read of only the token column of the first row. It returns null both when the table
  // is empty and when the stored token is NULL, so the result alone cannot tell those cases apart.
  @Override
  public String getToken() {
    final String _sql = "SELECT token FROM user_detail";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same guard as getUserDetail: this blocking read refuses to run inside a suspending Room
    // transaction.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // The query selects a single column, so it sits at index 0 and needs no lookup by name.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same first-row, single-column read as getToken, applied to mobile. It yields null for an empty
  // table or a NULL value.
  @Override
  public String getMobile() {
    final String _sql = "SELECT mobile FROM user_detail";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns money as stored text from the first row, without parsing it. It yields null when there
  // is no row or the value is NULL.
  @Override
  public String getMoney() {
    final String _sql = "SELECT money FROM user_detail";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // First-row read of realName alone, following the same cursor, null and release handling as
  // getToken.
  @Override
  public String getRealName() {
    final String _sql = "SELECT realName FROM user_detail";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // First-row read of idCard alone. Its null result covers both a missing row and a NULL column.
  @Override
  public String getIdCard() {
    final String _sql = "SELECT idCard FROM user_detail";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // First-row read of nickname alone. After updateNickname with a null value, this returns null
  // just as it does for an empty table.
  @Override
  public String getNickname() {
    final String _sql = "SELECT nickname FROM user_detail";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns userProfit as stored text from the first row, or null when there is no row or the
  // value is NULL.
  @Override
  public String getUserProfit() {
    final String _sql = "SELECT userProfit FROM user_detail";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // First-row read of numberCard alone, closing the cursor and releasing the pooled query in
  // finally.
  @Override
  public String getNumberCard() {
    final String _sql = "SELECT numberCard FROM user_detail";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column maps directly to an int or a String, so building this DAO needs no
  // type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
