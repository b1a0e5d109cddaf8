/*
 * Holds one entry of an invited-friend list as Gson reads it from JSON: an id, nickname, url and a
 * createtime value held as a long. All fields are final and set once in the constructor, which
 * rejects a null nickname or url. DIFF_CALLBACK lets a RecyclerView adapter match entries by id
 * and redraw a row only when nickname, url or createTime changed.
 */
package com.gartelix.platform.data.model;

import androidx.recyclerview.widget.DiffUtil;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InviteFriendList {

    public static final Companion Companion = new Companion(null);

    public static final DiffUtil.ItemCallback<InviteFriendList> DIFF_CALLBACK = new DiffCallback();

    @SerializedName("id")
    private final int id;

    @SerializedName("nickname")
    private final String nickname;

    @SerializedName("url")
    private final String url;

    /**
     * The JSON key createtime maps straight onto this long; nothing here converts or checks its
     * unit.
     */
    @SerializedName("createtime")
    private final long createTime;

    public InviteFriendList(int id, String nickname, String url, long createTime) {
        Intrinsics.checkNotNullParameter(nickname, "nickname");
        Intrinsics.checkNotNullParameter(url, "url");
        this.id = id;
        this.nickname = nickname;
        this.url = url;
        this.createTime = createTime;
    }

    // Every argument whose bit is set in mask is replaced by its default value.
    public InviteFriendList(int id, String nickname, String url, long createTime, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2, 4 and 8 default id, nickname, url and createTime in that order; the no-arg
        // constructor's mask 15 yields 0, "", "" and 0.
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? "" : nickname, (mask & 4) != 0 ? "" : url, (mask & 8) != 0 ? 0 : createTime);
    }

    public InviteFriendList() {
        this(0, null, null, 0, 15, null);
    }

    public final long getCreateTime() {
        return this.createTime;
    }

    public final int getId() {
        return this.id;
    }

    public final String getNickname() {
        return this.nickname;
    }

    public final String getUrl() {
        return this.url;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InviteFriendList)) {
            return false;
        }
        InviteFriendList inviteFriendList = (InviteFriendList) other;
        return this.id == inviteFriendList.id && Intrinsics.areEqual(this.nickname, inviteFriendList.nickname) && Intrinsics.areEqual(this.url, inviteFriendList.url) && this.createTime == inviteFriendList.createTime;
    }

    public int hashCode() {
        // Long.hashCode XORs the high and low 32 bits, so times that differ only in their upper
        // bits still give different hashes.
        return (((((this.id * 31) + this.nickname.hashCode()) * 31) + this.url.hashCode()) * 31) + Long.hashCode(this.createTime);
    }

    public String toString() {
        return "InviteFriendList(id=" + this.id + ", nickname=" + this.nickname + ", url=" + this.url + ", createTime=" + this.createTime + ')';
    }

    private static final class DiffCallback extends DiffUtil.ItemCallback<InviteFriendList> {
        DiffCallback() {
        }

        @Override
        public boolean areItemsTheSame(InviteFriendList oldItem, InviteFriendList newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Rows are matched on id only; a changed nickname under the same id counts as an
            // update of that row, not a new one.
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(InviteFriendList oldItem, InviteFriendList newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // id is not compared again because DiffUtil asks for contents only after
            // areItemsTheSame matched.
            return Intrinsics.areEqual(oldItem.getNickname(), newItem.getNickname()) && Intrinsics.areEqual(oldItem.getUrl(), newItem.getUrl()) && oldItem.getCreateTime() == newItem.getCreateTime();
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
