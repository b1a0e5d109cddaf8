/*
 * Represents one gift entry for a game as an immutable Gson model with two long timestamps and a
 * record id. ITEM_CALLBACK compares entries for RecyclerView diffing, and toGameGift turns an
 * entry into a GameGift. Gson matches each @SerializedName key exactly, including case.
 */
package com.gartelix.platform.data.model;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class GiftList {
    @SerializedName("game_avatar")
    private final String gameAvatar;
    @SerializedName("gift_describe")
    private final String giftDescribe;
    @SerializedName("gift_end_time")
    private final long giftEndTime;
    @SerializedName("gift_game_id")
    private final int giftGameId;
    @SerializedName("gift_Instructions")
    private final String giftInstructions;
    @SerializedName("gift_name")
    private final String giftName;
    @SerializedName("gift_record_content")
    private final String giftRecordContent;
    @SerializedName("gift_record_id")
    private final int giftRecordId;
    @SerializedName("gift_start_time")
    private final long giftStartTime;

    public GiftList(String gameAvatar, String giftDescribe, long giftEndTime, int giftGameId, String giftInstructions, String giftName, String giftRecordContent, int giftRecordId, long giftStartTime) {
        this.gameAvatar = gameAvatar;
        this.giftDescribe = giftDescribe;
        this.giftEndTime = giftEndTime;
        this.giftGameId = giftGameId;
        this.giftInstructions = giftInstructions;
        this.giftName = giftName;
        this.giftRecordContent = giftRecordContent;
        this.giftRecordId = giftRecordId;
        this.giftStartTime = giftStartTime;
    }

    /**
     * The no-arg constructor gives 0 or "" for every field, and Gson uses it before copying any
     * keys that are present.
     */
    public GiftList() {this("","",0,0,"","","",0,0);}

    @NonNull
    public String getGameAvatar() {
        return gameAvatar;
    }

    @NonNull
    public String getGiftDescribe() {
        return giftDescribe;
    }

    public long getGiftEndTime() {
        return giftEndTime;
    }

    public int getGiftGameId() {
        return giftGameId;
    }

    @NonNull
    public String getGiftInstructions() {
        return giftInstructions;
    }

    @NonNull
    public String getGiftName() {
        return giftName;
    }

    @NonNull
    public String getGiftRecordContent() {
        return giftRecordContent;
    }

    public int getGiftRecordId() {
        return giftRecordId;
    }

    public long getGiftStartTime() {
        return giftStartTime;
    }

    @Override
    public boolean equals(Object other) {
        // Compares all nine fields, using == for the int and long ones.
        if (this == other) return true;
        if (!(other instanceof GiftList)) return false;

        final GiftList obj = (GiftList) other;
        if (!Objects.equals(this.gameAvatar, obj.gameAvatar)) return false;
        if (!Objects.equals(this.giftDescribe, obj.giftDescribe)) return false;
        if (this.giftEndTime != obj.giftEndTime) return false;
        if (this.giftGameId != obj.giftGameId) return false;
        if (!Objects.equals(this.giftInstructions, obj.giftInstructions)) return false;
        if (!Objects.equals(this.giftName, obj.giftName)) return false;
        if (!Objects.equals(this.giftRecordContent, obj.giftRecordContent)) return false;
        if (this.giftRecordId != obj.giftRecordId) return false;
        return this.giftStartTime == obj.giftStartTime;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds a long into an int as value ^ (value >>> 32). Timestamps of 0, as in
        // a default instance, add 0. The String fields are dereferenced directly and must be
        // non-null.
        int result = gameAvatar.hashCode();
        result = 31 * result + giftDescribe.hashCode();
        result = 31 * result + Long.hashCode(giftEndTime);
        result = 31 * result + giftGameId;
        result = 31 * result + giftInstructions.hashCode();
        result = 31 * result + giftName.hashCode();
        result = 31 * result + giftRecordContent.hashCode();
        result = 31 * result + giftRecordId;
        result = 31 * result + Long.hashCode(giftStartTime);
        return result;
    }

    @Override
    public String toString() {
        // Lists the fields in declaration order, and null Strings appear as the text null.
        final StringBuilder s = new StringBuilder("GiftList(");
        s.append("gameAvatar=").append(gameAvatar);
        s.append(", giftDescribe=").append(giftDescribe);
        s.append(", giftEndTime=").append(giftEndTime);
        s.append(", giftGameId=").append(giftGameId);
        s.append(", giftInstructions=").append(giftInstructions);
        s.append(", giftName=").append(giftName);
        s.append(", giftRecordContent=").append(giftRecordContent);
        s.append(", giftRecordId=").append(giftRecordId);
        s.append(", giftStartTime=").append(giftStartTime);
        s.append(')');
        return s.toString();
    }

    @NonNull
    public GameGift toGameGift(@NonNull GiftList data) {
        return new GameGift(0, data.giftDescribe, data.giftEndTime, data.giftGameId,
                data.giftInstructions, data.giftName, -1, data.giftRecordContent, data.giftRecordId,
                data.giftStartTime, 1);
    }

    /**
     * Identity is giftGameId, not giftRecordId. Two entries for the same game but different
     * records therefore count as one item whose contents changed. The content check compares the
     * remaining eight fields.
     */
    public static final DiffUtil.ItemCallback<GiftList> ITEM_CALLBACK =new DiffUtil.ItemCallback<GiftList>() {
        @Override
        public boolean areItemsTheSame(@NonNull GiftList oldItem, @NonNull GiftList newItem) {
            return oldItem.getGiftGameId() == newItem.getGiftGameId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull GiftList oldItem, @NonNull GiftList newItem) {
            return Objects.equals(oldItem.getGameAvatar(), newItem.getGameAvatar())
                    && Objects.equals(oldItem.getGiftDescribe(), newItem.getGiftDescribe())
                    && oldItem.getGiftEndTime() == newItem.getGiftEndTime()
                    && Objects.equals(oldItem.getGiftInstructions(), newItem.getGiftInstructions())
                    && Objects.equals(oldItem.getGiftName(), newItem.getGiftName())
                    && Objects.equals(oldItem.getGiftRecordContent(), newItem.getGiftRecordContent())
                    && oldItem.getGiftRecordId() == newItem.getGiftRecordId()
                    && oldItem.getGiftStartTime() == newItem.getGiftStartTime();
        }
    };

}
