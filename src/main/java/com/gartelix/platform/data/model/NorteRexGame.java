/*
 * Describes one game on a platform, filled from JSON through the @SerializedName keys, with every
 * field final and every string field non-null. DIFF_CALLBACK lets a RecyclerView list diff old and
 * new games. Two entries are the same item when both platformGameId and gameId match, and their
 * contents match when the two avatars, both names, platformId and isWay agree. equals and hashCode
 * are stricter than the content check and compare all nine fields.
 */
package com.gartelix.platform.data.model;

import androidx.recyclerview.widget.DiffUtil;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NorteRexGame {

    public static final NorteRexGameCompanion Companion = new NorteRexGameCompanion(null);

    /**
     * DiffUtil calls areContentsTheSame only for pairs that areItemsTheSame has already matched.
     */
    public static final DiffUtil.ItemCallback<NorteRexGame> DIFF_CALLBACK = new DiffUtil.ItemCallback<NorteRexGame>() {
        @Override
        public boolean areContentsTheSame(NorteRexGame oldItem, NorteRexGame newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // gameId and platformGameId are left out here because areItemsTheSame has already
            // matched them. gameStatus is not among the compared fields either, so two games that
            // differ only in gameStatus report the same contents.
            return Intrinsics.areEqual(oldItem.getPlatformAvatar(), newItem.getPlatformAvatar()) && oldItem.getPlatformId() == newItem.getPlatformId() && Intrinsics.areEqual(oldItem.getPlatformGameName(), newItem.getPlatformGameName()) && Intrinsics.areEqual(oldItem.getGameAvatar(), newItem.getGameAvatar()) && Intrinsics.areEqual(oldItem.getPlatformName(), newItem.getPlatformName()) && oldItem.isWay() == newItem.isWay();
        }

        @Override
        public boolean areItemsTheSame(NorteRexGame oldItem, NorteRexGame newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Identity needs both ids to match, so the same gameId under a different
            // platformGameId counts as a different item.
            return oldItem.getPlatformGameId() == newItem.getPlatformGameId() && oldItem.getGameId() == newItem.getGameId();
        }
    };

    @SerializedName("game_id")
    private final int gameId;

    @SerializedName("game_avatar")
    private final String gameAvatar;

    @SerializedName("game_status")
    private final int gameStatus;

    /**
     * Kept as an int rather than a boolean, and compared numerically by equals, hashCode and the
     * diff callback.
     */
    @SerializedName("is_way")
    private final int isWay;

    @SerializedName("platform_avatar")
    private final String platformAvatar;

    @SerializedName("platform_game_id")
    private final int platformGameId;

    @SerializedName("platform_game_name")
    private final String platformGameName;

    @SerializedName("platform_id")
    private final int platformId;

    @SerializedName("platform_name")
    private final String platformName;

    public NorteRexGame(int gameId, String gameAvatar, String platformAvatar, int platformId, int platformGameId, String platformGameName, String platformName, int isWay, int gameStatus) {
        Intrinsics.checkNotNullParameter(gameAvatar, "gameAvatar");
        Intrinsics.checkNotNullParameter(platformAvatar, "platformAvatar");
        Intrinsics.checkNotNullParameter(platformGameName, "platformGameName");
        Intrinsics.checkNotNullParameter(platformName, "platformName");
        this.gameId = gameId;
        this.gameAvatar = gameAvatar;
        this.platformAvatar = platformAvatar;
        this.platformId = platformId;
        this.platformGameId = platformGameId;
        this.platformGameName = platformGameName;
        this.platformName = platformName;
        this.isWay = isWay;
        this.gameStatus = gameStatus;
    }

    /**
     * Each bit of mask, from 1 up to 256, picks the default for one parameter in declaration
     * order. Ints default to 0 and strings to an empty string, except bit 256, which sets
     * gameStatus to 1 rather than 0.
     */
    public NorteRexGame(int gameId, String gameAvatar, String platformAvatar, int platformId, int platformGameId, String platformGameName, String platformName, int isWay, int gameStatus, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : gameId, (mask & 2) != 0 ? "" : gameAvatar, (mask & 4) != 0 ? "" : platformAvatar, (mask & 8) != 0 ? 0 : platformId, (mask & 16) != 0 ? 0 : platformGameId, (mask & 32) != 0 ? "" : platformGameName, (mask & 64) == 0 ? platformName : "", (mask & 128) == 0 ? isWay : 0, (mask & 256) != 0 ? 1 : gameStatus);
    }

    public NorteRexGame() {
        // 511 sets all nine bits, so every passed value is replaced. The ids, platformId and isWay
        // become 0, the strings become empty, and gameStatus becomes 1.
        this(0, null, null, 0, 0, null, null, 0, 0, 511, null);
    }

    public final String getGameAvatar() {
        return this.gameAvatar;
    }

    public final int getGameId() {
        return this.gameId;
    }

    public final int getGameStatus() {
        return this.gameStatus;
    }

    public final String getPlatformAvatar() {
        return this.platformAvatar;
    }

    public final int getPlatformGameId() {
        return this.platformGameId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NorteRexGame)) {
            return false;
        }
        NorteRexGame norteRexGame = (NorteRexGame) obj;
        if (this.gameId != norteRexGame.gameId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gameAvatar, norteRexGame.gameAvatar)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.platformAvatar, norteRexGame.platformAvatar)) {
            return false;
        }
        if (this.platformId != norteRexGame.platformId) {
            return false;
        }
        if (this.platformGameId != norteRexGame.platformGameId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.platformGameName, norteRexGame.platformGameName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.platformName, norteRexGame.platformName)) {
            return false;
        }
        if (this.isWay != norteRexGame.isWay) {
            return false;
        }
        if (this.gameStatus == norteRexGame.gameStatus) {
            return true;
        }
        return false;
    }

    public final String getPlatformGameName() {
        return this.platformGameName;
    }

    public final int getPlatformId() {
        return this.platformId;
    }

    public final String getPlatformName() {
        return this.platformName;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field in declaration
        // order. For example, gameId 1 and a gameAvatar hash of 2 give 33 before the next field is
        // folded in. Int overflow wraps around.
        return (((((((((((((((this.gameId * 31) + this.gameAvatar.hashCode()) * 31) + this.platformAvatar.hashCode()) * 31) + this.platformId) * 31) + this.platformGameId) * 31) + this.platformGameName.hashCode()) * 31) + this.platformName.hashCode()) * 31) + this.isWay) * 31) + this.gameStatus;
    }

    public final int isWay() {
        return this.isWay;
    }

    @Override
    public String toString() {
        return "NorteRexGame(gameId=" + this.gameId + ", gameAvatar=" + this.gameAvatar + ", platformAvatar=" + this.platformAvatar + ", platformId=" + this.platformId + ", platformGameId=" + this.platformGameId + ", platformGameName=" + this.platformGameName + ", platformName=" + this.platformName + ", isWay=" + this.isWay + ", gameStatus=" + this.gameStatus + ')';
    }


    /**
     * Carries no state or methods; Companion is only a shared instance of it.
     */
    public static final class NorteRexGameCompanion {
        public NorteRexGameCompanion() {
        }

        public NorteRexGameCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
