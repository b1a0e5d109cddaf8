package app.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.gartelix.platform.data.model.SearchKeyBody;

import java.util.List;

/**
 * DAO for search history stored in the search_key table.
 */
@Dao
public interface SearchKeyDao {
    /**
     * 获取所有搜索关键词，按时间倒序排序
     *
     * @return 搜索关键词列表
     */
    @Query("SELECT * FROM search_key ORDER BY date DESC")
    List<SearchKeyBody> getAllSearchKeys();

    /**
     * 根据关键词查找记录
     *
     * @param key 关键词
     * @return 搜索关键词记录，如果不存在则返回null
     */
    @Query("SELECT * FROM search_key WHERE `key` =:key")
    SearchKeyBody findByKey(String key);

    /**
     * 插入或替换搜索关键词
     *
     * @param keyBody 搜索关键词实体
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SearchKeyBody keyBody);

    /**
     * 更新指定ID的搜索关键词时间戳
     *
     * @param id   搜索关键词ID
     * @param date 新的时间戳
     */
    @Query("UPDATE search_key SET date =:date where id=:id")
    void updateDate(int id, long date);

    /**
     * 清空所有搜索关键词
     */
    @Query("DELETE FROM search_key")
    void clear();
}
