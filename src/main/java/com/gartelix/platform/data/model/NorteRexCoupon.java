/*
 * Holds one coupon record that Gson fills from the JSON keys named in its SerializedName
 * annotations and that Android can pass between components as a Parcelable. writeToParcel writes
 * eight values, and NorteRexCouponCreator reads them back in the same order into the full
 * constructor, so the writer and the reader must stay aligned. The selection flag is local state
 * only. equals, hashCode, toString and the parcel all leave it out, so a coupon read from a parcel
 * starts unselected.
 */
package com.gartelix.platform.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class NorteRexCoupon implements Parcelable {

    @SerializedName("id")
    private final int id;

    @SerializedName("coupon_full")
    private final String couponFull;

    @SerializedName("coupon_name")
    private final String couponName;

    @SerializedName("coupon_order_type")
    private final String couponOrderType;

    @SerializedName("coupon_reduction")
    private final String couponReduction;

    @SerializedName("coupon_type")
    private final String couponType;

    @SerializedName("end_time")
    private final long endTime;

    @SerializedName("start_time")
    private final long startTime;

    // 本地选中状态
    public boolean selected;

    /**
     * Throws from the Kotlin null checks if any of the five strings is null. The id and both times
     * are primitives and accept any value, including 0.
     */
    public NorteRexCoupon(int id, String couponFull, String couponName, String couponOrderType,
                               String couponReduction, String couponType, long endTime, long startTime) {
        Intrinsics.checkNotNullParameter(couponFull, "couponFull");
        Intrinsics.checkNotNullParameter(couponName, "couponName");
        Intrinsics.checkNotNullParameter(couponOrderType, "couponOrderType");
        Intrinsics.checkNotNullParameter(couponReduction, "couponReduction");
        Intrinsics.checkNotNullParameter(couponType, "couponType");
        this.id = id;
        this.couponFull = couponFull;
        this.couponName = couponName;
        this.couponOrderType = couponOrderType;
        this.couponReduction = couponReduction;
        this.couponType = couponType;
        this.endTime = endTime;
        this.startTime = startTime;
    }

    public NorteRexCoupon() {
        // Empty strings and zero numbers, which also pass the null checks in the full constructor.
        this(0, "", "", "", "", "", 0L, 0L);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, so no contents flag applies.
        return 0;
    }

    /**
     * Compares all eight serialized fields. Two coupons that differ only in selection are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NorteRexCoupon)) return false;

        NorteRexCoupon that = (NorteRexCoupon) o;

        if (id != that.id) return false;
        if (!couponFull.equals(that.couponFull)) return false;
        if (!couponName.equals(that.couponName)) return false;
        if (!couponOrderType.equals(that.couponOrderType)) return false;
        if (!couponReduction.equals(that.couponReduction)) return false;
        if (!couponType.equals(that.couponType)) return false;
        if (endTime != that.endTime) return false;
        return startTime == that.startTime;
    }

    @Override
    public int hashCode() {
        // Folds in the same eight fields as equals, multiplying the running value by 31 before
        // adding each next hash, so equal coupons hash alike. For example, id 2 with couponFull
        // "A" (hash 65) gives 31 * 2 + 65 = 127 after the second step.
        int result = id;
        result = 31 * result + couponFull.hashCode();
        result = 31 * result + couponName.hashCode();
        result = 31 * result + couponOrderType.hashCode();
        result = 31 * result + couponReduction.hashCode();
        result = 31 * result + couponType.hashCode();
        result = 31 * result + Long.hashCode(endTime);
        result = 31 * result + Long.hashCode(startTime);
        return result;
    }

    public String getCouponFull() {
        return couponFull;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getCouponOrderType() {
        return couponOrderType;
    }

    public String getCouponReduction() {
        return couponReduction;
    }

    public String getCouponType() {
        return couponType;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getId() {
        return id;
    }

    public long getStartTime() {
        return startTime;
    }

    @Override
    public String toString() {
        return "NorteRexCoupon(id=" + this.id + ", couponFull=" + this.couponFull + ", couponName=" + this.couponName + ", couponOrderType=" + this.couponOrderType + ", couponReduction=" + this.couponReduction + ", couponType=" + this.couponType + ", endTime=" + this.endTime + ", startTime=" + this.startTime + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The order is one int, five strings, then endTime before startTime. The creator reads in
        // exactly this order, so reordering either side shifts values into the wrong fields.
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(id);
        out.writeString(couponFull);
        out.writeString(couponName);
        out.writeString(couponOrderType);
        out.writeString(couponReduction);
        out.writeString(couponType);
        out.writeLong(endTime);
        out.writeLong(startTime);
    }

    /**
     * Because selection is never parceled, this returns false on any instance built by the creator
     * until setSelected is called.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public static final class NorteRexCouponCreator implements Parcelable.Creator<NorteRexCoupon> {
        @Override
        public NorteRexCoupon createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so these inline reads consume the parcel in
            // the order it was written.
            return new NorteRexCoupon(parcel.readInt(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readLong(), parcel.readLong());
        }

        @Override
        public NorteRexCoupon[] newArray(int size) {
            return new NorteRexCoupon[size];
        }
    }

    /**
     * Android finds this field by the name CREATOR when it unparcels the class, so it must stay
     * public, static and named this way.
     */
    public static final Parcelable.Creator<NorteRexCoupon> CREATOR = new NorteRexCouponCreator();
}
