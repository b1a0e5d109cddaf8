/*
 * Stores one search term with its time as a Room row in table search_key, and can also be read
 * from JSON through the Gson keys. Companion builds rows in two ways: from a list of SearchHotKey,
 * keeping their ids, or from a typed term, leaving the id for Room to generate. DIFF_CALLBACK lets
 * a list adapter match rows by id and redraw a row only when its term or date changes.
 */
package com.gartelix.platform.data.model;

import androidx.recyclerview.widget.DiffUtil;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

@Entity(tableName = "search_key")
public final class SearchKeyBody {

    public static final Companion Companion = new Companion(null);

    public static final DiffUtil.ItemCallback<SearchKeyBody> DIFF_CALLBACK = new DiffUtil.ItemCallback<SearchKeyBody>() {

        @Override
        public boolean areItemsTheSame(SearchKeyBody oldItem, SearchKeyBody newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(SearchKeyBody oldItem, SearchKeyBody newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // The id is not compared here because areItemsTheSame has already matched it.
            return Intrinsics.areEqual(oldItem.getKey(), newItem.getKey()) &&
                    oldItem.getDate() == newItem.getDate();
        }
    };

    /**
     * With autoGenerate, Room treats an int id of 0 as unset and assigns a new one on insert.
     */
    @SerializedName("id")
    @PrimaryKey(autoGenerate = true)
    private final int id;
    @SerializedName("key")
    private final String key;
    @SerializedName("date")
    private final long date;

    public SearchKeyBody() {
        // Mask 7 defaults all three fields: id 0, an empty key and date 0.
        this(0, null, 0L, 7, null);
    }

    public SearchKeyBody(int id, String key, long date) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.id = id;
        this.key = key;
        this.date = date;
    }

    // A new row for key, dated now (Companion.ofKey), for Kotlin callers.
    public static SearchKeyBody fromKey(String key) {
        return Companion.ofKey(key);
    }

    public String toString() {
        return "SearchKeyBody(id=" + this.id + ", key=" + this.key + ", date=" + this.date + ')';
    }

    public int hashCode() {
        int hash = this.id;
        return (((hash * 31) + this.key.hashCode()) * 31) + Long.valueOf(this.date).hashCode();
    }

    public final int getId() {
        return this.id;
    }

    public final String getKey() {
        return this.key;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof SearchKeyBody)) {
                return false;
            }
            SearchKeyBody it = (SearchKeyBody) other;
            if (this.id != it.id) {
                return false;
            }
            if (Intrinsics.areEqual(this.key, it.key)) {
                return this.date == it.date;
            }
            return false;
        }
        return true;
    }

    public final long getDate() {
        return this.date;
    }

    // Default-argument constructor: each set bit in mask replaces that parameter with its default
    public SearchKeyBody(int id, String key, long date, int mask, DefaultConstructorMarker kotlinDefaultMarker) {
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? "" : key, (mask & 4) != 0 ? 0 : date);
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker kotlinDefaultMarker) {
            this();
        }

        public final List<SearchKeyBody> toKeyBodies(List<SearchHotKey> data) {
            Intrinsics.checkNotNullParameter(data, "data");
            // Sorted by searchHot before mapping
            Iterable sortedWith = CollectionsKt.sortedWith(data, new SearchHotKeyComparator<>());
            // For a collection, collectionSizeOrDefault returns its size, so the list is sized for
            // one row per input. An empty input yields an empty list.
            List<SearchKeyBody> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sortedWith, 10));
            for (SearchHotKey it : (Iterable<SearchHotKey>) sortedWith) {
                // Each row takes the entry's key id and update time as its own id and date.
                arrayList.add(new SearchKeyBody(it.getKeyId(), it.getSearchName(), it.getUpdateTime()));
            }
            return arrayList;
        }

        public final SearchKeyBody ofKey(String key) {
            Intrinsics.checkNotNullParameter(key, "key");
            // Mask 1 replaces the passed id with the default 0, so Room's autoGenerate assigns the
            // real id on insert. The date is the current wall-clock time in milliseconds.
            return new SearchKeyBody(0, key, System.currentTimeMillis(), 1, null);
        }
    }
}
