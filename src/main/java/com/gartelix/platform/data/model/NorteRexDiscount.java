/*
 * Models a named discount with a minimum amount and a list of Discount tiers, each tier being a
 * pair of strings. Instances are filled from JSON through the @SerializedName keys and passed
 * between components as a Parcel. The outer writeToParcel writes the tier count, then each tier's
 * two strings, then discountName and lowAmount, and NorteRexDiscountCreator reads them in exactly
 * that order. Every string field is non-null after construction. equals and hashCode cover all
 * fields, and they compare the tier list by element and position.
 */
package com.gartelix.platform.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import app.ui2.NumberParser;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class NorteRexDiscount implements Parcelable {

    public static final Creator<NorteRexDiscount> CREATOR = new NorteRexDiscountCreator();

    @SerializedName("discount")
    private final List<Discount> discounts;

    @SerializedName("discount_name")
    private final String discountName;

    @SerializedName("low_amount")
    private final String lowAmount;

    /**
     * A single tier made of two strings kept as text. Only getMoneyLong turns money into a number.
     */
    public static final class Discount implements Parcelable {
        public static final Creator<Discount> CREATOR = new DiscountCreator();

        @SerializedName("discount")
        private final String discount;

        @SerializedName("money")
        private final String money;

        public static final class DiscountCreator implements Creator<Discount> {
            @Override
            public final Discount createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Java evaluates arguments left to right, so the first readString fills discount
                // and the second fills money, matching writeToParcel. A null read from the parcel
                // is rejected by the constructor's null checks.
                return new Discount(parcel.readString(), parcel.readString());
            }

            @Override
            public final Discount[] newArray(int i) {
                return new Discount[i];
            }
        }

        public Discount(String discount, String money) {
            Intrinsics.checkNotNullParameter(discount, "discount");
            Intrinsics.checkNotNullParameter(money, "money");
            this.discount = discount;
            this.money = money;
        }

        /**
         * Bit 1 of mask substitutes an empty string for discount and bit 2 does the same for
         * money. Mask 3, used by the no-argument constructor, defaults both.
         */
        public Discount(String discount, String money, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? "" : discount, (mask & 2) != 0 ? "" : money);
        }

        public Discount() {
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
            if (!(obj instanceof Discount)) {
                return false;
            }
            Discount discount2 = (Discount) obj;
            if (!Intrinsics.areEqual(this.discount, discount2.discount)) {
                return false;
            }
            if (Intrinsics.areEqual(this.money, discount2.money)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            return (this.discount.hashCode() * 31) + this.money.hashCode();
        }

        /**
         * Parses money with NumberParser.parseNumber and narrows the returned Number through
         * longValue. The parse runs again on every call because nothing is cached.
         */
        public final long getMoneyLong() {
            return NumberParser.parseNumber(this.money).longValue();
        }

        public final String getDiscount() {
            return this.discount;
        }

        public final String getMoney() {
            return this.money;
        }

        @Override
        public String toString() {
            return "Discount(discount=" + this.discount + ", money=" + this.money + ')';
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeString(this.discount);
            parcel.writeString(this.money);
        }
    }

    /**
     * Reverses the outer writeToParcel: it reads the tier count, that many tiers through
     * Discount.CREATOR, then discountName and lowAmount.
     */
    public static final class NorteRexDiscountCreator implements Creator<NorteRexDiscount> {
        @Override
        public final NorteRexDiscount createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int readInt = parcel.readInt();
            ArrayList discountList = new ArrayList(readInt);
            for (int i = 0; i != readInt; i++) {
                discountList.add(Discount.CREATOR.createFromParcel(parcel));
            }
            // The list must be read before the two strings because the tiers come first in the
            // parcel. Left-to-right argument evaluation then yields discountName before lowAmount.
            return new NorteRexDiscount(discountList, parcel.readString(), parcel.readString());
        }

        @Override
        public final NorteRexDiscount[] newArray(int i) {
            return new NorteRexDiscount[i];
        }
    }

    public NorteRexDiscount(List<Discount> discount, String discountName, String lowAmount) {
        Intrinsics.checkNotNullParameter(discount, "discount");
        Intrinsics.checkNotNullParameter(discountName, "discountName");
        Intrinsics.checkNotNullParameter(lowAmount, "lowAmount");
        this.discounts = discount;
        this.discountName = discountName;
        this.lowAmount = lowAmount;
    }

    /**
     * Bits 1, 2 and 4 of mask default the list, discountName and lowAmount. The list default is
     * the shared read-only list from CollectionsKt.emptyList, not a new ArrayList.
     */
    public NorteRexDiscount(List discount, String discountName, String lowAmount, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? CollectionsKt.emptyList() : discount, (mask & 2) != 0 ? "" : discountName, (mask & 4) != 0 ? "" : lowAmount);
    }

    public NorteRexDiscount() {
        // Mask 7 sets all three bits, so the result has no tiers and two empty strings.
        this(null, null, null, 7, null);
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
        if (!(obj instanceof NorteRexDiscount)) {
            return false;
        }
        NorteRexDiscount norteRexDiscount = (NorteRexDiscount) obj;
        if (!Intrinsics.areEqual(this.discounts, norteRexDiscount.discounts)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.discountName, norteRexDiscount.discountName)) {
            return false;
        }
        if (Intrinsics.areEqual(this.lowAmount, norteRexDiscount.lowAmount)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the three hashes as (a * 31 + b) * 31 + c. With hashes 1, 2 and 3 this gives 33 *
        // 31 + 3 = 1026.
        return (((this.discounts.hashCode() * 31) + this.discountName.hashCode()) * 31) + this.lowAmount.hashCode();
    }

    public final List<Discount> getDiscounts() {
        return this.discounts;
    }

    public final String getDiscountName() {
        return this.discountName;
    }

    public final String getLowAmount() {
        return this.lowAmount;
    }

    @Override
    public String toString() {
        return "NorteRexDiscount(discount=" + this.discounts + ", discountName=" + this.discountName + ", lowAmount=" + this.lowAmount + ')';
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        List<Discount> list = this.discounts;
        // The count is written first so the reader can presize its list and knows where the tiers
        // end.
        parcel.writeInt(list.size());
        for (Discount discount : list) {
            discount.writeToParcel(parcel, i);
        }
        parcel.writeString(this.discountName);
        parcel.writeString(this.lowAmount);
    }
}
