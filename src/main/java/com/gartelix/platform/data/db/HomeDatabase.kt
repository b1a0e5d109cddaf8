/*
 * Room database in home_index.db caching the home screen: search configs, banners, today's
 * recommendation and special models. loadHomeData reads all four groups and assembles them into a
 * HomeBody, filling in empty defaults. saveHomeData splits a HomeBody back into the four tables,
 * replacing each group on the IO dispatcher in the app scope. getInstance builds the single
 * instance once per process, using write-ahead logging and destructive migration.
 */
package com.gartelix.platform.data.db

import androidx.lifecycle.LifecycleOwner
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.gartelix.platform.data.model.HomeBanner
import com.gartelix.platform.data.model.SearchConfig
import app.AppHolder
import app.data.dao.HomeDao
import app.home.HomeBannerBody
import app.home.HomeBody
import app.home.HomeSpecial
import app.home.HomeTodayRecommend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@Database(
    entities = [SearchConfig::class, HomeBanner::class, HomeTodayRecommend::class, HomeSpecial::class],
    exportSchema = false,
    version = 2
)
abstract class HomeDatabase : RoomDatabase() {
    companion object {
        @Volatile
        private var instance: HomeDatabase? = null
        fun getInstance(): HomeDatabase {
            return instance ?: synchronized(this) {
                val db = Room.databaseBuilder(
                    AppHolder.context,
                    HomeDatabase::class.java, "home_index.db"
                ).setJournalMode(RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING)
                    .fallbackToDestructiveMigration()
                    .build()
                instance = db
                db
            }
        }
    }

    /**
     * 获取存储的 [HomeBody]
     */
    suspend fun loadHomeData(owner: LifecycleOwner): HomeBody {
        return suspendCoroutine { continuation ->
            val searchConfig = homeDao().searchConfigs ?: listOf()
            val banners = homeDao().banners ?: listOf()
            val recommends = homeDao().todayRecommend ?: HomeTodayRecommend()
            val specials = homeDao().customModels ?: listOf()
            // The banners are wrapped with the owner passed in, so the returned body is tied to
            // that lifecycle owner.
            continuation.resume(
                HomeBody(
                    HomeBannerBody(owner, banners),
                    recommends,
                    specials,
                    searchConfig
                )
            )
        }
    }

    /**
     * 存储 [data] 为 [HomeBody]
     */
    fun saveHomeData(data: HomeBody) {
        // 确保所有 suspend 方法在协程作用下
        AppHolder.scope.launch(Dispatchers.IO) {
            // Each group is deleted and then reinserted in a fixed order: search, banners,
            // recommendation, specials. The call returns before any of these writes complete.
            homeDao().deleteSearchConfigs()
            homeDao().insertSearchConfigs(data.search)

            homeDao().deleteBanners()
            homeDao().insertBanners(data.banner.banners)

            homeDao().deleteTodayRecommend()
            homeDao().insertTodayRecommend(data.recommend)

            homeDao().deleteCustomModels()
            homeDao().insertCustomModels(data.special)
        }
    }

    abstract fun homeDao(): HomeDao
}
