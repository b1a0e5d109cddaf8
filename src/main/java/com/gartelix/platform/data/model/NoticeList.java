/*
 * Represents one notice in a list, read from JSON through Gson field names, with a name, a short
 * content brief and an int isShow value. Only isShow can change after construction, through
 * setIsShow; the other fields are final and the two strings are null-checked. DIFF_CALLBACK
 * matches notices by id and treats isShow, name and brief as the displayed contents.
 */
package com.gartelix.platform.data.model;

import androidx.recyclerview.widget.DiffUtil;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NoticeList {

    public static final Companion Companion = new Companion(null);

    public static final DiffUtil.ItemCallback<NoticeList> DIFF_CALLBACK = new DiffCallback();

    @SerializedName("id")
    private final int id;

    /**
     * Held as the raw int from the is_show key; nothing here limits it to 0 or 1.
     */
    @SerializedName("is_show")
    private int isShow;

    @SerializedName("name")
    private final String name;

    @SerializedName("notice_content_brief")
    private final String noticeContentBrief;

    public NoticeList(int id, int isShow, String name, String noticeContentBrief) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(noticeContentBrief, "noticeContentBrief");
        this.id = id;
        this.isShow = isShow;
        this.name = name;
        this.noticeContentBrief = noticeContentBrief;
    }

    // Every argument whose bit is set in mask is replaced by its default value.
    public NoticeList(int id, int isShow, String name, String noticeContentBrief, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2, 4 and 8 default id, isShow, name and noticeContentBrief; the no-arg
        // constructor passes 15 and gets 0, 0, "" and "".
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? 0 : isShow, (mask & 4) != 0 ? "" : name, (mask & 8) != 0 ? "" : noticeContentBrief);
    }

    public NoticeList() {
        this(0, 0, null, null, 15, null);
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getNoticeContentBrief() {
        return this.noticeContentBrief;
    }

    public final int isShow() {
        return this.isShow;
    }

    /**
     * isShow takes part in equals and hashCode, so changing it changes both; a notice must not be
     * changed while it is held as a key in a hash-based set or map, or lookups will miss it.
     */
    public final void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NoticeList)) {
            return false;
        }
        NoticeList noticeList = (NoticeList) other;
        return this.id == noticeList.id && this.isShow == noticeList.isShow && Intrinsics.areEqual(this.name, noticeList.name) && Intrinsics.areEqual(this.noticeContentBrief, noticeList.noticeContentBrief);
    }

    public int hashCode() {
        return (((((this.id * 31) + this.isShow) * 31) + this.name.hashCode()) * 31) + this.noticeContentBrief.hashCode();
    }

    public String toString() {
        return "NoticeList(id=" + this.id + ", isShow=" + this.isShow + ", name=" + this.name + ", noticeContentBrief=" + this.noticeContentBrief + ')';
    }

    private static final class DiffCallback extends DiffUtil.ItemCallback<NoticeList> {
        DiffCallback() {
        }

        @Override
        public boolean areItemsTheSame(NoticeList oldItem, NoticeList newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Only id decides identity, so the same notice with a new isShow value is treated as
            // an updated row.
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(NoticeList oldItem, NoticeList newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Includes isShow, so a notice whose flag differs between the old and new list is
            // redrawn even when its name and brief are unchanged.
            return oldItem.isShow() == newItem.isShow() && Intrinsics.areEqual(oldItem.getName(), newItem.getName()) && Intrinsics.areEqual(oldItem.getNoticeContentBrief(), newItem.getNoticeContentBrief());
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
