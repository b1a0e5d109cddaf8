/*
 * Holds a short coupon notice that Gson reads from JSON. It can be written to and rebuilt from an
 * Android Parcel, and a RecyclerView list compares notices through DIFF_CALLBACK. The
 * four-argument constructor rejects a null string, and the no-argument constructor reaches it
 * through the mask constructor with every bit set. A parcel carries values only by position, so
 * writeToParcel and ParcelCreator.createFromParcel must keep the same order.
 */
package com.gartelix.platform.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.recyclerview.widget.DiffUtil;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CouponNotice implements Parcelable {
    public static final Companion COMPANION = new Companion(null);

    /**
     * Android finds a Parcelable's creator through a static field named exactly CREATOR, so this
     * name must stay.
     */
    public static final Parcelable.Creator<CouponNotice> CREATOR = new ParcelCreator();

    public static final DiffUtil.ItemCallback<CouponNotice> DIFF_CALLBACK = new DiffUtil.ItemCallback<CouponNotice>() {
        @Override
        public boolean areItemsTheSame(
                CouponNotice oldItem,
                CouponNotice newItem
        ) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(
                CouponNotice oldItem,
                CouponNotice newItem
        ) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // couponType is an int here and is compared with ==, while the two strings go through
            // Intrinsics.areEqual.
            return oldItem.getCouponType() == newItem.getCouponType()
                    && Intrinsics.areEqual(oldItem.getCouponFull(), newItem.getCouponFull())
                    && Intrinsics.areEqual(oldItem.getCouponReduction(), newItem.getCouponReduction());
        }
    };

    @SerializedName("coupon_full")
    private final String couponFull;
    @SerializedName("coupon_reduction")
    private final String couponReduction;
    @SerializedName("coupon_type")
    private final int couponType;
    @SerializedName("id")
    private int id;

    public CouponNotice(int id, int couponType, String couponFull, String couponReduction) {
        // A null string stops construction here, and this also applies when createFromParcel reads
        // back a null string.
        Intrinsics.checkNotNullParameter(couponFull, "couponFull");
        Intrinsics.checkNotNullParameter(couponReduction, "couponReduction");
        this.id = id;
        this.couponType = couponType;
        this.couponFull = couponFull;
        this.couponReduction = couponReduction;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public CouponNotice(int id, int couponType, String couponFull, String couponReduction, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: mask 12 sets bits 4 and 8, so id and couponType are kept and both strings
        // become "".
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? 0 : couponType, (mask & 4) != 0 ? "" : couponFull, (mask & 8) != 0 ? "" : couponReduction);
    }

    public CouponNotice() {
        // 15 sets all four bits, giving id 0, couponType 0 and two empty strings.
        this(0, 0, null, null, 15, null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public final int getId() {
        return this.id;
    }

    public final int getCouponType() {
        return this.couponType;
    }

    public final String getCouponFull() {
        return this.couponFull;
    }

    public final String getCouponReduction() {
        return this.couponReduction;
    }

    public String toString() {
        return "CouponNotice(id=" + this.id + ", couponType=" + this.couponType + ", couponFull=" + this.couponFull + ", couponReduction=" + this.couponReduction + ")";
    }

    public int describeContents() {
        // 0 marks the written data as holding no file descriptors.
        return 0;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof CouponNotice)) {
            return false;
        } else {
            CouponNotice couponNotice2 = (CouponNotice) object;
            // Checks the two ints before the strings and stops at the first difference; the
            // strings go through Intrinsics.areEqual.
            if (this.id != couponNotice2.id) {
                return false;
            } else if (this.couponType != couponNotice2.couponType) {
                return false;
            } else if (!Intrinsics.areEqual(this.couponFull, couponNotice2.couponFull)) {
                return false;
            } else {
                if (!Intrinsics.areEqual(this.couponReduction, couponNotice2.couponReduction)) {
                    return false;
                }
                return true;
            }
        }
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Example: id 2, couponType 3 and two empty strings give 2*31+3 = 65, then 65*31 = 2015,
        // then 2015*31 = 62465, because "" hashes to 0.
        return ((this.id * 31 + this.couponType) * 31 + this.couponFull.hashCode()) * 31 + this.couponReduction.hashCode();
    }

    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // createFromParcel reads in this same order; changing the order on one side only would put
        // values into the wrong fields when the object is read back.
        parcel.writeInt(this.id);
        parcel.writeInt(this.couponType);
        parcel.writeString(this.couponFull);
        parcel.writeString(this.couponReduction);
    }

    public static final class ParcelCreator implements Parcelable.Creator<CouponNotice> {
        @Override // android.os.Parcelable.Creator
        public final CouponNotice createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the readInt calls fill id and then
            // couponType, and the readString calls fill couponFull and then couponReduction.
            return new CouponNotice(parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public final CouponNotice[] newArray(int size) {
            return new CouponNotice[size];
        }
    }
}
