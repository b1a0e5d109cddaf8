/*
 * Holds one gift record for a game, filled by Gson through the @SerializedName keys and passed
 * between Android components as a Parcelable. writeToParcel writes the eleven fields in
 * declaration order, and GameGiftCreator reads them back in that same order straight into the
 * constructor. equals, hashCode and toString cover all eleven fields. The two time values,
 * giftGameId and giftRecordId, have no getter here.
 */
package com.gartelix.platform.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GameGift implements Parcelable {

    public static final Parcelable.Creator<GameGift> CREATOR = new GameGiftCreator();

    @SerializedName("id")
    private final int id;
    @SerializedName("gift_describe")
    private final String giftDescribe;
    /**
     * The end and start times are longs. They go through writeLong and readLong and are hashed
     * with Long.hashCode rather than added directly like the int fields.
     */
    @SerializedName("gift_end_time")
    private final long giftEndTime;
    @SerializedName("gift_game_id")
    private final int giftGameId;
    /**
     * The JSON key keeps its capital I. Gson matches keys case-sensitively, so changing it to
     * lowercase would leave this field at its default.
     */
    @SerializedName("gift_Instructions")
    private final String giftInstructions;
    @SerializedName("gift_name")
    private final String giftName;
    @SerializedName("gift_num")
    private final int giftNum;
    @SerializedName("gift_record_content")
    private final String giftRecordContent;
    @SerializedName("gift_record_id")
    private final int giftRecordId;
    @SerializedName("gift_start_time")
    private final long giftStartTime;
    @SerializedName("is_receive")
    private final int isReceive;

    /**
     * Stores each argument as given. The parameter order matches the parcel order, which
     * GameGiftCreator relies on.
     */
    public GameGift(
            int id,
            String giftDescribe,
            long giftEndTime,
            int giftGameId,
            String giftInstructions,
            String giftName,
            int giftNum,
            String giftRecordContent,
            int giftRecordId,
            long giftStartTime,
            int isReceive
    ) {
        this.id = id;
        this.giftDescribe = giftDescribe;
        this.giftEndTime = giftEndTime;
        this.giftGameId = giftGameId;
        this.giftInstructions = giftInstructions;
        this.giftName = giftName;
        this.giftNum = giftNum;
        this.giftRecordContent = giftRecordContent;
        this.giftRecordId = giftRecordId;
        this.giftStartTime = giftStartTime;
        this.isReceive = isReceive;
    }

    /**
     * Strings start empty and numbers at 0. Gson uses this constructor when it decodes, so any key
     * missing from the JSON keeps these values instead of null.
     */
    public GameGift() {
        this(
                0,
                "",
                0,
                0,
                "",
                "",
                0,
                "",
                0,
                0,
                0
        );
    }

    public final int getId() {
        return id;
    }

    public final String getGiftDescribe() {
        return giftDescribe;
    }

    public final String getGiftInstructions() {
        return giftInstructions;
    }

    public final String getGiftName() {
        return giftName;
    }

    public final int getGiftNum() {
        return giftNum;
    }

    public final String getGiftRecordContent() {
        return giftRecordContent;
    }

    public final int getIsReceive() {
        return isReceive;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // This sequence of int, string and long writes is the parcel format. GameGiftCreator reads
        // the same types in the same order, so the two must change together.
        out.writeInt(id);
        out.writeString(giftDescribe);
        out.writeLong(giftEndTime);
        out.writeInt(giftGameId);
        out.writeString(giftInstructions);
        out.writeString(giftName);
        out.writeInt(giftNum);
        out.writeString(giftRecordContent);
        out.writeInt(giftRecordId);
        out.writeLong(giftStartTime);
        out.writeInt(isReceive);
    }

    public static final class GameGiftCreator implements Parcelable.Creator<GameGift> {

        @Override
        public GameGift createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so these reads run in writeToParcel's order
            // and each value lands in the matching constructor parameter. Swapping two arguments
            // of the same type here would silently exchange their values.
            return new GameGift(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readInt()
            );
        }

        @Override
        public GameGift[] newArray(int size) {
            // Returns a new array of the requested length with every slot null.
            return new GameGift[size];
        }

    }

    @Override
    public final String toString() {
        // Prints all eleven fields in declaration order.
        return "GameGift(" +
                "id=" + id +
                ", giftDescribe=" + giftDescribe +
                ", giftEndTime=" + giftEndTime +
                ", giftGameId=" + giftGameId +
                ", giftInstructions=" + giftInstructions +
                ", giftName=" + giftName +
                ", giftNum=" + giftNum +
                ", giftRecordContent=" + giftRecordContent +
                ", giftRecordId=" + giftRecordId +
                ", giftStartTime=" + giftStartTime +
                ", isReceive=" + isReceive +
                ")";
    }

    @Override
    public final boolean equals(Object other) {
        // Compares all eleven fields: numbers with != and strings with Intrinsics.areEqual, which
        // treats two nulls as equal.
        if (this == other) {
            return true;
        }
        if (!(other instanceof GameGift)) {
            return false;
        }
        GameGift that = (GameGift) other;
        if (this.id != that.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.giftDescribe, that.giftDescribe)) {
            return false;
        }
        if (this.giftEndTime != that.giftEndTime) {
            return false;
        }
        if (this.giftGameId != that.giftGameId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.giftInstructions, that.giftInstructions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.giftName, that.giftName)) {
            return false;
        }
        if (this.giftNum != that.giftNum) {
            return false;
        }
        if (!Intrinsics.areEqual(this.giftRecordContent, that.giftRecordContent)) {
            return false;
        }
        if (this.giftRecordId != that.giftRecordId) {
            return false;
        }
        if (this.giftStartTime != that.giftStartTime) {
            return false;
        }
        if (this.isReceive != that.isReceive) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same field order as equals with a multiplier of 31. Long.hashCode folds the
        // high and low 32 bits together, so a time of 1 and a time of 2^32 + 1 both add 1.
        int result = id;
        result = result * 31 + giftDescribe.hashCode();
        result = result * 31 + Long.hashCode(giftEndTime);
        result = result * 31 + giftGameId;
        result = result * 31 + giftInstructions.hashCode();
        result = result * 31 + giftName.hashCode();
        result = result * 31 + giftNum;
        result = result * 31 + giftRecordContent.hashCode();
        result = result * 31 + giftRecordId;
        result = result * 31 + Long.hashCode(giftStartTime);
        result = result * 31 + isReceive;
        return result;
    }

}
