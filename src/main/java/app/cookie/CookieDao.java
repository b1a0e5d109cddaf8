/*
 * Room access to the client_cookie table: a batch insert that replaces conflicting rows, lookups
 * by exact domain or of all rows, and a delete of every row.
 */
package app.cookie;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.gartelix.platform.data.api.cookie.CookieBody;

import java.util.List;

import okhttp3.HttpUrl;

@Dao
public interface CookieDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCookies(List<CookieBody> cookies);

    @Query("SELECT * FROM client_cookie WHERE domain = :domain")
    List<CookieBody> getCookiesByDomain(String domain);

    @Query("SELECT * FROM client_cookie")
    List<CookieBody> getAllCookies();

    @Query("DELETE FROM client_cookie")
    void clear();

    /**
     * The cookies stored for the host of the given url.
     */
    default List<CookieBody> getCookies(String url) {
        // HttpUrl.get throws IllegalArgumentException for a malformed url. The match is exact, so
        // cookies stored under a parent domain of the host are not returned.
        return getCookiesByDomain(HttpUrl.get(url).host());
    }

}
