/*
 * Holds one coupon record that Gson reads from JSON, with each field bound to a key by
 * @SerializedName, and supplies the DiffUtil callback a RecyclerView list uses to compare records.
 * All construction ends in the ten-argument constructor, which rejects a null string. The mask
 * constructor swaps in defaults for chosen arguments, and the no-argument constructor uses it to
 * set every field to zero or the empty string. Fields are final with no setters. equals and
 * hashCode cover all ten fields, while the diff callback splits identity (id) from displayed
 * content.
 */
package com.gartelix.platform.data.model;

import androidx.recyclerview.widget.DiffUtil;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CouponList {
    @SerializedName("coupon_record_coupon_full")
    private final String couponFull;
    @SerializedName("coupon_record_coupon_name")
    private final String couponName;
    @SerializedName("coupon_record_coupon_type")
    private final String couponType;
    /**
     * The two times are plain longs with no conversion here; the number from the JSON is stored
     * and compared as it is.
     */
    @SerializedName("coupon_record_end_time")
    private final long endTime;
    @SerializedName("id")
    private final int id;
    @SerializedName("coupon_game_name")
    private final String gameName;
    @SerializedName("coupon_record_coupon_order_type")
    private final String orderType;
    @SerializedName("coupon_platform_name")
    private final String platformName;
    @SerializedName("coupon_record_coupon_reduction")
    private final String reduction;
    @SerializedName("coupon_record_start_time")
    private final long startTime;

    public static final Companion COMPANION = new Companion(null);

    /**
     * areItemsTheSame pairs old and new rows by id, and areContentsTheSame then decides whether a
     * paired row has to be rebound.
     */
    public static final DiffUtil.ItemCallback<CouponList> DIFF_CALLBACK = new DiffUtil.ItemCallback<CouponList>() {
        @Override
        public boolean areItemsTheSame(
                CouponList oldItem,
                CouponList newItem
        ) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Two records with the same id count as one row even if every other field differs;
            // only the contents check decides whether that row is redrawn.
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(
                CouponList oldItem,
                CouponList newItem
        ) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // The id is left out because areItemsTheSame has already matched it. The string fields
            // go through Intrinsics.areEqual and the two times are compared as primitives.
            return Intrinsics.areEqual(oldItem.getGameName(), newItem.getGameName())
                    && Intrinsics.areEqual(oldItem.getPlatformName(), newItem.getPlatformName())
                    && Intrinsics.areEqual(oldItem.getCouponFull(), newItem.getCouponFull())
                    && Intrinsics.areEqual(oldItem.getCouponName(), newItem.getCouponName())
                    && Intrinsics.areEqual(oldItem.getOrderType(), newItem.getOrderType())
                    && Intrinsics.areEqual(oldItem.getReduction(), newItem.getReduction())
                    && Intrinsics.areEqual(oldItem.getCouponType(), newItem.getCouponType())
                    && oldItem.getEndTime() == newItem.getEndTime()
                    && oldItem.getStartTime() == newItem.getStartTime();
        }
    };

    /**
     * Every string argument passes through Intrinsics.checkNotNullParameter before it is stored, in the same order as the
     * parameters.
     */
    public CouponList(
            int id,
            String couponGameName,
            String couponPlatformName,
            String couponRecordCouponFull,
            String couponRecordCouponName,
            String couponRecordCouponOrderType,
            String couponRecordCouponReduction,
            String couponRecordCouponType,
            long endTime,
            long startTime
    ) {
        // A null throws here before any field is assigned, so no half-built object comes back;
        // hashCode depends on this because it calls hashCode on each string without a null check.
        Intrinsics.checkNotNullParameter(couponGameName, "couponGameName");
        Intrinsics.checkNotNullParameter(couponPlatformName, "couponPlatformName");
        Intrinsics.checkNotNullParameter(couponRecordCouponFull, "couponRecordCouponFull");
        Intrinsics.checkNotNullParameter(couponRecordCouponName, "couponRecordCouponName");
        Intrinsics.checkNotNullParameter(couponRecordCouponOrderType, "couponRecordCouponOrderType");
        Intrinsics.checkNotNullParameter(couponRecordCouponReduction, "couponRecordCouponReduction");
        Intrinsics.checkNotNullParameter(couponRecordCouponType, "couponRecordCouponType");
        this.id = id;
        this.gameName = couponGameName;
        this.platformName = couponPlatformName;
        this.couponFull = couponRecordCouponFull;
        this.couponName = couponRecordCouponName;
        this.orderType = couponRecordCouponOrderType;
        this.reduction = couponRecordCouponReduction;
        this.couponType = couponRecordCouponType;
        this.endTime = endTime;
        this.startTime = startTime;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public CouponList(int id, String couponGameName, String couponPlatformName, String couponRecordCouponFull, String couponRecordCouponName, String couponRecordCouponOrderType, String couponRecordCouponReduction, String couponRecordCouponType, long endTime, long startTime, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits run from 1 for id to 512 for startTime in parameter order. Example: mask 3 sets
        // bits 1 and 2, so id becomes 0 and couponGameName becomes "" while the other eight
        // arguments pass through unchanged. The marker argument is never read.
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? "" : couponGameName, (mask & 4) != 0 ? "" : couponPlatformName, (mask & 8) != 0 ? "" : couponRecordCouponFull, (mask & 16) != 0 ? "" : couponRecordCouponName, (mask & 32) != 0 ? "" : couponRecordCouponOrderType, (mask & 64) != 0 ? "" : couponRecordCouponReduction, (mask & 128) != 0 ? "" : couponRecordCouponType, (mask & 256) != 0 ? 0L : endTime, (mask & 512) != 0 ? 0L : startTime);
    }

    public CouponList() {
        // 1023 has all ten bits set (1 through 512), so every argument is replaced and the nulls
        // passed here never reach the null checks; the result has id 0, every string "" and both
        // times 0L.
        this(0, null, null, null, null, null, null, null, 0L, 0L, 1023, null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public final String getCouponFull() {
        return this.couponFull;
    }

    public final String getCouponName() {
        return this.couponName;
    }

    public final String getCouponType() {
        return this.couponType;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final String getOrderType() {
        return this.orderType;
    }

    public final String getGameName() {
        return this.gameName;
    }

    public final String getPlatformName() {
        return this.platformName;
    }

    public final String getReduction() {
        return this.reduction;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final int getId() {
        return this.id;
    }

    @Override
    public String toString() {
        // Labels differ from the field names, so gameName prints as couponGameName and endTime as
        // couponRecordEndTime.
        return "CouponList(id=" + this.id + ", couponGameName=" + this.gameName + ", couponPlatformName=" + this.platformName + ", couponRecordCouponFull=" + this.couponFull + ", couponRecordCouponName=" + this.couponName + ", couponRecordCouponOrderType=" + this.orderType + ", couponRecordCouponReduction=" + this.reduction + ", couponRecordCouponType=" + this.couponType + ", couponRecordEndTime=" + this.endTime + ", couponRecordStartTime=" + this.startTime + ")";
    }

    @Override // java.lang.Object
    public boolean equals(Object that) {
        // Unlike the diff callback's contents check, equality includes id. It tests id, then the
        // seven strings with Intrinsics.areEqual (two nulls count as equal), then the two times,
        // and returns false at the first mismatch.
        if (this == that) {
            return true;
        }
        if (!(that instanceof CouponList)) {
            return false;
        }
        CouponList list = (CouponList) that;
        if (this.id != list.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gameName, list.gameName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.platformName, list.platformName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.couponFull, list.couponFull)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.couponName, list.couponName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orderType, list.orderType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reduction, list.reduction)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.couponType, list.couponType)) {
            return false;
        }
        if (this.endTime != list.endTime) {
            return false;
        }
        return this.startTime == list.startTime;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Folds the fields in the order equals checks them, multiplying by 31 at each step in int
        // arithmetic that can overflow and wrap. Long.hashCode mixes the high and low halves of a
        // time, so endTime 5 contributes 5. The no-argument default object hashes to 0 because
        // every term is zero.
        return ((((((((this.id * 31 + this.gameName.hashCode()) * 31 + this.platformName.hashCode()) * 31
                + this.couponFull.hashCode()) * 31 + this.couponName.hashCode()) * 31 + this.orderType.hashCode()) * 31
                + this.reduction.hashCode()) * 31 + this.couponType.hashCode()) * 31 + Long.hashCode(this.endTime)) * 31
                + Long.hashCode(this.startTime);
    }
}
