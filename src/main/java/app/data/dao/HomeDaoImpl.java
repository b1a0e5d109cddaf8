/*
 * Caches four kinds of home-screen data in SQLite through Room: search configs, banners, a
 * today-recommend entry and custom models, one table each. Each table pairs an insertion adapter
 * that upserts rows with INSERT OR REPLACE, a read method that maps every cursor row back to a
 * model, and a shared DELETE statement that empties the table. Nested game, game-list and topic
 * values are stored as text through three converter fields shared by the write and read paths, so
 * each serialize call must stay paired with its parse call. Each write runs in its own
 * transaction, and each database method checks that it is not inside a suspending transaction
 * before touching the database.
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

import app.home.GameListConverter;
import app.home.GameTypeConverter;
import app.home.HomeSpecial;
import app.home.HomeTodayRecommend;
import app.home.Topic;
import app.home.TopicConverter;

import com.gartelix.platform.data.model.Game;
import com.gartelix.platform.data.model.HomeBanner;
import com.gartelix.platform.data.model.SearchConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HomeDaoImpl implements HomeDao {
  /**
   * Room database behind every adapter and statement below; it supplies the transactions and query
   * execution.
   */
  private final RoomDatabase database;

  /**
   * Writes search configs as upserts; its column list and bind order must match the home_search
   * table.
   */
  private final EntityInsertionAdapter<SearchConfig> searchConfigInsertionAdapter;

  private final EntityInsertionAdapter<HomeBanner> bannerInsertionAdapter;

  /**
   * Writes the today-recommend row; unlike the other adapters, it turns an id of 0 into NULL
   * before inserting.
   */
  private final EntityInsertionAdapter<HomeTodayRecommend> todayRecommendInsertionAdapter;

  /**
   * Writes custom models, storing their game list and topic as serialized text columns.
   */
  private final EntityInsertionAdapter<HomeSpecial> customModelInsertionAdapter;

  /**
   * Each delete statement is compiled once and reused through acquire and release, so repeated
   * clears do not re-prepare the SQL.
   */
  private final SharedSQLiteStatement deleteSearchStatement;

  private final SharedSQLiteStatement deleteBannerStatement;

  private final SharedSQLiteStatement deleteTodayRecommendStatement;

  private final SharedSQLiteStatement deleteCustomModelStatement;

  /**
   * Converters are plain instances, so the insert adapters and the read methods use the same
   * serialization rules.
   */
  private final GameTypeConverter gameConverter = new GameTypeConverter();

  private final GameListConverter gameListConverter = new GameListConverter();

  private final TopicConverter topicConverter = new TopicConverter();

  public HomeDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.searchConfigInsertionAdapter = new EntityInsertionAdapter<SearchConfig>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a config whose id already exists overwrites that row instead of
        // failing, so re-inserting a refreshed list updates rows in place.
        return "INSERT OR REPLACE INTO `home_search` (`id`,`searchName`,`searchHot`,`searchStatus`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchConfig value) {
        // Placeholders are 1-based and follow the column list: 1 id, 2 searchName, 3 searchHot, 4
        // searchStatus.
        stmt.bindLong(1, value.getSearchId());
        // A null name is bound as SQL NULL explicitly, because bindString does not take null.
        if (value.getSearchName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSearchName());
        }
        stmt.bindLong(3, value.getSearchHot());
        stmt.bindLong(4, value.getSearchStatus());
      }
    };
    this.bannerInsertionAdapter = new EntityInsertionAdapter<HomeBanner>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `home_banner` (`id`,`image`,`bannerName`,`bannerUrl`,`game`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HomeBanner value) {
        stmt.bindLong(1, value.getId());
        if (value.getImage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImage());
        }
        if (value.getBannerName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBannerName());
        }
        if (value.getBannerUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBannerUrl());
        }
        // The game object is turned into one text value; a null result from the converter is
        // stored as NULL in the game column.
        final String _tmp = gameConverter.serializeGame(value.getGame());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
      }
    };
    this.todayRecommendInsertionAdapter = new EntityInsertionAdapter<HomeTodayRecommend>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends NULL for the id when the model's id is 0, which makes SQLite pick the
        // key for a NULL integer primary key. An id of 0 therefore adds a new row, while an id of
        // 5 replaces row 5.
        return "INSERT OR REPLACE INTO `home_today_recommend` (`id`,`game_list`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HomeTodayRecommend value) {
        stmt.bindLong(1, value.getId());
        // The whole game list goes into the single game_list column as text.
        final String _tmp = gameListConverter.serializeGames(value.getGameList());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    this.customModelInsertionAdapter = new EntityInsertionAdapter<HomeSpecial>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `home_custom_model` (`id`,`specialImage`,`specialName`,`specialSmallName`,`specialSort`,`specialStatus`,`specialStatusText`,`game`,`topic`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HomeSpecial value) {
        stmt.bindLong(1, value.getId());
        if (value.getSpecialImage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSpecialImage());
        }
        if (value.getSpecialName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSpecialName());
        }
        if (value.getSpecialSmallName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSpecialSmallName());
        }
        // Sort and status are ints and are bound directly; only the text and converted columns
        // need null checks.
        stmt.bindLong(5, value.getSpecialSort());
        stmt.bindLong(6, value.getSpecialStatus());
        if (value.getSpecialStatusText() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSpecialStatusText());
        }
        // The game column holds a list of games here, so it goes through the list converter and
        // not the single-game converter used for banners.
        final String _tmp = gameListConverter.serializeGames(value.getGame());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        // Topic is serialized separately into column 9; a null string from the converter is stored
        // as NULL.
        final String _tmp_1 = topicConverter.serializeTopic(value.getTopic());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
      }
    };
    // No placeholders, so these statements bind nothing before running.
    this.deleteSearchStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM home_search";
        return _query;
      }
    };
    this.deleteBannerStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM home_banner";
        return _query;
      }
    };
    this.deleteTodayRecommendStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM home_today_recommend";
        return _query;
      }
    };
    this.deleteCustomModelStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM home_custom_model";
        return _query;
      }
    };
  }

  @Override
  public void insertSearchConfigs(final List<SearchConfig> configs) {
    // Room throws here when the call comes from inside a suspending transaction, where this
    // blocking transaction could not join it.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The whole list goes in inside one transaction: if any row fails, the exception skips
      // setTransactionSuccessful and endTransaction rolls back every row in the batch. An empty
      // list commits nothing.
      searchConfigInsertionAdapter.insert(configs);
      database.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally, so the transaction is always closed, either committed or
      // rolled back.
      database.endTransaction();
    }
  }

  @Override
  public List<SearchConfig> getSearchConfigs() {
    final String _sql = "SELECT * FROM home_search";
    // acquire takes a pooled query object sized for zero arguments; it must go back through
    // release in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    // The false flag keeps the cursor as returned by the database instead of copying it, and null
    // passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column indices are looked up once before the loop; a missing column throws instead of
      // reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSearchName = CursorUtil.getColumnIndexOrThrow(_cursor, "searchName");
      final int _cursorIndexOfSearchHot = CursorUtil.getColumnIndexOrThrow(_cursor, "searchHot");
      final int _cursorIndexOfSearchStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "searchStatus");
      // Presizes the list to the row count. An empty table yields an empty list, never null.
      final List<SearchConfig> _result = new ArrayList<SearchConfig>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchConfig _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpSearchName;
        // Text columns go through isNull so a NULL cell becomes a null field on the model.
        if (_cursor.isNull(_cursorIndexOfSearchName)) {
          _tmpSearchName = null;
        } else {
          _tmpSearchName = _cursor.getString(_cursorIndexOfSearchName);
        }
        final int _tmpSearchHot;
        _tmpSearchHot = _cursor.getInt(_cursorIndexOfSearchHot);
        final int _tmpSearchStatus;
        _tmpSearchStatus = _cursor.getInt(_cursorIndexOfSearchStatus);
        _item = new SearchConfig(_tmpId,_tmpSearchName,_tmpSearchHot,_tmpSearchStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object returned to the pool even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertBanners(final List<HomeBanner> banners) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      bannerInsertionAdapter.insert(banners);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<HomeBanner> getBanners() {
    final String _sql = "SELECT * FROM home_banner";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfBannerName = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerName");
      final int _cursorIndexOfBannerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerUrl");
      final int _cursorIndexOfGame = CursorUtil.getColumnIndexOrThrow(_cursor, "game");
      final List<HomeBanner> _result = new ArrayList<HomeBanner>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HomeBanner _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final String _tmpBannerName;
        if (_cursor.isNull(_cursorIndexOfBannerName)) {
          _tmpBannerName = null;
        } else {
          _tmpBannerName = _cursor.getString(_cursorIndexOfBannerName);
        }
        final String _tmpBannerUrl;
        if (_cursor.isNull(_cursorIndexOfBannerUrl)) {
          _tmpBannerUrl = null;
        } else {
          _tmpBannerUrl = _cursor.getString(_cursorIndexOfBannerUrl);
        }
        final Game _tmpGame;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfGame)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfGame);
        }
        // The converter gets null when the column is NULL, so how a missing game reads back is
        // decided by parseGame.
        _tmpGame = gameConverter.parseGame(_tmp);
        _item = new HomeBanner(_tmpId,_tmpImage,_tmpBannerName,_tmpBannerUrl,_tmpGame);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertTodayRecommend(final HomeTodayRecommend recommend) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Takes one object, not a list; each call adds or replaces one row depending on its id, as
      // the nullif in the insert query decides.
      todayRecommendInsertionAdapter.insert(recommend);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public HomeTodayRecommend getTodayRecommend() {
    // No WHERE or ORDER BY: the table may hold several rows, and the read keeps only whichever one
    // the database returns first.
    final String _sql = "SELECT * FROM home_today_recommend";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGameList = CursorUtil.getColumnIndexOrThrow(_cursor, "game_list");
      final HomeTodayRecommend _result;
      // moveToFirst reads at most one row; an empty table returns null instead of an object.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final List<Game> _tmpGameList;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfGameList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfGameList);
        }
        // The stored text is parsed back into a game list; a NULL column passes null to
        // parseGames.
        _tmpGameList = gameListConverter.parseGames(_tmp);
        _result = new HomeTodayRecommend(_tmpId,_tmpGameList);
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
  public void insertCustomModels(final List<HomeSpecial> models) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Like the other batch inserts, a failure on any model rolls back all of them.
      customModelInsertionAdapter.insert(models);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<HomeSpecial> getCustomModels() {
    final String _sql = "SELECT * FROM home_custom_model";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSpecialImage = CursorUtil.getColumnIndexOrThrow(_cursor, "specialImage");
      final int _cursorIndexOfSpecialName = CursorUtil.getColumnIndexOrThrow(_cursor, "specialName");
      final int _cursorIndexOfSpecialSmallName = CursorUtil.getColumnIndexOrThrow(_cursor, "specialSmallName");
      final int _cursorIndexOfSpecialSort = CursorUtil.getColumnIndexOrThrow(_cursor, "specialSort");
      final int _cursorIndexOfSpecialStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "specialStatus");
      final int _cursorIndexOfSpecialStatusText = CursorUtil.getColumnIndexOrThrow(_cursor, "specialStatusText");
      // Index lookups stay outside the loop so each row only does positional reads.
      final int _cursorIndexOfGame = CursorUtil.getColumnIndexOrThrow(_cursor, "game");
      final int _cursorIndexOfTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "topic");
      final List<HomeSpecial> _result = new ArrayList<HomeSpecial>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HomeSpecial _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpSpecialImage;
        if (_cursor.isNull(_cursorIndexOfSpecialImage)) {
          _tmpSpecialImage = null;
        } else {
          _tmpSpecialImage = _cursor.getString(_cursorIndexOfSpecialImage);
        }
        final String _tmpSpecialName;
        if (_cursor.isNull(_cursorIndexOfSpecialName)) {
          _tmpSpecialName = null;
        } else {
          _tmpSpecialName = _cursor.getString(_cursorIndexOfSpecialName);
        }
        final String _tmpSpecialSmallName;
        if (_cursor.isNull(_cursorIndexOfSpecialSmallName)) {
          _tmpSpecialSmallName = null;
        } else {
          _tmpSpecialSmallName = _cursor.getString(_cursorIndexOfSpecialSmallName);
        }
        final int _tmpSpecialSort;
        _tmpSpecialSort = _cursor.getInt(_cursorIndexOfSpecialSort);
        final int _tmpSpecialStatus;
        _tmpSpecialStatus = _cursor.getInt(_cursorIndexOfSpecialStatus);
        final String _tmpSpecialStatusText;
        if (_cursor.isNull(_cursorIndexOfSpecialStatusText)) {
          _tmpSpecialStatusText = null;
        } else {
          _tmpSpecialStatusText = _cursor.getString(_cursorIndexOfSpecialStatusText);
        }
        final List<Game> _tmpGame;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfGame)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfGame);
        }
        // Uses the same list converter that insertCustomModels used for the game column, so a game
        // list round-trips through the same format.
        _tmpGame = gameListConverter.parseGames(_tmp);
        final Topic _tmpTopic;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTopic)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTopic);
        }
        // The topic column is parsed with the topic converter that wrote it.
        _tmpTopic = topicConverter.parseTopic(_tmp_1);
        // Constructor arguments follow the table's column order.
        _item = new HomeSpecial(_tmpId,_tmpSpecialImage,_tmpSpecialName,_tmpSpecialSmallName,_tmpSpecialSort,_tmpSpecialStatus,_tmpSpecialStatusText,_tmpGame,_tmpTopic);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteSearchConfigs() {
    database.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction starts and handed back after it ends,
    // so the compiled DELETE can be reused.
    final SupportSQLiteStatement _stmt = deleteSearchStatement.acquire();
    database.beginTransaction();
    try {
      // Removes every row; the affected-row count is discarded.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // release must follow endTransaction so the statement goes back to the shared slot whether
      // or not the delete succeeded.
      deleteSearchStatement.release(_stmt);
    }
  }

  @Override
  public void deleteBanners() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteBannerStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteBannerStatement.release(_stmt);
    }
  }

  @Override
  public void deleteTodayRecommend() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteTodayRecommendStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteTodayRecommendStatement.release(_stmt);
    }
  }

  @Override
  public void deleteCustomModels() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteCustomModelStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteCustomModelStatement.release(_stmt);
    }
  }

  /**
   * Returns an empty list: no converters have to be supplied from outside, since the three used
   * here are built as fields.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
