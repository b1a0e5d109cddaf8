/*
 * Describes one special-server entry on the home screen, read from JSON through Gson's
 * SerializedName keys and stored by Room in the home_custom_model table. Its game list and topic
 * are nested objects that GameListConverter and TopicConverter write to and read from JSON text
 * columns. The main constructor rejects null strings and a null game list but accepts a null
 * topic, while the mask constructor supplies empty strings, zeros, an empty list and a default
 * Topic. equals and hashCode cover all nine fields.
 */
package app.home;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.gartelix.platform.data.model.Game;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 首页特殊服
 *
 */
@Entity(tableName = "home_custom_model")
@TypeConverters({GameListConverter.class, TopicConverter.class})
public final class HomeSpecial {
    /**
     * 特殊服id
     */
    @SerializedName("id")
    @PrimaryKey
    private final int id;

    /**
     * 图片
     */
    @SerializedName("special_image")
    private final String specialImage;

    /**
     * 名称
     */
    @SerializedName("special_name")
    private final String specialName;

    /**
     * 小名
     */
    @SerializedName("special_small_name")
    private final String specialSmallName;

    /**
     * 排序
     */
    @SerializedName("special_sort")
    private final int specialSort;

    /**
     * 状态
     */
    @SerializedName("special_status")
    private final int specialStatus;

    /**
     * 状态文本
     */
    @SerializedName("special_status_text")
    private final String specialStatusText;

    /**
     * 游戏列表
     */
    @SerializedName("game")
    private final List<Game> game;

    /**
     * 专题
     */
    @SerializedName("topic")
    private final Topic topic;

    // Throws on a null specialImage, specialName, specialSmallName, specialStatusText or game;
    // topic alone may be null.
    public HomeSpecial(int id, String specialImage, String specialName, String specialSmallName, int specialSort, int specialStatus, String specialStatusText, List<Game> game, Topic topic) {
        Intrinsics.checkNotNullParameter(specialImage, "specialImage");
        Intrinsics.checkNotNullParameter(specialName, "specialName");
        Intrinsics.checkNotNullParameter(specialSmallName, "specialSmallName");
        Intrinsics.checkNotNullParameter(specialStatusText, "specialStatusText");
        Intrinsics.checkNotNullParameter(game, "game");
        this.id = id;
        this.specialImage = specialImage;
        this.specialName = specialName;
        this.specialSmallName = specialSmallName;
        this.specialSort = specialSort;
        this.specialStatus = specialStatus;
        this.specialStatusText = specialStatusText;
        this.game = game;
        this.topic = topic;
    }

    public HomeSpecial(int id, String specialImage, String specialName, String specialSmallName, int specialSort, int specialStatus, String specialStatusText, List game, Topic topic, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 1 through 256 map to the nine parameters in order. Strings default to "", ints to
        // 0, game to kotlin.collections.CollectionsKt.emptyList(), and topic to a Topic built with its own defaults (mask 15). So
        // the default topic is non-null even though the main constructor accepts null.
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? "" : specialImage, (mask & 4) != 0 ? "" : specialName, (mask & 8) != 0 ? "" : specialSmallName, (mask & 16) != 0 ? 0 : specialSort, (mask & 32) != 0 ? 0 : specialStatus, (mask & 64) != 0 ? "" : specialStatusText, (mask & 128) != 0 ? kotlin.collections.CollectionsKt.emptyList() : game, (mask & 256) != 0 ? new Topic(0, null, null, null, 15, null) : topic);
    }

    // Mask 511 sets all nine bits, so the result has id 0, empty strings, zero sort and status, an
    // empty game list and a default Topic.
    public HomeSpecial() {
        this(0, null, null, null, 0, 0, null, null, null, 511, null);
    }

    // Returns the stored list itself, not a copy.
    public final List<Game> getGame() {
        return this.game;
    }

    public final int getId() {
        return this.id;
    }

    public final String getSpecialImage() {
        return this.specialImage;
    }

    public final String getSpecialName() {
        return this.specialName;
    }

    public final String getSpecialSmallName() {
        return this.specialSmallName;
    }

    // Compares the ints directly and the rest with null-safe equality, stopping at the first field
    // that differs; the topic check handles a null topic on either side.
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeSpecial)) {
            return false;
        }
        HomeSpecial homeSpecial = (HomeSpecial) obj;
        if (this.id != homeSpecial.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.specialImage, homeSpecial.specialImage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.specialName, homeSpecial.specialName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.specialSmallName, homeSpecial.specialSmallName)) {
            return false;
        }
        if (this.specialSort != homeSpecial.specialSort) {
            return false;
        }
        if (this.specialStatus != homeSpecial.specialStatus) {
            return false;
        }
        if (!Intrinsics.areEqual(this.specialStatusText, homeSpecial.specialStatusText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.game, homeSpecial.game)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.topic, homeSpecial.topic)) {
            return false;
        }
        return true;
    }

    public final int getSpecialSort() {
        return this.specialSort;
    }

    public final int getSpecialStatus() {
        return this.specialStatus;
    }

    public final String getSpecialStatusText() {
        return this.specialStatusText;
    }

    @Override
    public int hashCode() {
        // Folds eight fields with the factor 31, then adds the topic hash, using 0 when topic is
        // null. The strings and the game list have no null checks here and rely on the constructor
        // having rejected nulls.
        int hashCode = ((((((((((((((this.id * 31) + this.specialImage.hashCode()) * 31) + this.specialName.hashCode()) * 31) + this.specialSmallName.hashCode()) * 31) + this.specialSort) * 31) + this.specialStatus) * 31) + this.specialStatusText.hashCode()) * 31) + this.game.hashCode()) * 31;
        Topic topic = this.topic;
        return hashCode + (topic == null ? 0 : topic.hashCode());
    }

    // Returns null only when a caller passed null to the main constructor; the mask constructor
    // with bit 256 set gives a default Topic instead.
    public final Topic getTopic() {
        return this.topic;
    }

    @Override
    public String toString() {
        return "HomeSpecial(id=" + this.id + ", specialImage=" + this.specialImage + ", specialName=" + this.specialName + ", specialSmallName=" + this.specialSmallName + ", specialSort=" + this.specialSort + ", specialStatus=" + this.specialStatus + ", specialStatusText=" + this.specialStatusText + ", game=" + this.game + ", topic=" + this.topic + ")";
    }
}
