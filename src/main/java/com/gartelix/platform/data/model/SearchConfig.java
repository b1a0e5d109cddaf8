/*
 * Describes one search entry with an id, a name, a hot value and a status. It is stored as a row
 * of the Room table home_search keyed by id, read from JSON under the @SerializedName keys, and
 * passed between components as a Parcel. writeToParcel writes id, name, hot and status in that
 * order, and SearchConfigCreator reads them back the same way. DIFF_CALLBACK matches rows by
 * searchId and compares name, hot and status as content.
 */
package com.gartelix.platform.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.recyclerview.widget.DiffUtil;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "home_search")
public final class SearchConfig implements Parcelable {

    public static final SearchConfigCompanion Companion = new SearchConfigCompanion(null);

    /**
     * Identity is searchId alone, which is also the table's primary key, so one id denotes one
     * entry in both the list and the database.
     */
    public static final DiffUtil.ItemCallback<SearchConfig> DIFF_CALLBACK = new DiffUtil.ItemCallback<SearchConfig>() {
        @Override
        public boolean areContentsTheSame(SearchConfig oldItem, SearchConfig newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getSearchName(), newItem.getSearchName()) && oldItem.getSearchHot() == newItem.getSearchHot() && oldItem.getSearchStatus() == newItem.getSearchStatus();
        }

        @Override
        public boolean areItemsTheSame(SearchConfig oldItem, SearchConfig newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return oldItem.getSearchId() == newItem.getSearchId();
        }
    };

    public static final Creator<SearchConfig> CREATOR = new SearchConfigCreator();

    /**
     * Room uses this field as the primary key column named id. The other fields take Room's
     * default column names, which are their field names.
     */
    @SerializedName("id")
    @PrimaryKey
    @ColumnInfo(name = "id")
    private final int searchId;

    @SerializedName("search_name")
    private final String searchName;

    @SerializedName("search_hot")
    private final int searchHot;

    @SerializedName("search_status")
    private final int searchStatus;

    public static final class SearchConfigCreator implements Creator<SearchConfig> {
        @Override
        public final SearchConfig createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The four arguments are evaluated left to right, so the reads follow the write order
            // int, string, int, int. Reordering either side shifts every later value.
            return new SearchConfig(parcel.readInt(), parcel.readString(), parcel.readInt(), parcel.readInt());
        }

        @Override
        public final SearchConfig[] newArray(int i) {
            return new SearchConfig[i];
        }
    }

    public SearchConfig(int searchId, String searchName, int searchHot, int searchStatus) {
        Intrinsics.checkNotNullParameter(searchName, "searchName");
        this.searchId = searchId;
        this.searchName = searchName;
        this.searchHot = searchHot;
        this.searchStatus = searchStatus;
    }

    /**
     * Bits 1, 2, 4 and 8 of mask default searchId, searchName, searchHot and searchStatus to 0, an
     * empty string, 0 and 0. The value 15 in the no-argument constructor sets all four bits.
     */
    public SearchConfig(int searchId, String searchName, int searchHot, int searchStatus, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : searchId, (mask & 2) != 0 ? "" : searchName, (mask & 4) != 0 ? 0 : searchHot, (mask & 8) != 0 ? 0 : searchStatus);
    }

    public SearchConfig() {
        this(0, null, 0, 0, 15, null);
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchConfig)) {
            return false;
        }
        SearchConfig searchConfig = (SearchConfig) obj;
        if (this.searchId != searchConfig.searchId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.searchName, searchConfig.searchName)) {
            return false;
        }
        if (this.searchHot != searchConfig.searchHot) {
            return false;
        }
        if (this.searchStatus == searchConfig.searchStatus) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For searchId 1, a name hashing to 2, searchHot 3 and searchStatus 4, the result is ((1 *
        // 31 + 2) * 31 + 3) * 31 + 4 = 1026 * 31 + 4 = 31810.
        return (((((this.searchId * 31) + this.searchName.hashCode()) * 31) + this.searchHot) * 31) + this.searchStatus;
    }

    public final int getSearchId() {
        return this.searchId;
    }

    public final int getSearchHot() {
        return this.searchHot;
    }

    public final String getSearchName() {
        return this.searchName;
    }

    public final int getSearchStatus() {
        return this.searchStatus;
    }

    @Override
    public String toString() {
        return "SearchConfig(id=" + this.searchId + ", searchName=" + this.searchName + ", searchHot=" + this.searchHot + ", searchStatus=" + this.searchStatus + ')';
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.searchId);
        parcel.writeString(this.searchName);
        parcel.writeInt(this.searchHot);
        parcel.writeInt(this.searchStatus);
    }


    /**
     * Holds no state or methods; Companion is just a shared instance.
     */
    public static final class SearchConfigCompanion {
        public SearchConfigCompanion() {
        }

        public SearchConfigCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
