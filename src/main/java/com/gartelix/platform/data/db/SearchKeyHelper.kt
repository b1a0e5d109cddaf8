/*
 * Room database holding SearchKeyBody rows as a search-key history, obtained through getDatabase
 * in the companion object. getSearchKeyList hands the stored list to a callback on the main
 * dispatcher. clear and save launch their DAO work on the IO dispatcher in AppHolder.scope and
 * return at once, so callers get no completion signal and a read started right after save may not
 * yet see the new key.
 */
package com.gartelix.platform.data.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.AppHolder
import com.gartelix.platform.data.model.SearchKeyBody
import com.gartelix.platform.data.db.Converters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.data.dao.SearchKeyDao

@Database(entities = [SearchKeyBody::class], version = 1, exportSchema = false)
@TypeConverters(Converters::class)
abstract class SearchKeyHelper : RoomDatabase() {
    abstract fun getDao(): SearchKeyDao

    /**
     * Runs the DAO query on the caller's coroutine context and turns a null result into an empty
     * list. It then switches to Main only to deliver the list, so a null callback still performs
     * the query.
     */
    suspend fun getSearchKeyList(onResult: ((List<SearchKeyBody>) -> Unit)?) {
        val keys = getDao().getAllSearchKeys() ?: emptyList()
        withContext(Dispatchers.Main) {
            onResult?.invoke(keys)
        }
    }

    fun clear() {
        AppHolder.scope.launch(Dispatchers.IO) {
            getDao().clear()
        }
    }

    fun save(key: String) {
        AppHolder.scope.launch(Dispatchers.IO) {
            // The SearchKeyBody built from the key is both the row inserted for a new key and the
            // source of the fresh date for an existing row.
            val timestamp = SearchKeyBody.fromKey(key)
            val existing = getDao().findByKey(key)
            if (existing != null) {
                // Same key ignoring case: only refresh its date
                if (existing.key.lowercase() == key.lowercase()) {
                    getDao().updateDate(existing.id, timestamp.date)
                    return@launch
                }
            }
            getDao().insert(timestamp)
        }
    }

    companion object {
        @Volatile
        private var INSTANCE: SearchKeyHelper? = null

        fun getDatabase(): SearchKeyHelper =
            INSTANCE ?: synchronized(this) {
                Room.databaseBuilder(
                    AppHolder.context,
                    SearchKeyHelper::class.java,
                    "search_cache.db"
                )
                    .setJournalMode(JournalMode.WRITE_AHEAD_LOGGING)
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { INSTANCE = it }
            }
    }
}
