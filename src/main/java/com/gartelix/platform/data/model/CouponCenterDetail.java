/*
 * Carries the full detail of one coupon, filled from JSON by serialized field names and passed
 * between Android components as a Parcelable. writeToParcel writes the fourteen fields in a fixed
 * order, and ParcelCreator.createFromParcel reads them back in that same order into the full
 * constructor. The two lists must therefore change together, or values land in the wrong fields.
 * The full constructor rejects null strings, so a parcel written from an instance of this class
 * carries only non-null strings. equals, hashCode and toString cover the same fourteen fields, in
 * constructor order rather than declaration order.
 */
package com.gartelix.platform.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 礼券中心
 */
public final class CouponCenterDetail implements Parcelable {
    /**
     * Android looks up this static field when unparcelling, and it builds instances through
     * ParcelCreator.
     */
    public static final Creator<CouponCenterDetail> CREATOR = new ParcelCreator();
    @SerializedName("coupon_end_time")
    private final long couponEndTime;
    @SerializedName("coupon_full")
    private final String couponFull;
    /**
     * Game and platform ids each arrive as a single string; nothing in this class splits or parses
     * them.
     */
    @SerializedName("coupon_game_ids")
    private final String couponGameIds;
    @SerializedName("coupon_game_name")
    private final String couponGameName;
    @SerializedName("coupon_name")
    private final String couponName;
    /**
     * Unlike CouponCenter, where the order type is a string, here it is an int, with a readable
     * label kept in couponOrderTypeName.
     */
    @SerializedName("coupon_order_type")
    private final int couponOrderType;
    @SerializedName("coupon_order_type_name")
    private final String couponOrderTypeName;
    @SerializedName("coupon_platform_ids")
    private final String couponPlatformIds;
    @SerializedName("coupon_platform_name")
    private final String couponPlatformName;
    @SerializedName("coupon_price")
    private final int couponPrice;
    @SerializedName("coupon_reduction")
    private final String couponReduction;
    @SerializedName("coupon_start_time")
    private final long couponStartTime;
    @SerializedName("coupon_type")
    private final String couponType;
    @SerializedName("id")
    private final int id;

    public CouponCenterDetail(long couponEndTime, String couponFull, String couponGameIds, String couponGameName, String couponName, int couponOrderType, String couponOrderTypeName, String couponPlatformIds, String couponPlatformName, String couponReduction, long couponStartTime, String couponType, int couponPrice, int id, int mask, DefaultConstructorMarker marker) {
        // Bit 1 covers couponEndTime and each following bit covers the next parameter, up to 8192
        // for id; a set bit replaces the argument with 0, 0L or an empty string. Bit 2048 is
        // tested with == 0 but still keeps couponType only when that bit is clear, like the
        // others.
        this((mask & 1) != 0 ? 0L : couponEndTime, (mask & 2) != 0 ? "" : couponFull, (mask & 4) != 0 ? "" : couponGameIds, (mask & 8) != 0 ? "" : couponGameName, (mask & 16) != 0 ? "" : couponName, (mask & 32) != 0 ? 0 : couponOrderType, (mask & 64) != 0 ? "" : couponOrderTypeName, (mask & 128) != 0 ? "" : couponPlatformIds, (mask & 256) != 0 ? "" : couponPlatformName, (mask & 512) != 0 ? "" : couponReduction, (mask & 1024) != 0 ? 0L : couponStartTime, (mask & 2048) == 0 ? couponType : "", (mask & 4096) != 0 ? 0 : couponPrice, (mask & 8192) != 0 ? 0 : id);
    }

    public CouponCenterDetail() {
        // Mask 16383 sets all fourteen bits, so every field starts at its default instead of the
        // nulls passed in.
        this(0L, null, null, null, null, 0, null, null, null, null, 0L, null, 0, 0, 16383, null);
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors; only longs, ints and strings
        // are written.
        return 0;
    }

    /**
     * Field checks follow constructor order and stop at the first mismatch; strings go through
     * Intrinsics.areEqual.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CouponCenterDetail)) {
            return false;
        }
        CouponCenterDetail couponCenterDetail = (CouponCenterDetail) o;
        if (this.couponEndTime != couponCenterDetail.couponEndTime) {
            return false;
        }
        if (!Intrinsics.areEqual(this.couponFull, couponCenterDetail.couponFull)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.couponGameIds, couponCenterDetail.couponGameIds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.couponGameName, couponCenterDetail.couponGameName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.couponName, couponCenterDetail.couponName)) {
            return false;
        }
        if (this.couponOrderType != couponCenterDetail.couponOrderType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.couponOrderTypeName, couponCenterDetail.couponOrderTypeName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.couponPlatformIds, couponCenterDetail.couponPlatformIds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.couponPlatformName, couponCenterDetail.couponPlatformName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.couponReduction, couponCenterDetail.couponReduction)) {
            return false;
        }
        if (this.couponStartTime != couponCenterDetail.couponStartTime) {
            return false;
        }
        if (!Intrinsics.areEqual(this.couponType, couponCenterDetail.couponType)) {
            return false;
        }
        if (this.couponPrice != couponCenterDetail.couponPrice) {
            return false;
        }
        return this.id == couponCenterDetail.id;
    }

    @Override
    public int hashCode() {
        // Uses the same field order as equals with multiplier 31 and wrapping int overflow; the
        // two long times pass through Long.hashCode first, which XORs their upper and lower 32
        // bits into one int.
        return (((((((((((((((((((((((((Long.hashCode(this.couponEndTime) * 31) + this.couponFull.hashCode()) * 31) + this.couponGameIds.hashCode()) * 31) + this.couponGameName.hashCode()) * 31) + this.couponName.hashCode()) * 31) + this.couponOrderType) * 31) + this.couponOrderTypeName.hashCode()) * 31) + this.couponPlatformIds.hashCode()) * 31) + this.couponPlatformName.hashCode()) * 31) + this.couponReduction.hashCode()) * 31) + Long.hashCode(this.couponStartTime)) * 31) + this.couponType.hashCode()) * 31) + this.couponPrice) * 31) + this.id;
    }

    public final long getCouponEndTime() {
        return this.couponEndTime;
    }

    public final String getCouponFull() {
        return this.couponFull;
    }

    public final String getCouponGameName() {
        return this.couponGameName;
    }

    public final String getCouponOrderTypeName() {
        return this.couponOrderTypeName;
    }

    public final String getCouponPlatformName() {
        return this.couponPlatformName;
    }

    @Override
    public String toString() {
        return "CouponCenterDetail(couponEndTime=" + this.couponEndTime + ", couponFull=" + this.couponFull + ", couponGameIds=" + this.couponGameIds + ", couponGameName=" + this.couponGameName + ", couponName=" + this.couponName + ", couponOrderType=" + this.couponOrderType + ", couponOrderTypeName=" + this.couponOrderTypeName + ", couponPlatformIds=" + this.couponPlatformIds + ", couponPlatformName=" + this.couponPlatformName + ", couponReduction=" + this.couponReduction + ", couponStartTime=" + this.couponStartTime + ", couponType=" + this.couponType + ", couponPrice=" + this.couponPrice + ", id=" + this.id + ")";
    }

    public final int getCouponPrice() {
        return this.couponPrice;
    }

    public final long getCouponStartTime() {
        return this.couponStartTime;
    }

    public final String getCouponType() {
        return this.couponType;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Write order is the parcel layout: long, four strings, int, four strings, long, string,
        // int, int. createFromParcel reads in exactly this order, so inserting, removing or
        // reordering a write here without the matching read shifts every later value. For example,
        // couponStartTime is the eleventh value and must meet the eleventh read, a readLong.
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeLong(this.couponEndTime);
        out.writeString(this.couponFull);
        out.writeString(this.couponGameIds);
        out.writeString(this.couponGameName);
        out.writeString(this.couponName);
        out.writeInt(this.couponOrderType);
        out.writeString(this.couponOrderTypeName);
        out.writeString(this.couponPlatformIds);
        out.writeString(this.couponPlatformName);
        out.writeString(this.couponReduction);
        out.writeLong(this.couponStartTime);
        out.writeString(this.couponType);
        out.writeInt(this.couponPrice);
        out.writeInt(this.id);
    }

    public final int getId() {
        return this.id;
    }

    public static final class ParcelCreator implements Creator<CouponCenterDetail> {
        @Override
        public final CouponCenterDetail createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the values back in the order writeToParcel wrote them and passes them straight
            // to the full constructor, whose parameter order is the same; a readString that yields
            // null makes that constructor throw.
            return new CouponCenterDetail(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readString(), parcel.readInt(), parcel.readInt());
        }

        @Override
        public final CouponCenterDetail[] newArray(int size) {
            // Only allocates an array of the requested size, with every slot null.
            return new CouponCenterDetail[size];
        }
    }

    /**
     * All nine string arguments must be non-null, and the first null throws before any field is
     * assigned; the two longs and three ints are stored as given, with no range check.
     */
    public CouponCenterDetail(long couponEndTime, String couponFull, String couponGameIds, String couponGameName, String couponName, int couponOrderType, String couponOrderTypeName, String couponPlatformIds, String couponPlatformName, String couponReduction, long couponStartTime, String couponType, int couponPrice, int id) {
        Intrinsics.checkNotNullParameter(couponFull, "couponFull");
        Intrinsics.checkNotNullParameter(couponGameIds, "couponGameIds");
        Intrinsics.checkNotNullParameter(couponGameName, "couponGameName");
        Intrinsics.checkNotNullParameter(couponName, "couponName");
        Intrinsics.checkNotNullParameter(couponOrderTypeName, "couponOrderTypeName");
        Intrinsics.checkNotNullParameter(couponPlatformIds, "couponPlatformIds");
        Intrinsics.checkNotNullParameter(couponPlatformName, "couponPlatformName");
        Intrinsics.checkNotNullParameter(couponReduction, "couponReduction");
        Intrinsics.checkNotNullParameter(couponType, "couponType");
        this.couponEndTime = couponEndTime;
        this.couponFull = couponFull;
        this.couponGameIds = couponGameIds;
        this.couponGameName = couponGameName;
        this.couponName = couponName;
        this.couponOrderType = couponOrderType;
        this.couponOrderTypeName = couponOrderTypeName;
        this.couponPlatformIds = couponPlatformIds;
        this.couponPlatformName = couponPlatformName;
        this.couponReduction = couponReduction;
        this.couponStartTime = couponStartTime;
        this.couponType = couponType;
        this.couponPrice = couponPrice;
        this.id = id;
    }
}
