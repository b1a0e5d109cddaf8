/*
 * Models one record decoded from JSON: an int id, four display strings and three long timestamps,
 * each field bound to a snake_case key through @SerializedName. All fields are final and set only
 * by the primary constructor, which rejects null strings. The no-arg constructor goes through the
 * mask constructor, which supplies 0 and empty-string defaults, so an instance built without
 * arguments holds no nulls. equals, hashCode and toString all cover the same eight fields, which
 * gives value semantics for comparison, hashing and logging.
 */
package app.home;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AboutDetail {
    @SerializedName("app_display_content")
    private final String appDisplayContent;
    @SerializedName("app_display_status")
    private final String appDisplayStatus;
    @SerializedName("app_display_title")
    private final String appDisplayTitle;
    @SerializedName("app_display_video")
    private final String appDisplayVideo;
    /**
     * The three timestamps are plain longs, and 0 is their default when the mask constructor
     * supplies them.
     */
    @SerializedName("createtime")
    private final long createTime;
    @SerializedName("deletetime")
    private final long deleteTime;
    @SerializedName("id")
    private final int id;
    @SerializedName("updatetime")
    private final long updateTime;

    /**
     * Each string goes through Kotlin's checkNotNullParameter, which throws on null before any
     * field is assigned, so a built instance never holds a null string.
     */
    public AboutDetail(int id, String appDisplayContent, String appDisplayStatus, String appDisplayTitle, String appDisplayVideo, long createTime, long deleteTime, long updateTime) {
        Intrinsics.checkNotNullParameter(appDisplayContent, "appDisplayContent");
        Intrinsics.checkNotNullParameter(appDisplayStatus, "appDisplayStatus");
        Intrinsics.checkNotNullParameter(appDisplayTitle, "appDisplayTitle");
        Intrinsics.checkNotNullParameter(appDisplayVideo, "appDisplayVideo");
        this.id = id;
        this.appDisplayContent = appDisplayContent;
        this.appDisplayStatus = appDisplayStatus;
        this.appDisplayTitle = appDisplayTitle;
        this.appDisplayVideo = appDisplayVideo;
        this.createTime = createTime;
        this.deleteTime = deleteTime;
        this.updateTime = updateTime;
    }

    /**
     * Each mask bit replaces one argument with its default before delegating. Bit 1 sets id to 0,
     * bits 2, 4, 8 and 16 set the four strings to "", and bits 32, 64 and 128 set the timestamps
     * to 0. For example, mask 6 keeps id but empties content and status. The marker argument is
     * never read.
     */
    public AboutDetail(int id, String content, String status, String title, String video, long createTime, long deleteTime, long updateTime, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? "" : content, (mask & 4) != 0 ? "" : status, (mask & 8) != 0 ? "" : title, (mask & 16) != 0 ? "" : video, (mask & 32) != 0 ? 0 : createTime, (mask & 64) != 0 ? 0 : deleteTime, (mask & 128) != 0 ? 0 : updateTime);
    }

    public AboutDetail() {
        // Mask 255 has all eight bits set, so every null and zero here is replaced by its default
        // and the null checks pass.
        this(0, null, null, null, null, 0, 0, 0, 255, null);
    }

    public final String getAppDisplayContent() {
        return this.appDisplayContent;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AboutDetail)) {
            return false;
        }
        AboutDetail aboutDetail = (AboutDetail) obj;
        if (this.id != aboutDetail.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appDisplayContent, aboutDetail.appDisplayContent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appDisplayStatus, aboutDetail.appDisplayStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appDisplayTitle, aboutDetail.appDisplayTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appDisplayVideo, aboutDetail.appDisplayVideo)) {
            return false;
        }
        if (this.createTime != aboutDetail.createTime) {
            return false;
        }
        if (this.deleteTime != aboutDetail.deleteTime) {
            return false;
        }
        return this.updateTime == aboutDetail.updateTime;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the order that equals checks them, multiplying by 31 between steps.
        // Strings use String.hashCode and longs use Long.hashCode, so equal objects get equal
        // hashes.
        return (((((((((((((this.id * 31) + this.appDisplayContent.hashCode()) * 31) + this.appDisplayStatus.hashCode()) * 31) + this.appDisplayTitle.hashCode()) * 31) + this.appDisplayVideo.hashCode()) * 31) + Long.hashCode(this.createTime)) * 31) + Long.hashCode(this.deleteTime)) * 31) + Long.hashCode(this.updateTime);
    }

    @Override
    public String toString() {
        return "AboutDetail(id=" + this.id + ", appDisplayContent=" + this.appDisplayContent + ", appDisplayStatus=" + this.appDisplayStatus + ", appDisplayTitle=" + this.appDisplayTitle + ", appDisplayVideo=" + this.appDisplayVideo + ", createTime=" + this.createTime + ", deleteTime=" + this.deleteTime + ", updateTime=" + this.updateTime + ')';
    }
}
