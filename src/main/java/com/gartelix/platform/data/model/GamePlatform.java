/*
 * Holds one game's entry on a platform as an immutable model that Gson fills from JSON keys named
 * in @SerializedName. The model also crosses Android component boundaries as a Parcelable, and
 * RecyclerView list diffing compares it through ITEM_CALLBACK. Parceling depends on one shared
 * order: writeToParcel writes the fourteen fields in the same sequence as the constructor's
 * parameters, and CREATOR reads them back in that sequence. equals, hashCode and toString cover
 * all fourteen fields. ITEM_CALLBACK matches items by platformId and compares contents on the
 * other thirteen.
 */
package com.gartelix.platform.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * All fields are final and only getters are exposed, so an instance built by a constructor keeps
 * its values for its whole life.
 */
public final class GamePlatform implements Parcelable {

    @SerializedName("platform_id")
    private final int platformId;
    @SerializedName("platform_name")
    private final String platformName;
    @SerializedName("platform_game_id")
    private final int platformGameId;
    @SerializedName("platform_game_name")
    private final String platformGameName;
    @SerializedName("platform_avatar")
    private final String platformAvatar;
    @SerializedName("discount")
    private final String discount;
    @SerializedName("down_url")
    private final String downUrl;
    @SerializedName("follow_discount")
    private final String followDiscount;
    @SerializedName("h5_url")
    private final String h5Url;
    @SerializedName("is_way")
    private final int isWay;
    @SerializedName("is_click")
    private final int isClick;
    /**
     * 游戏状态
     */
    @SerializedName("platform_game_status")
    private final int platformGameStatus;
    /**
     * 游戏状态描述
     */
    @SerializedName("platform_game_status_msg")
    private final String platformGameStatusMsg;

    @SerializedName("platform_game_special_type")
    private final int platformGameSpecialType;

    public GamePlatform(int platformId, String platformName, int platformGameId,
                        String platformGameName, String platformAvatar, String discount,
                        String downUrl, String followDiscount, String h5Url, int isWay, int isClick,
                        int platformGameStatus, String platformGameStatusMsg, int platformGameSpecialType) {
        this.platformId = platformId;
        this.platformName = platformName;
        this.platformGameId = platformGameId;
        this.platformGameName = platformGameName;
        this.platformAvatar = platformAvatar;
        this.discount = discount;
        this.downUrl = downUrl;
        this.followDiscount = followDiscount;
        this.h5Url = h5Url;
        this.isWay = isWay;
        this.isClick = isClick;
        this.platformGameStatus = platformGameStatus;
        this.platformGameStatusMsg = platformGameStatusMsg;
        this.platformGameSpecialType = platformGameSpecialType;
    }

    /**
     * Supplies 0 or "" for every field, so a default instance has no null String for hashCode to
     * dereference. When Gson finds a no-arg constructor it calls it first, so JSON keys that are
     * absent keep these defaults.
     */
    public GamePlatform() {
        this(0, "", 0, "", "", "", "", "", "", 0, 0
                ,0,"",0);
    }

    public int getPlatformId() {
        return platformId;
    }

    public String getPlatformName() {
        return platformName;
    }

    public int getIsClick() {
        return isClick;
    }

    public int getIsWay() {
        return isWay;
    }

    public int getPlatformGameId() {
        return platformGameId;
    }

    @NonNull
    public String getPlatformGameName() {
        return platformGameName;
    }

    @NonNull
    public String getPlatformAvatar() {
        return platformAvatar;
    }

    @NonNull
    public String getDiscount() {
        return discount;
    }

    @NonNull
    public String getDownUrl() {
        return downUrl;
    }

    @NonNull
    public String getFollowDiscount() {
        return followDiscount;
    }

    @NonNull
    public String getH5Url() {
        return h5Url;
    }

    public int getPlatformGameStatus() {
        return platformGameStatus;
    }

    public String getPlatformGameStatusMsg() {
        return platformGameStatusMsg;
    }

    public int getPlatformGameSpecialType() {
        return platformGameSpecialType;
    }

    /**
     * Returns 0 because the parceled form carries only ints and Strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must stay in step with the constructor's parameter order, because
     * createFromParcel passes its reads straight into that constructor. A new field has to go into
     * the same position in both places. Otherwise later values shift into the wrong fields or read
     * the wrong type.
     */
    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        out.writeInt(platformId);
        out.writeString(platformName);
        out.writeInt(platformGameId);
        out.writeString(platformGameName);
        out.writeString(platformAvatar);
        out.writeString(discount);
        out.writeString(downUrl);
        out.writeString(followDiscount);
        out.writeString(h5Url);
        out.writeInt(isWay);
        out.writeInt(isClick);
        out.writeInt(platformGameStatus);
        out.writeString(platformGameStatusMsg);
        out.writeInt(platformGameSpecialType);
    }

    public static final @NonNull
    Parcelable.Creator<GamePlatform> CREATOR = new Creator<>() {
        @NonNull
        @Override
        public GamePlatform createFromParcel(@NonNull Parcel source) {
            // Java evaluates method arguments left to right, so each read takes the next value in
            // exactly the order writeToParcel wrote it. A String written as null by writeString
            // comes back as null from readString.
            return new GamePlatform(source.readInt(), source.readString(), source.readInt(),
                    source.readString(), source.readString(), source.readString(), source.readString(),
                    source.readString(), source.readString(), source.readInt(), source.readInt(),
                    source.readInt(),source.readString(),source.readInt());
        }

        @NonNull
        @Override
        public GamePlatform[] newArray(int size) {
            // The framework asks for this array when it rebuilds arrays of this type, and every
            // slot starts out null.
            return new GamePlatform[size];
        }
    };

    /**
     * DiffUtil first calls areItemsTheSame and only calls areContentsTheSame on matching pairs, so
     * the content check leaves out platformId. For example, two entries with platformId 5 whose
     * discount differs are the same item with changed contents, which rebinds the row instead of
     * replacing it.
     */
    public static final DiffUtil.ItemCallback<GamePlatform> ITEM_CALLBACK = new DiffUtil.ItemCallback<>() {
        @Override
        public boolean areItemsTheSame(@NonNull GamePlatform oldItem, @NonNull GamePlatform newItem) {
            return oldItem.getPlatformId() == newItem.getPlatformId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull GamePlatform oldItem, @NonNull GamePlatform newItem) {
            return Objects.equals(oldItem.getPlatformName(), newItem.getPlatformName())
                    && oldItem.getPlatformGameId() == newItem.getPlatformGameId()
                    && Objects.equals(oldItem.getPlatformGameName(), newItem.getPlatformGameName())
                    && Objects.equals(oldItem.getPlatformAvatar(), newItem.getPlatformAvatar())
                    && Objects.equals(oldItem.getDiscount(), newItem.getDiscount())
                    && Objects.equals(oldItem.getDownUrl(), newItem.getDownUrl())
                    && Objects.equals(oldItem.getFollowDiscount(), newItem.getFollowDiscount())
                    && oldItem.getIsWay() == newItem.getIsWay()
                    && Objects.equals(oldItem.getH5Url(), newItem.getH5Url())
                    && oldItem.getIsClick() == newItem.getIsClick()
                    && oldItem.getPlatformGameStatus() == newItem.getPlatformGameStatus()
                    && Objects.equals(oldItem.getPlatformGameStatusMsg(), newItem.getPlatformGameStatusMsg())
                    && oldItem.getPlatformGameSpecialType()==newItem.getPlatformGameSpecialType();
        }
    };

    @Override
    public boolean equals(Object other) {
        // Compares every field, including platformId, and handles null Strings through
        // Objects.equals. So this is stricter than ITEM_CALLBACK's identity test.
        if (this == other) return true;
        if (!(other instanceof GamePlatform)) return false;

        final GamePlatform obj = (GamePlatform) other;
        if (this.platformId != obj.platformId) return false;
        if (!Objects.equals(this.platformName, obj.platformName)) return false;
        if (this.platformGameId != obj.platformGameId) return false;
        if (!Objects.equals(this.platformGameName, obj.platformGameName)) return false;
        if (!Objects.equals(this.platformAvatar, obj.platformAvatar)) return false;
        if (!Objects.equals(this.discount, obj.discount)) return false;
        if (!Objects.equals(this.downUrl, obj.downUrl)) return false;
        if (!Objects.equals(this.followDiscount, obj.followDiscount)) return false;
        if (!Objects.equals(this.h5Url, obj.h5Url)) return false;
        if (this.isWay != obj.isWay) return false;
        if (this.isClick != obj.isClick) return false;
        if (this.platformGameStatus != obj.platformGameStatus) return false;
        if (!Objects.equals(this.platformGameStatusMsg, obj.platformGameStatusMsg)) return false;
        return this.platformGameSpecialType == obj.platformGameSpecialType;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier polynomial over the same fields equals compares, which
        // keeps equal objects at equal hashes. String fields are dereferenced directly, so a null
        // one throws NullPointerException. A default-constructed instance hashes to 0 because
        // every term is 0 and "".hashCode() is 0.
        int result = platformId;
        result = 31 * result + platformName.hashCode();
        result = 31 * result + platformGameId;
        result = 31 * result + platformGameName.hashCode();
        result = 31 * result + platformAvatar.hashCode();
        result = 31 * result + discount.hashCode();
        result = 31 * result + downUrl.hashCode();
        result = 31 * result + followDiscount.hashCode();
        result = 31 * result + h5Url.hashCode();
        result = 31 * result + isWay;
        result = 31 * result + isClick;
        result = 31 * result + platformGameStatus;
        result = 31 * result + platformGameStatusMsg.hashCode();
        result = 31 * result + platformGameSpecialType;
        return result;
    }

    @Override
    public String toString() {
        // Appends fields in declaration order, and a null String shows up as the text null.
        final StringBuilder s = new StringBuilder("GamePlatform(");
        s.append("platformId=").append(platformId);
        s.append(", platformName=").append(platformName);
        s.append(", platformGameId=").append(platformGameId);
        s.append(", platformGameName=").append(platformGameName);
        s.append(", platformAvatar=").append(platformAvatar);
        s.append(", discount=").append(discount);
        s.append(", downUrl=").append(downUrl);
        s.append(", followDiscount=").append(followDiscount);
        s.append(", h5Url=").append(h5Url);
        s.append(", isWay=").append(isWay);
        s.append(", isClick=").append(isClick);
        s.append(", platformGameStatus=").append(platformGameStatus);
        s.append(", platformGameStatusMsg=").append(platformGameStatusMsg);
        s.append(", platformGameSpecialType=").append(platformGameSpecialType);
        s.append(')');
        return s.toString();
    }

}
