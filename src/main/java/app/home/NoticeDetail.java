/*
 * Holds one notice as Gson can map it from JSON: an id, a name, full and brief content, a notice
 * order id and a creation time. The full constructor rejects null strings, the masked constructor
 * fills chosen arguments with 0 or "" before delegating to it, and the no-arg constructor uses the
 * masked one with every bit set.
 */
package app.home;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NoticeDetail {
    @SerializedName("id")
    private final int id;
    @SerializedName("name")
    private final String name;
    @SerializedName("notice_content")
    private final String noticeContent;
    @SerializedName("notice_content_brief")
    private final String noticeContentBrief;
    @SerializedName("notice_order_id")
    private final int noticeOrderId;
    /**
     * Kept as a long in whatever unit the JSON carries; hashCode folds it with Long.hashCode,
     * which XORs the high 32 bits into the low ones.
     */
    @SerializedName("createtime")
    private final long createTime;

    public NoticeDetail(int id, String name, String noticeContent, String noticeContentBrief, int noticeOrderId, long createTime) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(noticeContent, "noticeContent");
        Intrinsics.checkNotNullParameter(noticeContentBrief, "noticeContentBrief");
        this.id = id;
        this.name = name;
        this.noticeContent = noticeContent;
        this.noticeContentBrief = noticeContentBrief;
        this.noticeOrderId = noticeOrderId;
        this.createTime = createTime;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public NoticeDetail(int id, String name, String noticeContent, String noticeContentBrief, int noticeOrderId, long createTime, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2, 4, 8, 16 and 32 map to id, name, noticeContent, noticeContentBrief,
        // noticeOrderId and createTime in that order; e.g. mask 12 = 4 + 8 blanks both content
        // fields to "" and keeps the rest.
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? "" : noticeContent, (mask & 8) == 0 ? noticeContentBrief : "", (mask & 16) == 0 ? noticeOrderId : 0, (mask & 32) != 0 ? 0 : createTime);
    }

    public NoticeDetail() {
        // 63 is 2^6 - 1, so all six arguments take their defaults: id 0, three empty strings,
        // noticeOrderId 0 and createTime 0.
        this(0,  null,  null,  null, 0, 0, 63,  null);
    }

    public final long getCreateTime() {
        return this.createTime;
    }

    public final String getName() {
        return this.name;
    }

    public final String getNoticeContent() {
        return this.noticeContent;
    }

    public final String getNoticeContentBrief() {
        return this.noticeContentBrief;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoticeDetail)) {
            return false;
        }
        NoticeDetail noticeDetail = (NoticeDetail) obj;
        // The other fields are checked only when the ids match; a differing id skips them and
        // falls through to the final false.
        if (this.id == noticeDetail.id) {
            if (!Intrinsics.areEqual(this.name, noticeDetail.name)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.noticeContent, noticeDetail.noticeContent)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.noticeContentBrief, noticeDetail.noticeContentBrief)) {
                return false;
            }
            if (this.noticeOrderId != noticeDetail.noticeOrderId) {
                return false;
            }
            return this.createTime == noticeDetail.createTime;
        }
        return false;
    }

    public int hashCode() {
        // A default instance hashes to 0, since 0, "" and Long.hashCode(0) each contribute 0 at
        // every step.
        return (((((((((this.id * 31) + this.name.hashCode()) * 31) + this.noticeContent.hashCode()) * 31) + this.noticeContentBrief.hashCode()) * 31) + this.noticeOrderId) * 31) + Long.hashCode(this.createTime);
    }

    public String toString() {
        int id = this.id;
        String name = this.name;
        String noticeContent = this.noticeContent;
        String noticeContentBrief = this.noticeContentBrief;
        int noticeOrderId = this.noticeOrderId;
        long createTime = this.createTime;
        return "NoticeDetail(id=" + id + ", name=" + name + ", noticeContent=" + noticeContent + ", noticeContentBrief=" + noticeContentBrief + ", noticeOrderId=" + noticeOrderId + ", createTime=" + createTime + ")";
    }
}
