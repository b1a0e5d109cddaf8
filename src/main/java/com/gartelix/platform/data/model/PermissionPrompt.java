/*
 * Describes one permission request shown to the user: an int icon, a title, a description and the
 * list of permission strings it covers. As a Parcelable, it writes the icon, title, description
 * and string list in that order. PermissionPromptCreator reads them back in that order into the
 * constructor. The static itemCallback lets DiffUtil match prompts by icon and treat them as
 * unchanged when the title and description match. A change made only to the permission list is
 * therefore not reported as a content change.
 */
package com.gartelix.platform.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionPrompt implements Parcelable {

    public final int icon;

    public final String title;

    public final String desc;

    public final List<String> permissions;

    /**
     * Throws if the title, description or list is null. It keeps the caller's list object itself,
     * so later changes to that list show through this prompt.
     */
    public PermissionPrompt(int icon, String title, String desc,
                            List<String> permissions) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(desc, "desc");
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        this.icon = icon;
        this.title = title;
        this.desc = desc;
        this.permissions = permissions;
    }

    public PermissionPrompt() {
        // Uses an empty list from the Kotlin library together with empty texts and icon 0.
        this(0, "", "", CollectionsKt.emptyList());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PermissionPrompt)) return false;

        PermissionPrompt that = (PermissionPrompt) o;

        if (icon != that.icon) return false;
        if (!title.equals(that.title)) return false;
        if (!desc.equals(that.desc)) return false;
        // List equality compares elements in order, so the same permissions in a different order
        // make two prompts unequal.
        return permissions.equals(that.permissions);
    }

    @Override
    public int hashCode() {
        // Folds in the same four fields as equals with multiplier 31. The list's own hash depends
        // on element order.
        int result = icon;
        result = 31 * result + title.hashCode();
        result = 31 * result + desc.hashCode();
        result = 31 * result + permissions.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "PermissionPrompt(icon=" + this.icon + ", title=" + this.title + ", desc=" + this.desc + ", permissions=" + this.permissions + ')';
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public List<String> getPermissions() {
        return permissions;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(icon);
        out.writeString(title);
        out.writeString(desc);
        // Pairs with createStringArrayList in the creator, which builds a new ArrayList. The list
        // read back keeps element order, whatever List type was written.
        out.writeStringList(permissions);
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Companion() {
            // EMPTY
        }
    }

    public static final class PermissionPromptCreator implements Parcelable.Creator<PermissionPrompt> {
        @Override
        public PermissionPrompt createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Left-to-right argument evaluation matches the write order: the icon, the two
            // strings, then the list.
            return new PermissionPrompt(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.createStringArrayList());
        }

        @Override
        public PermissionPrompt[] newArray(int size) {
            return new PermissionPrompt[size];
        }
    }

    /**
     * Android finds this field by the name CREATOR when it rebuilds prompts from a parcel.
     */
    public static final Parcelable.Creator<PermissionPrompt> CREATOR = new PermissionPromptCreator();

    public static final DiffUtil.ItemCallback<PermissionPrompt> itemCallback = new DiffUtil.ItemCallback<PermissionPrompt>() {
        @Override
        public boolean areContentsTheSame(PermissionPrompt oldItem, PermissionPrompt newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Ignores the icon, which areItemsTheSame already matched, and also ignores the
            // permission list.
            return oldItem.title.equals(newItem.title) &&
                    oldItem.desc.equals(newItem.desc);
        }

        @Override
        public boolean areItemsTheSame(PermissionPrompt oldItem, PermissionPrompt newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Two prompts with the same icon are treated as the same row.
            return oldItem.icon == newItem.icon;

        }
    };
}
