package app.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

/**
 * DAO for the last server time sync. The timestamp table holds at most one row (id 0).
 */
@Dao
public interface TimestampDao {
    /**
     * The stored sync, or null before the first one.
     */
    @Query("SELECT * FROM timestamp LIMIT 1")
    TimestampEntity getTimestamp();

    /**
     * Since the id is always 0 by default, REPLACE overwrites the one stored row rather than
     * adding a second.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TimestampEntity entity);

    /**
     * This changes nothing when no row has this id, so the first sync has to go through insert.
     */
    @Update
    void update(TimestampEntity entity);
}
