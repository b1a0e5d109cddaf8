/*
 * Models one quick-pick amount in a wallet screen, with a boolean type and a selected flag that
 * setSelect can change. Companion.newSelect is the factory path, and its $default variant fills in
 * type and selection for callers that omit them. DIFF_CALLBACK uses the amount as the item's
 * identity and redraws the item when its type or selection changes.
 */
package com.gartelix.platform.data.model;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WalletCenterQuickSelect {

    public static final Companion Companion = new Companion(null);

    public static final DiffUtil.ItemCallback<WalletCenterQuickSelect> DIFF_CALLBACK = new DiffUtil.ItemCallback<WalletCenterQuickSelect>() {
        @Override
        public boolean areItemsTheSame(WalletCenterQuickSelect oldItem, WalletCenterQuickSelect newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Number equality depends on the boxed type: Integer 100 and Long 100 are not equal,
            // so they count as different items. One list should use a single Number type.
            return Intrinsics.areEqual(oldItem.getAmount(), newItem.getAmount());
        }

        @Override
        public boolean areContentsTheSame(WalletCenterQuickSelect oldItem, WalletCenterQuickSelect newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return oldItem.getType() == newItem.getType() && oldItem.isSelect() == newItem.isSelect();
        }
    };
    /**
     * Typed as Number so that both integer and decimal amounts fit. equals and hashCode delegate
     * to the boxed value's own methods.
     */
    public final Number amount;
    public final boolean type;
    public boolean isSelect;

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        // Default-argument variant: mask bits 2 and 4 reset type and select to false
        public static WalletCenterQuickSelect newSelect$default(Companion companion, Number amount, boolean type, boolean select, int mask, Object marker) {
            // Bit 1 of mask is not checked, so amount is always used as passed, and newSelect
            // rejects a null.
            return companion.newSelect(amount, (mask & 2) != 0 ? false : type, (mask & 4) != 0 ? false : select);
        }

        public final WalletCenterQuickSelect newSelect(Number amount, boolean type, boolean select) {
            Intrinsics.checkNotNullParameter(amount, "amount");
            return new WalletCenterQuickSelect(amount, type, select);
        }
    }

    public WalletCenterQuickSelect() {
        // Mask 7 defaults all three fields: amount becomes Integer 0 and both flags false, so the
        // null here never reaches the null check.
        this(null, false, false, 7, null);
    }

    public WalletCenterQuickSelect(Number amount, boolean type, boolean isSelect) {
        Intrinsics.checkNotNullParameter(amount, "amount");
        this.amount = amount;
        this.type = type;
        this.isSelect = isSelect;
    }

    public String toString() {
        return "WalletCenterQuickSelect(amount=" + this.amount + ", type=" + this.type + ", isSelect=" + this.isSelect + ')';
    }

    public int hashCode() {
        int hashCode = ((this.amount.hashCode() * 31) + (this.type ? 1 : 0)) * 31;
        boolean select = this.isSelect;
        // Example with amount Integer 5, type true and select false: (5*31+1)*31+0 = 4836.
        return hashCode + (select ? 1 : 0);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof WalletCenterQuickSelect)) {
                return false;
            }
            WalletCenterQuickSelect it = (WalletCenterQuickSelect) other;
            if (!Intrinsics.areEqual(this.amount, it.amount)) {
                return false;
            }
            if ((this.type ? true : false) != it.type) {
                return false;
            }
            if (this.isSelect != it.isSelect) {
                return false;
            }
        }
        return true;
    }

    public final Number getAmount() {
        return this.amount;
    }

    public final boolean getType() {
        return this.type;
    }

    public final boolean isSelect() {
        return this.isSelect;
    }

    /**
     * Changes a value read by equals, hashCode and areContentsTheSame. Toggling it on an item
     * already held in a hash set changes that item's hash.
     */
    public final void setSelect(boolean select) {
        this.isSelect = select;
    }

    // Default-argument constructor: each set bit in mask replaces that parameter with its default
    public WalletCenterQuickSelect(Number amount, boolean type, boolean isSelect, int mask, DefaultConstructorMarker kotlinDefaultMarker) {
        this((mask & 1) != 0 ? Integer.valueOf(0) : amount, (mask & 2) != 0 ? false : type, (mask & 4) != 0 ? false : isSelect);
    }

}
