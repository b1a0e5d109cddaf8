/*
 * Represents one coupon offer in a list, filled from JSON through the serialized names on its
 * fourteen fields and unchanged once built. A DiffUtil callback lets a list adapter match offers
 * by couponId and then compare the other thirteen fields to decide whether a row needs redrawing.
 * equals and hashCode cover all fourteen fields in declaration order. The no-argument constructor
 * routes through the mask constructor with every bit set, so an instance made without data holds
 * zeros and empty strings. A JSON reader that instantiates through that constructor keeps those
 * defaults for any key the response lacks.
 */
package com.gartelix.platform.data.model;

import androidx.recyclerview.widget.DiffUtil;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 礼券中心
 */
public final class CouponCenter {
    public static final Companion Companion = new Companion(null);
    public static final DiffUtil.ItemCallback<CouponCenter> diffCallback = new DiffUtil.ItemCallback<CouponCenter>() {
        @Override
        public boolean areContentsTheSame(CouponCenter couponCenter, CouponCenter couponCenter2) {
            Intrinsics.checkNotNullParameter(couponCenter, "oldItem");
            Intrinsics.checkNotNullParameter(couponCenter2, "newItem");
            // couponId is the only field not compared here, since areItemsTheSame has already
            // matched it; a difference in any of the remaining thirteen, including the int isShow,
            // marks the row as changed.
            return couponCenter.getCouponActivityEndTime() == couponCenter2.getCouponActivityEndTime() && couponCenter.getCouponActivityStartTime() == couponCenter2.getCouponActivityStartTime() && Intrinsics.areEqual(couponCenter.getCouponFull(), couponCenter2.getCouponFull()) && couponCenter.getCouponGrantNum() == couponCenter2.getCouponGrantNum() && couponCenter.getCouponGrantPrice() == couponCenter2.getCouponGrantPrice() && Intrinsics.areEqual(couponCenter.getCouponGrantTitle(), couponCenter2.getCouponGrantTitle()) && Intrinsics.areEqual(couponCenter.getCouponOrderType(), couponCenter2.getCouponOrderType()) && couponCenter.getCouponPrice() == couponCenter2.getCouponPrice() && Intrinsics.areEqual(couponCenter.getCouponReduction(), couponCenter2.getCouponReduction()) && couponCenter.getCouponShopType() == couponCenter2.getCouponShopType() && Intrinsics.areEqual(couponCenter.getCouponType(), couponCenter2.getCouponType()) && couponCenter.getId() == couponCenter2.getId() && couponCenter.isShow() == couponCenter2.isShow();
        }

        @Override
        public boolean areItemsTheSame(CouponCenter couponCenter, CouponCenter couponCenter2) {
            Intrinsics.checkNotNullParameter(couponCenter, "oldItem");
            Intrinsics.checkNotNullParameter(couponCenter2, "newItem");
            // Identity rests on couponId rather than id, so two offers that share an id but differ
            // in couponId are treated as separate rows.
            return couponCenter.getCouponId() == couponCenter2.getCouponId();
        }
    };
    /**
     * The two time fields are stored exactly as received; nothing in this class converts their
     * unit or checks that the end follows the start.
     */
    @SerializedName("coupon_activity_end_time")
    private final long couponActivityEndTime;
    @SerializedName("coupon_activity_start_time")
    private final long couponActivityStartTime;
    @SerializedName("coupon_full")
    private final String couponFull;
    @SerializedName("coupon_grant_num")
    private final int couponGrantNum;
    @SerializedName("coupon_grant_price")
    private final int couponGrantPrice;
    @SerializedName("coupon_grant_title")
    private final String couponGrantTitle;
    @SerializedName("coupon_id")
    private final int couponId;
    @SerializedName("coupon_order_type")
    private final String couponOrderType;
    @SerializedName("coupon_price")
    private final int couponPrice;
    @SerializedName("coupon_reduction")
    private final String couponReduction;
    @SerializedName("coupon_shop_type")
    private final int couponShopType;
    @SerializedName("coupon_type")
    private final String couponType;
    @SerializedName("id")
    private final int id;
    /**
     * An int despite the is prefix; the isShow getter returns it unchanged, so callers and the
     * diff callback compare it numerically, not as a boolean.
     */
    @SerializedName("is_show")
    private final int isShow;

    public CouponCenter(long couponActivityEndTime, long couponActivityStartTime, String couponFull, int couponGrantNum, int couponGrantPrice, String couponGrantTitle, int couponId, String couponOrderType, int couponPrice, String couponReduction, int couponShopType, String couponType, int id, int isShow, int mask, DefaultConstructorMarker marker) {
        // Each bit of mask, from 1 for couponActivityEndTime up to 8192 for isShow, swaps the
        // matching argument for 0, 0L or an empty string. The couponType test is written with == 0
        // but follows the same rule, keeping the argument only when bit 2048 is clear.
        this((mask & 1) != 0 ? 0L : couponActivityEndTime, (mask & 2) != 0 ? 0L : couponActivityStartTime, (mask & 4) != 0 ? "" : couponFull, (mask & 8) != 0 ? 0 : couponGrantNum, (mask & 16) != 0 ? 0 : couponGrantPrice, (mask & 32) != 0 ? "" : couponGrantTitle, (mask & 64) != 0 ? 0 : couponId, (mask & 128) != 0 ? "" : couponOrderType, (mask & 256) != 0 ? 0 : couponPrice, (mask & 512) != 0 ? "" : couponReduction, (mask & 1024) != 0 ? 0 : couponShopType, (mask & 2048) == 0 ? couponType : "", (mask & 4096) != 0 ? 0 : id, (mask & 8192) != 0 ? 0 : isShow);
    }

    public final long getCouponActivityEndTime() {
        return this.couponActivityEndTime;
    }

    public final long getCouponActivityStartTime() {
        return this.couponActivityStartTime;
    }

    public final String getCouponFull() {
        return this.couponFull;
    }

    public final int getCouponGrantNum() {
        return this.couponGrantNum;
    }

    public final int getCouponGrantPrice() {
        return this.couponGrantPrice;
    }

    /**
     * Compares fields in declaration order and returns at the first mismatch; strings go through
     * Intrinsics.areEqual, which also treats two nulls as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CouponCenter)) {
            return false;
        }
        CouponCenter couponCenter = (CouponCenter) o;
        if (this.couponActivityEndTime != couponCenter.couponActivityEndTime) {
            return false;
        }
        if (this.couponActivityStartTime != couponCenter.couponActivityStartTime) {
            return false;
        }
        if (!Intrinsics.areEqual(this.couponFull, couponCenter.couponFull)) {
            return false;
        }
        if (this.couponGrantNum != couponCenter.couponGrantNum) {
            return false;
        }
        if (this.couponGrantPrice != couponCenter.couponGrantPrice) {
            return false;
        }
        if (!Intrinsics.areEqual(this.couponGrantTitle, couponCenter.couponGrantTitle)) {
            return false;
        }
        if (this.couponId != couponCenter.couponId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.couponOrderType, couponCenter.couponOrderType)) {
            return false;
        }
        if (this.couponPrice != couponCenter.couponPrice) {
            return false;
        }
        if (!Intrinsics.areEqual(this.couponReduction, couponCenter.couponReduction)) {
            return false;
        }
        if (this.couponShopType != couponCenter.couponShopType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.couponType, couponCenter.couponType)) {
            return false;
        }
        if (this.id != couponCenter.id) {
            return false;
        }
        return this.isShow == couponCenter.isShow;
    }

    public final String getCouponGrantTitle() {
        return this.couponGrantTitle;
    }

    public final int getCouponId() {
        return this.couponId;
    }

    public final String getCouponOrderType() {
        return this.couponOrderType;
    }

    @Override
    public int hashCode() {
        // The two long times enter through Long.hashCode, which folds their upper and lower 32
        // bits into one int; every other field adds an int or a string hash. Each step multiplies
        // the running total by 31 and lets int overflow wrap, so the first term ends up multiplied
        // by 31 to the 13th power.
        return (((((((((((((((((((((((((Long.hashCode(this.couponActivityEndTime) * 31) + Long.hashCode(this.couponActivityStartTime)) * 31) + this.couponFull.hashCode()) * 31) + this.couponGrantNum) * 31) + this.couponGrantPrice) * 31) + this.couponGrantTitle.hashCode()) * 31) + this.couponId) * 31) + this.couponOrderType.hashCode()) * 31) + this.couponPrice) * 31) + this.couponReduction.hashCode()) * 31) + this.couponShopType) * 31) + this.couponType.hashCode()) * 31) + this.id) * 31) + this.isShow;
    }

    public final int getCouponPrice() {
        return this.couponPrice;
    }

    public final String getCouponReduction() {
        return this.couponReduction;
    }

    public final int getCouponShopType() {
        return this.couponShopType;
    }

    public final String getCouponType() {
        return this.couponType;
    }

    public final int getId() {
        return this.id;
    }

    public final int isShow() {
        return this.isShow;
    }

    @Override
    public String toString() {
        return "CouponCenter(couponActivityEndTime=" + this.couponActivityEndTime + ", couponActivityStartTime=" + this.couponActivityStartTime + ", couponFull=" + this.couponFull + ", couponGrantNum=" + this.couponGrantNum + ", couponGrantPrice=" + this.couponGrantPrice + ", couponGrantTitle=" + this.couponGrantTitle + ", couponId=" + this.couponId + ", couponOrderType=" + this.couponOrderType + ", couponPrice=" + this.couponPrice + ", couponReduction=" + this.couponReduction + ", couponShopType=" + this.couponShopType + ", couponType=" + this.couponType + ", id=" + this.id + ", isShow=" + this.isShow + ")";
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public CouponCenter() {
        // 16383 is 2^14 - 1, the fourteen low bits all set, one per field, so every field gets its
        // default and the zero and null arguments are ignored.
        this(0L, 0L, null, 0, 0, null, 0, null, 0, null, 0, null, 0, 0, 16383, null);
    }

    /**
     * All five strings must be non-null, and the first null throws before any field is assigned.
     * Numbers are stored as given with no range check, so a negative price or an end time before
     * the start time passes through unchanged.
     */
    public CouponCenter(long couponActivityEndTime, long couponActivityStartTime, String couponFull, int couponGrantNum, int couponGrantPrice, String couponGrantTitle, int couponId, String couponOrderType, int couponPrice, String couponReduction, int couponShopType, String couponType, int id, int isShow) {
        Intrinsics.checkNotNullParameter(couponFull, "couponFull");
        Intrinsics.checkNotNullParameter(couponGrantTitle, "couponGrantTitle");
        Intrinsics.checkNotNullParameter(couponOrderType, "couponOrderType");
        Intrinsics.checkNotNullParameter(couponReduction, "couponReduction");
        Intrinsics.checkNotNullParameter(couponType, "couponType");
        this.couponActivityEndTime = couponActivityEndTime;
        this.couponActivityStartTime = couponActivityStartTime;
        this.couponFull = couponFull;
        this.couponGrantNum = couponGrantNum;
        this.couponGrantPrice = couponGrantPrice;
        this.couponGrantTitle = couponGrantTitle;
        this.couponId = couponId;
        this.couponOrderType = couponOrderType;
        this.couponPrice = couponPrice;
        this.couponReduction = couponReduction;
        this.couponShopType = couponShopType;
        this.couponType = couponType;
        this.id = id;
        this.isShow = isShow;
    }
}
