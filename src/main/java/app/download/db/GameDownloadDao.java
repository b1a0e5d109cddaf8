/*
 * Declares the Room operations on game_download: whole-row insert and update of a
 * GameDownloadBody, plus a delete, two partial updates and the reads, all matched by id.
 */
package app.download.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.gartelix.platform.work.download.GameDownloadBody;

import java.util.List;

/**
 * DAO for the game_download table, one row per game download keyed by the body's row id.
 */
@Dao
public interface GameDownloadDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(GameDownloadBody body);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(GameDownloadBody body);

    /**
     * An id that is not in the table deletes nothing.
     */
    @Query("DELETE FROM game_download WHERE id =:id")
    void delete(String id);

    @Query("UPDATE game_download SET download_state =:state WHERE id =:id")
    void updateState(String id, int state);

    /**
     * State, progress and speed are written in one statement, so the three fields of a row are
     * changed together.
     */
    @Query("UPDATE game_download SET download_state =:state, download_progress =:progress, download_speed =:speed WHERE id =:id")
    void updateProgress(String id, int state, long progress, String speed);

    @Query("SELECT * FROM game_download WHERE id =:id")
    GameDownloadBody getById(String id);

    @Query("SELECT * FROM game_download")
    List<GameDownloadBody> getAll();

    /**
     * Reads only the state column instead of loading the whole row.
     */
    @Query("SELECT download_state FROM game_download WHERE id =:id")
    int getDownloadState(String id);
}
