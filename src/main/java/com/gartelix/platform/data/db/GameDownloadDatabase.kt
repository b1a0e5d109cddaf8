package com.gartelix.platform.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.download.db.GameDownloadDao
import com.gartelix.platform.work.download.GameDownloadBody

/**
 * Room database of the game downloads ("game_download.db"), built by GameDownloadHelper.
 */
@Database(entities = [GameDownloadBody::class], version = 2, exportSchema = false)
abstract class GameDownloadDatabase : RoomDatabase() {
    /**
     * Java sees this as getDownloadDao(), which GameDownloadDatabase_Impl overrides.
     */
    abstract val downloadDao: GameDownloadDao
}
