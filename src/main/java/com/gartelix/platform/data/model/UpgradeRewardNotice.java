/*
 * Carries a coupon reward that Gson reads from JSON under the coupon_record_ keys and Android
 * passes as a Parcelable. The reward is a type code plus a full amount and a reduction amount held
 * as strings. Companion.toCouponNotice copies these three values, together with a user id the
 * caller supplies, into a CouponNotice. writeToParcel and UpgradeRewardNoticeCreator share the
 * parcel order int, String, String. equals and hashCode use all three fields.
 */
package com.gartelix.platform.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UpgradeRewardNotice implements Parcelable {

    public static final class Companion {
        public Companion(DefaultConstructorMarker kotlinDefaultMarker) {
            this();
        }

        public Companion() {
        }

        /**
         * data must be non-null, while userId is passed through as given with no check.
         */
        public final CouponNotice toCouponNotice(int userId, UpgradeRewardNotice data) {
            Intrinsics.checkNotNullParameter(data, "data");
            return new CouponNotice(
                    userId,
                    data.getCouponType(),
                    data.getCouponFull(),
                    data.getCouponReduction()
            );
        }
    }

    public static final class UpgradeRewardNoticeCreator implements Parcelable.Creator<UpgradeRewardNotice> {
        @Override
        public UpgradeRewardNotice createFromParcel(android.os.Parcel
                                                            parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads type, full amount and reduction in the order writeToParcel wrote them. Both
            // strings must be non-null or the constructor throws.
            return new UpgradeRewardNotice(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString()
            );
        }

        @Override
        public UpgradeRewardNotice[] newArray(int size) {
            return new UpgradeRewardNotice[size];
        }
    }

    public static final Companion Companion = new Companion(null);

    public static final Creator<UpgradeRewardNotice> CREATOR = new UpgradeRewardNoticeCreator();

    @SerializedName("coupon_record_coupon_type")
    private final int couponType;
    @SerializedName("coupon_record_coupon_full")
    private final String couponFull;
    @SerializedName("coupon_record_coupon_reduction")
    private final String couponReduction;

    public UpgradeRewardNotice() {
        // Mask 7 defaults all three fields: type 0 and two empty strings.
        this(0, null, null, 7, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(couponType);
        parcel.writeString(couponFull);
        parcel.writeString(couponReduction);
    }

    public String toString() {
        // The labels use the constructor parameter names (couponRecordCoupon...), not the shorter
        // field names.
        return "UpgradeRewardNotice(couponRecordCouponType=" + couponType + ", couponRecordCouponFull=" + couponFull + ", couponRecordCouponReduction=" + couponReduction + ')';
    }

    public int hashCode() {
        // Example with type 1 and two empty strings: (1*31+0)*31+0 = 961.
        return ((((couponType * 31) + couponFull.hashCode()) * 31) + couponReduction.hashCode());
    }

    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof UpgradeRewardNotice))
            return false;
        UpgradeRewardNotice it = (UpgradeRewardNotice) other;
        if (this.couponType != it.couponType)
            return false;
        if (!Intrinsics.areEqual(this.couponFull, it.couponFull))
            return false;
        if (!Intrinsics.areEqual(this.couponReduction, it.couponReduction))
            return false;
        return true;
    }

    public UpgradeRewardNotice(int couponRecordCouponType, String couponRecordCouponFull, String couponRecordCouponReduction) {
        Intrinsics.checkNotNullParameter(couponRecordCouponFull, "couponRecordCouponFull");
        Intrinsics.checkNotNullParameter(couponRecordCouponReduction, "couponRecordCouponReduction");
        this.couponType = couponRecordCouponType;
        this.couponFull = couponRecordCouponFull;
        this.couponReduction = couponRecordCouponReduction;
    }

    // Default-argument constructor: each set bit in mask replaces that parameter with its default
    public UpgradeRewardNotice(int couponRecordCouponType, String couponRecordCouponFull, String couponRecordCouponReduction, int mask, DefaultConstructorMarker kotlinDefaultMarker) {
        this((mask & 1) != 0 ? 0 : couponRecordCouponType, (mask & 2) != 0 ? "" : couponRecordCouponFull, (mask & 4) != 0 ? "" : couponRecordCouponReduction);
    }

    public final String getCouponFull() {
        return this.couponFull;
    }

    public final String getCouponReduction() {
        return this.couponReduction;
    }

    public final int getCouponType() {
        return this.couponType;
    }
}
