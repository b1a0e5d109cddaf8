/*
 * Room database storing a server time together with the device time at which it was recorded, so
 * the app can estimate the current server time. sync writes that pair in the background on the IO
 * dispatcher. getServerTimeMillis reads the pair and moves the server time forward by the device
 * time elapsed since it was stored, and getServerCalendar wraps that value in a Calendar. Until
 * both stored values are positive, the estimate is simply the device clock.
 */
package com.gartelix.platform.data.db

import androidx.annotation.WorkerThread
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.AppHolder
import com.gartelix.platform.data.db.Converters
import java.util.Calendar
import java.util.Date
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.data.dao.TimestampDao
import app.data.dao.TimestampEntity

@Database(entities = [TimestampEntity::class], version = 1, exportSchema = false)
@TypeConverters(Converters::class)
abstract class TimestampHelper : RoomDatabase() {
    abstract fun getDao(): TimestampDao

    @WorkerThread
    suspend fun getServerCalendar(): Calendar {
        val calendar = Calendar.getInstance()
        calendar.time = Date(getServerTimeMillis())
        return calendar
    }

    /**
     * The continuation is resumed inside the block itself, so the DAO read runs on whatever thread
     * calls this. Example: with a stored localTime of 1000 and serverTime of 5000, a call at
     * nowTime 1600 gives diff 600 and returns 5600.
     */
    suspend fun getServerTimeMillis(): Long = suspendCoroutine { continuation ->
        val timestamp = getDao().getTimestamp()
        val nowTime = Calendar.getInstance().timeInMillis
        val localTime = timestamp?.localTime ?: 0L
        val serverTime = timestamp?.serverTime ?: 0L

        if (localTime > 0 && serverTime > 0) {
            // Advance the synced server time by the local time elapsed since the sync
            val diff = nowTime - localTime
            continuation.resume(serverTime + diff)
        } else {
            continuation.resume(nowTime)
        }
    }

    fun sync(timestamp: Long) {
        AppHolder.scope.launch(Dispatchers.IO) {
            val entity = getDao().getTimestamp()
            // nowTime is taken after the DAO read, so the stored server time is paired with the
            // device clock at the moment of saving, not at the moment the value was received.
            val nowTime = Calendar.getInstance().timeInMillis

            // 如果是空，初始化一个
            if (entity == null) {
                getDao().insert(
                    TimestampEntity(
                        localTime = nowTime,
                        serverTime = timestamp
                    )
                )
            } else {
                // 否则更新服务器时间
                getDao().update(
                    TimestampEntity(
                        localTime = nowTime,
                        serverTime = timestamp
                    )
                )
            }
        }
    }

    companion object {
        @Volatile
        private var INSTANCE: TimestampHelper? = null

        fun getDatabase(): TimestampHelper = INSTANCE ?: synchronized(this) {
            Room.databaseBuilder(
                AppHolder.context,
                TimestampHelper::class.java,
                "timestamp_cache.db"
            ).setJournalMode(JournalMode.WRITE_AHEAD_LOGGING)
                .fallbackToDestructiveMigration()
                .build().also { INSTANCE = it }
        }
    }
}
