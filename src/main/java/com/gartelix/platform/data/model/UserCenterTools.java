/*
 * Describes one tool entry in a user center list: an int icon value, a title and a mutable flag
 * for showing a read dot. DIFF_CALLBACK uses the title as the item's identity and redraws the item
 * when its icon or flag changes. equals and hashCode cover all three fields, including the mutable
 * flag.
 */
package com.gartelix.platform.data.model;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UserCenterTools {

    public static final Companion Companion = new Companion(null);

    public static final DiffUtil.ItemCallback<UserCenterTools> DIFF_CALLBACK = new DiffUtil.ItemCallback<UserCenterTools>() {

        @Override
        public boolean areItemsTheSame(UserCenterTools oldItem, UserCenterTools newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Two entries with the same title count as the same item even if their icons differ,
            // so titles should stay unique within one list.
            return Intrinsics.areEqual(oldItem.getTitle(), newItem.getTitle());
        }

        @Override
        public boolean areContentsTheSame(UserCenterTools oldItem, UserCenterTools newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return oldItem.getIcon() == newItem.getIcon() && oldItem.isShowReadDot() == newItem.isShowReadDot();
        }
    };

    public final int icon;
    public final String title;
    /**
     * This is the only mutable field. Because equals and hashCode read it, changing it changes the
     * object's hash, so an instance already stored in a hash set or used as a map key is no longer
     * found.
     */
    public boolean isShowReadDot;

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public UserCenterTools() {
        // Mask 7 gives icon 0, an empty title and no dot.
        this(0, null, false, 7, null);
    }

    public UserCenterTools(int icon, String title, boolean isShowReadDot) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.icon = icon;
        this.title = title;
        this.isShowReadDot = isShowReadDot;
    }

    public String toString() {
        return "UserCenterTools(icon=" + this.icon + ", title=" + this.title + ", isShowReadDot=" + this.isShowReadDot + ')';
    }

    public int hashCode() {
        int hashCode = ((this.icon * 31) + this.title.hashCode()) * 31;
        boolean falseValue = this.isShowReadDot;
        // A boolean adds 1 when true and 0 when false. For example, icon 2, an empty title and dot
        // true give (2*31+0)*31+1 = 1923.
        return hashCode + (falseValue ? 1 : 0);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof UserCenterTools)) {
                return false;
            }
            UserCenterTools it = (UserCenterTools) other;
            if (this.icon != it.icon) {
                return false;
            }
            if (!Intrinsics.areEqual(this.title, it.title)) {
                return false;
            }
            if (this.isShowReadDot != it.isShowReadDot) {
                return false;
            }
        }
        return true;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isShowReadDot() {
        return this.isShowReadDot;
    }

    // Default-argument constructor: each set bit in mask replaces that parameter with its default
    public UserCenterTools(int icon, String title, boolean isShowReadDot, int mask, DefaultConstructorMarker kotlinDefaultMarker) {
        this((mask & 1) != 0 ? 0 : icon, (mask & 2) != 0 ? "" : title, (mask & 4) != 0 ? false : isShowReadDot);
    }

}
