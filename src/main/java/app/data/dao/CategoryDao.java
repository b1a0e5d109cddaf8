package app.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.gartelix.platform.data.model.CategoryType;

import java.util.List;

/**
 * DAO for the cached category tabs in the category_tab table. CategoryDatabase clears the table
 * before inserting a new list, so the stored set is always the last one saved.
 */
@Dao
public interface CategoryDao {
    @Query("SELECT * FROM category_tab")
    List<CategoryType> all();

    /**
     * A row that conflicts with a stored one replaces it, so the batch does not abort.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<CategoryType> categories);

    /**
     * This removes every row; no filter is applied.
     */
    @Query("DELETE FROM category_tab")
    void clear();
}
