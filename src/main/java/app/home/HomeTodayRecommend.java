/*
 * Room entity for the home_today_recommend table that holds one id and a list of games, which
 * GameListConverter stores as JSON in the game_list column.
 */
package app.home;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.gartelix.platform.data.model.Game;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 首页今日推荐
 *
 */
@Entity(tableName = "home_today_recommend")
@TypeConverters(GameListConverter.class)
public final class HomeTodayRecommend {
    /**
     * Room generates the key on insert when id is 0, and 0 is the value the default constructor
     * uses.
     */
    @PrimaryKey(autoGenerate = true)
    public final int id;
    @ColumnInfo(name = "game_list")
    public final List<Game> gameList;

    /**
     * Throws on a null gameList, so the list is always present.
     */
    public HomeTodayRecommend(int id, List<Game> gameList) {
        Intrinsics.checkNotNullParameter(gameList, "gameList");
        this.id = id;
        this.gameList = gameList;
    }

    /**
     * Bit 1 sets id to 0 and bit 2 supplies an empty list; mask 3 from the no-argument constructor
     * does both.
     */
    public HomeTodayRecommend(int id, List gameList, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? kotlin.collections.CollectionsKt.emptyList() : gameList);
    }

    public HomeTodayRecommend() {
        this(0, null, 3, null);
    }

    public final List<Game> getGameList() {
        return this.gameList;
    }

    public final int getId() {
        return this.id;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeTodayRecommend)) {
            return false;
        }
        HomeTodayRecommend homeTodayRecommend = (HomeTodayRecommend) obj;
        if (this.id != homeTodayRecommend.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gameList, homeTodayRecommend.gameList)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: id 2 with an empty list gives 2*31 + 1 = 63, since an empty List hashes to 1.
        return (this.id * 31) + this.gameList.hashCode();
    }

    @Override
    public String toString() {
        return "HomeTodayRecommend(id=" + this.id + ", gameList=" + this.gameList + ")";
    }
}
