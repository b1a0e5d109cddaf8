/*
 * Models one home-screen banner that Gson fills from JSON through the field names, that Room
 * stores as a row of the home_banner table keyed by id, and that RecyclerView lists diff through
 * DIFF_CALLBACK. Four fields are final; game is the only reassignable one and may be null, while
 * the constructor rejects a null image, bannerName or bannerUrl. equals and hashCode cover every
 * field, whereas the diff callback matches rows by id and then compares the banner strings plus a
 * chosen set of the game's values.
 */
package com.gartelix.platform.data.model;

import androidx.recyclerview.widget.DiffUtil;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.gson.annotations.SerializedName;

import app.home.GameTypeConverter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "home_banner")
@TypeConverters({GameTypeConverter.class})
public final class HomeBanner {

    public static final Companion Companion = new Companion(null);

    // Stateless, so this one shared instance can serve every banner list adapter.
    public static final DiffUtil.ItemCallback<HomeBanner> DIFF_CALLBACK = new DiffCallback();

    // Primary key of the home_banner table, and also the identity DiffUtil uses to match old and
    // new rows.
    @PrimaryKey
    @SerializedName("id")
    private final int id;

    @SerializedName("image")
    private final String image;

    @SerializedName("banner_name")
    private final String bannerName;

    @SerializedName("banner_url")
    private final String bannerUrl;

    // Not final and not null-checked, so a banner may carry no game; hashCode, equals and the diff
    // callback each handle null here explicitly.
    @SerializedName("game")
    private Game game;

    public HomeBanner(int id, String image, String bannerName, String bannerUrl, Game game) {
        // These checks throw before any field is set, so a banner built through this constructor
        // has non-null strings, which hashCode relies on.
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(bannerName, "bannerName");
        Intrinsics.checkNotNullParameter(bannerUrl, "bannerUrl");
        this.id = id;
        this.image = image;
        this.bannerName = bannerName;
        this.bannerUrl = bannerUrl;
        this.game = game;
    }

    // Every argument whose bit is set in mask is replaced by its default value.
    public HomeBanner(int id, String image, String bannerName, String bannerUrl, Game game, int mask, DefaultConstructorMarker marker) {
        // Bit 1 selects id, 2 image, 4 bannerName, 8 bannerUrl and 16 game. For example, mask 31
        // (binary 11111) replaces all five, giving id 0, three empty strings, and a Game built
        // from its own defaults rather than null.
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? "" : image, (mask & 4) != 0 ? "" : bannerName, (mask & 8) != 0 ? "" : bannerUrl, (mask & 16) != 0 ? new Game(0, 0, null, null, null, null, null, null, 0, 511, null) : game);
    }

    public HomeBanner() {
        // Mask 31 swaps every argument, including these null placeholders, for its default before
        // the null checks run.
        this(0, null, null, null, null, 31, null);
    }

    public final String getBannerName() {
        return this.bannerName;
    }

    public final String getBannerUrl() {
        return this.bannerUrl;
    }

    public final Game getGame() {
        return this.game;
    }

    public final int getId() {
        return this.id;
    }

    public final String getImage() {
        return this.image;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeBanner)) {
            return false;
        }
        HomeBanner homeBanner = (HomeBanner) other;
        return this.id == homeBanner.id && Intrinsics.areEqual(this.image, homeBanner.image) && Intrinsics.areEqual(this.bannerName, homeBanner.bannerName) && Intrinsics.areEqual(this.bannerUrl, homeBanner.bannerUrl) && Intrinsics.areEqual(this.game, homeBanner.game);
    }

    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31; the nullable game adds 0 when
        // absent.
        int hashCode = ((((((this.id * 31) + this.image.hashCode()) * 31) + this.bannerName.hashCode()) * 31) + this.bannerUrl.hashCode()) * 31;
        Game game = this.game;
        return hashCode + (game == null ? 0 : game.hashCode());
    }

    public String toString() {
        return "HomeBanner(id=" + this.id + ", image=" + this.image + ", bannerName=" + this.bannerName + ", bannerUrl=" + this.bannerUrl + ", game=" + this.game + ')';
    }

    private static final class DiffCallback extends DiffUtil.ItemCallback<HomeBanner> {
        DiffCallback() {
        }

        @Override
        public boolean areItemsTheSame(HomeBanner oldItem, HomeBanner newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(HomeBanner oldItem, HomeBanner newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getImage(), newItem.getImage()) && Intrinsics.areEqual(oldItem.getBannerName(), newItem.getBannerName()) && Intrinsics.areEqual(oldItem.getBannerUrl(), newItem.getBannerUrl()) && Intrinsics.areEqual((oldItem.getGame() == null ? null : Integer.valueOf(oldItem.getGame().getId())), (newItem.getGame() == null ? null : Integer.valueOf(newItem.getGame().getId()))) && Intrinsics.areEqual((oldItem.getGame() == null ? null : Integer.valueOf(oldItem.getGame().getGameCat())), (newItem.getGame() == null ? null : Integer.valueOf(newItem.getGame().getGameCat()))) && Intrinsics.areEqual((oldItem.getGame() == null ? null : oldItem.getGame().getGameName()), (newItem.getGame() == null ? null : newItem.getGame().getGameName())) && Intrinsics.areEqual((oldItem.getGame() == null ? null : oldItem.getGame().getGameAvatar()), (newItem.getGame() == null ? null : newItem.getGame().getGameAvatar())) && Intrinsics.areEqual((oldItem.getGame() == null ? null : oldItem.getGame().getCatName()), (newItem.getGame() == null ? null : newItem.getGame().getCatName())) && Intrinsics.areEqual((oldItem.getGame() == null ? null : oldItem.getGame().getContentBrief()), (newItem.getGame() == null ? null : newItem.getGame().getContentBrief())) && Intrinsics.areEqual((oldItem.getGame() == null ? null : oldItem.getGame().getServerName()), (newItem.getGame() == null ? null : newItem.getGame().getServerName())) && Intrinsics.areEqual((oldItem.getGame() == null ? null : oldItem.getGame().getDiscount()), (newItem.getGame() == null ? null : newItem.getGame().getDiscount())) && Intrinsics.areEqual((oldItem.getGame() == null ? null : Integer.valueOf(oldItem.getGame().getGameStatus())), (newItem.getGame() != null ? Integer.valueOf(newItem.getGame().getGameStatus()) : null));
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
