/*
 * Holds two coupon lists, canUsedCoupons and unavailableCoupons, and carries them across Android
 * components through a Parcel. writeToParcel writes each list as a count followed by that many
 * coupons, and NorteRexCouponBodyCreator reads them back in the same order, so the two methods
 * must change together. equals and hashCode depend on the contents and order of both lists. The
 * no-argument constructor gives each instance two fresh, empty ArrayLists.
 */
package com.gartelix.platform.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NorteRexCouponBody implements Parcelable {

    public static final Creator<NorteRexCouponBody> CREATOR = new NorteRexCouponBodyCreator();

    public final List<NorteRexCoupon> canUsedCoupons;

    public final List<NorteRexCoupon> unavailableCoupons;

    /**
     * Rebuilds an instance from the layout that writeToParcel produces: an int count, that many
     * coupons, then a second count and its coupons.
     */
    public static final class NorteRexCouponBodyCreator implements Creator<NorteRexCouponBody> {
        @Override
        public final NorteRexCouponBody createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The list is presized to this count. A negative count from a malformed parcel makes
            // the ArrayList constructor throw before any coupon is read.
            int readInt = parcel.readInt();
            ArrayList canUsedList = new ArrayList(readInt);
            for (int i = 0; i != readInt; i++) {
                canUsedList.add(NorteRexCoupon.CREATOR.createFromParcel(parcel));
            }
            // This count is read only after the first list is fully consumed, because it sits
            // after the last available coupon in the stream.
            int readInt2 = parcel.readInt();
            ArrayList unavailableList = new ArrayList(readInt2);
            for (int i2 = 0; i2 != readInt2; i2++) {
                unavailableList.add(NorteRexCoupon.CREATOR.createFromParcel(parcel));
            }
            return new NorteRexCouponBody(canUsedList, unavailableList);
        }

        @Override
        public final NorteRexCouponBody[] newArray(int i) {
            return new NorteRexCouponBody[i];
        }
    }

    public NorteRexCouponBody(List<NorteRexCoupon> canUsedList, List<NorteRexCoupon> unavailableList) {
        Intrinsics.checkNotNullParameter(canUsedList, "canUsedList");
        Intrinsics.checkNotNullParameter(unavailableList, "unavailableList");
        this.canUsedCoupons = canUsedList;
        this.unavailableCoupons = unavailableList;
    }

    /**
     * Each set bit in mask replaces its argument with a new empty ArrayList: bit 1 replaces
     * canUsedList and bit 2 replaces unavailableList.
     */
    public NorteRexCouponBody(List canUsedList, List unavailableList, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new ArrayList() : canUsedList, (mask & 2) != 0 ? new ArrayList() : unavailableList);
    }

    public NorteRexCouponBody() {
        // Mask 3 sets both bits, so the two nulls are never stored and each instance gets its own
        // mutable empty lists.
        this(null, null, 3, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NorteRexCouponBody)) {
            return false;
        }
        NorteRexCouponBody norteRexCouponBody = (NorteRexCouponBody) obj;
        if (!Intrinsics.areEqual(this.canUsedCoupons, norteRexCouponBody.canUsedCoupons)) {
            return false;
        }
        if (Intrinsics.areEqual(this.unavailableCoupons, norteRexCouponBody.unavailableCoupons)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the two list hashes as 31 * a + b, so lists hashing to 2 and 5 give 67. Int
        // overflow wraps silently.
        return (this.canUsedCoupons.hashCode() * 31) + this.unavailableCoupons.hashCode();
    }

    public final List<NorteRexCoupon> getCanUsedCoupons() {
        return this.canUsedCoupons;
    }

    public final List<NorteRexCoupon> getUnavailableCoupons() {
        return this.unavailableCoupons;
    }

    @Override
    public String toString() {
        return "NorteRexCouponBody(canUsedList=" + this.canUsedCoupons + ", unavailableList=" + this.unavailableCoupons + ')';
    }

    /**
     * The flags value is passed unchanged to every coupon's writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        List<NorteRexCoupon> list = this.canUsedCoupons;
        parcel.writeInt(list.size());
        for (NorteRexCoupon coupon : list) {
            coupon.writeToParcel(parcel, i);
        }
        List<NorteRexCoupon> list2 = this.unavailableCoupons;
        parcel.writeInt(list2.size());
        for (NorteRexCoupon coupon2 : list2) {
            coupon2.writeToParcel(parcel, i);
        }
    }
}
