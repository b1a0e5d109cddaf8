/*
 * Room database holding CategoryType rows in category.db, reached through a lazily built
 * process-wide instance. Reads suspend and return an empty list in place of null. Writes replace
 * the whole table on the IO dispatcher without waiting for completion.
 */
package com.gartelix.platform.data.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.gartelix.platform.data.model.CategoryType
import app.AppHolder
import app.data.dao.CategoryDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@Database(
    entities = [CategoryType::class],
    exportSchema = false,
    version = 1
)
abstract class CategoryDatabase : RoomDatabase() {
    companion object {
        @Volatile
        private var instance: CategoryDatabase? = null
        fun getInstance(): CategoryDatabase {
            return instance ?: synchronized(this) {
                val db = Room.databaseBuilder(
                    AppHolder.context,
                    CategoryDatabase::class.java, "category.db"
                ).setJournalMode(RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING)
                    .fallbackToDestructiveMigration()
                    .build()
                instance = db
                db
            }
        }
    }

    /**
     * 获取存储的 [CategoryType]
     */
    suspend fun loadCategories(): List<CategoryType> {
        // The DAO call runs on the caller's thread and the coroutine resumes right away with its
        // result.
        return suspendCoroutine { continuation ->
            continuation.resume(categoryDao().all() ?: listOf())
        }
    }

    /**
     * 存储 [data] 为 [CategoryType]
     */
    fun saveCategories(data: List<CategoryType>) {
        // 确保所有 suspend 方法在协程作用下
        AppHolder.scope.launch(Dispatchers.IO) {
            // Clearing before inserting makes data the full new contents. The caller gets control
            // back before either step finishes.
            categoryDao().clear()
            categoryDao().insertAll(data)
        }
    }

    abstract fun categoryDao(): CategoryDao
}
