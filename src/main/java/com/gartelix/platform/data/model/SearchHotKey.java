/*
 * Holds one hot-search entry as an immutable value that Gson fills from JSON under the
 * @SerializedName keys, and that Android passes between components as a Parcelable. writeToParcel
 * and SearchHotKeyCreator.createFromParcel share one field order: int, int, String, int, long.
 * Keeping that order means a written parcel reads back into an equal object. equals and hashCode
 * cover all five fields. SearchKeyBody.Companion reads the getters to turn a list of these entries
 * into stored search rows.
 */
package com.gartelix.platform.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SearchHotKey implements Parcelable {

    /**
     * Android finds this public static field by its name when it rebuilds the object from a
     * parcel.
     */
    public static final Creator<SearchHotKey> CREATOR = new SearchHotKeyCreator();

    public static final class SearchHotKeyCreator implements Parcelable.Creator<SearchHotKey> {

        @Override
        public final SearchHotKey createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The reads follow the write order in writeToParcel exactly, and swapping any two
            // would shift every later value. The constructor rejects a null name, so the parcel
            // must hold a non-null string in that slot.
            return new SearchHotKey(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readLong()
            );
        }

        @Override
        public final SearchHotKey[] newArray(int size) {
            return new SearchHotKey[size];
        }
    }

    @SerializedName("id")
    private final int keyId;

    @SerializedName("search_hot")
    private final int searchHot;

    @SerializedName("search_name")
    private final String searchName;

    @SerializedName("search_status")
    private final int searchStatus;

    @SerializedName("updatetime")
    private final long updateTime;

    public SearchHotKey() {
        // Mask 31 sets all five bits, so every field takes its default: 0 for the numbers and an
        // empty string for the name. The null passed here is replaced before the null check runs.
        this(0, 0, null, 0, 0L, 31, null);
    }

    public SearchHotKey(int keyId, int searchHot, String searchName, int searchStatus, long updateTime) {
        // searchName is the only reference field and must be non-null, because hashCode calls its
        // hashCode without a guard.
        Intrinsics.checkNotNullParameter(searchName, "searchName");
        this.keyId = keyId;
        this.searchHot = searchHot;
        this.searchName = searchName;
        this.searchStatus = searchStatus;
        this.updateTime = updateTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.keyId);
        out.writeInt(this.searchHot);
        out.writeString(this.searchName);
        out.writeInt(this.searchStatus);
        out.writeLong(this.updateTime);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof SearchHotKey)) {
                return false;
            }
            SearchHotKey it = (SearchHotKey) other;
            if (this.keyId != it.keyId) {
                return false;
            }
            if (this.searchHot != it.searchHot) {
                return false;
            }
            if (!Intrinsics.areEqual(this.searchName, it.searchName)) {
                return false;
            }
            if (this.searchStatus != it.searchStatus) {
                return false;
            }
            if (this.updateTime != it.updateTime) {
                return false;
            }
        }
        return true;
    }

    public String toString() {
        return "SearchHotKey(id=" + this.keyId + ", searchHot=" + this.searchHot + ", searchName=" + this.searchName + ", searchStatus=" + this.searchStatus + ", updateTime=" + this.updateTime + ')';
    }

    public int hashCode() {
        int hash = this.keyId;
        // Folds the same fields that equals compares, multiplying by 31 at each step, so equal
        // objects hash alike. The long goes through Long.hashCode, which XORs its upper and lower
        // 32-bit halves.
        return (((((((hash * 31) + this.searchHot) * 31) + this.searchName.hashCode()) * 31) + this.searchStatus) * 31) + Long.valueOf(this.updateTime).hashCode();
    }

    public final int getKeyId() {
        return this.keyId;
    }

    public final int getSearchHot() {
        return this.searchHot;
    }

    public final String getSearchName() {
        return this.searchName;
    }

    public final long getUpdateTime() {
        return this.updateTime;
    }

    // Default-argument constructor: each set bit in mask replaces that parameter with its default
    public SearchHotKey(int keyId, int searchHot, String searchName, int searchStatus, long updateTime, int mask, DefaultConstructorMarker kotlinDefaultMarker) {
        // For example, mask 4 keeps the passed id, hotness, status and time but replaces
        // searchName with "".
        this((mask & 1) != 0 ? 0 : keyId, (mask & 2) != 0 ? 0 : searchHot, (mask & 4) != 0 ? "" : searchName, (mask & 8) != 0 ? 0 : searchStatus, (mask & 16) != 0 ? 0 : updateTime);
    }
}
