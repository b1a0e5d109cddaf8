package app.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.home.HomeSpecial;
import app.home.HomeTodayRecommend;

import com.gartelix.platform.data.model.HomeBanner;
import com.gartelix.platform.data.model.SearchConfig;

import java.util.List;

/**
 * DAO for the cached home screen: search configs, banners, today's recommendation and the custom
 * (special) sections, one table each. HomeDatabase clears a table before refilling it.
 */
@Dao
public interface HomeDao {
    /**
     * A conflicting row is replaced, so the batch does not fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSearchConfigs(List<SearchConfig> configs);

    @Query("SELECT * FROM home_search")
    List<SearchConfig> getSearchConfigs();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertBanners(List<HomeBanner> banners);

    @Query("SELECT * FROM home_banner")
    List<HomeBanner> getBanners();

    /**
     * With REPLACE, a row with a new key is added beside the old one. Since getTodayRecommend has
     * no ORDER BY, the old row could still come back unless the table was cleared first.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertTodayRecommend(HomeTodayRecommend recommend);

    /**
     * The first stored row, or null when the table is empty.
     */
    @Query("SELECT * FROM home_today_recommend")
    HomeTodayRecommend getTodayRecommend();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCustomModels(List<HomeSpecial> models);

    @Query("SELECT * FROM home_custom_model")
    List<HomeSpecial> getCustomModels();

    /**
     * Each delete below empties its whole table; none takes a key.
     */
    @Query("DELETE FROM home_search")
    void deleteSearchConfigs();

    @Query("DELETE FROM home_banner")
    void deleteBanners();

    @Query("DELETE FROM home_today_recommend")
    void deleteTodayRecommend();

    @Query("DELETE FROM home_custom_model")
    void deleteCustomModels();
}
