/*
 * Carries one new-user guidance item: an id and four strings for display content, status, title
 * and video, each read from a JSON key through SerializedName. Only content and title have
 * getters, yet equals, hashCode and toString use all five fields. Defaults come from the mask
 * constructor, which gives 0 for the id and an empty string for each text.
 */
package app.home;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 获取新手指导
 *
 */
public final class NewUserGuidance {
    @SerializedName("id")
    private final int id;
    @SerializedName("app_display_content")
    private final String appDisplayContent;
    @SerializedName("app_display_status")
    private final String appDisplayStatus;
    @SerializedName("app_display_title")
    private final String appDisplayTitle;
    @SerializedName("app_display_video")
    private final String appDisplayVideo;

    /**
     * Throws on any null string, so every text field is non-null after construction and hashCode
     * can skip null checks.
     */
    public NewUserGuidance(int id, String appDisplayContent, String appDisplayStatus, String appDisplayTitle, String appDisplayVideo) {
        Intrinsics.checkNotNullParameter(appDisplayContent, "appDisplayContent");
        Intrinsics.checkNotNullParameter(appDisplayStatus, "appDisplayStatus");
        Intrinsics.checkNotNullParameter(appDisplayTitle, "appDisplayTitle");
        Intrinsics.checkNotNullParameter(appDisplayVideo, "appDisplayVideo");
        this.id = id;
        this.appDisplayContent = appDisplayContent;
        this.appDisplayStatus = appDisplayStatus;
        this.appDisplayTitle = appDisplayTitle;
        this.appDisplayVideo = appDisplayVideo;
    }

    public /* synthetic */ NewUserGuidance(int id, String appDisplayContent, String appDisplayStatus, String appDisplayTitle, String appDisplayVideo, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 resets id to 0, and bits 2, 4, 8 and 16 set content, status, title and video to
        // empty strings. Mask 24, for example, blanks only title and video.
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? "" : appDisplayContent, (mask & 4) != 0 ? "" : appDisplayStatus, (mask & 8) != 0 ? "" : appDisplayTitle, (mask & 16) != 0 ? "" : appDisplayVideo);
    }

    /**
     * Mask 31 sets all five bits, giving id 0 and four empty strings; when Gson builds through
     * this constructor, keys absent from the JSON stay empty.
     */
    public NewUserGuidance() {
        this(0, null, null, null, null, 31, null);
    }

    public final String getAppDisplayContent() {
        return this.appDisplayContent;
    }

    public final String getAppDisplayTitle() {
        return this.appDisplayTitle;
    }

    /**
     * Checks the id first as an int, then the four strings with null-safe equality, and returns
     * false at the first difference.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewUserGuidance)) {
            return false;
        }
        NewUserGuidance newUserGuidance = (NewUserGuidance) obj;
        if (this.id != newUserGuidance.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appDisplayContent, newUserGuidance.appDisplayContent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appDisplayStatus, newUserGuidance.appDisplayStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appDisplayTitle, newUserGuidance.appDisplayTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appDisplayVideo, newUserGuidance.appDisplayVideo)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: id 3 with four empty strings gives 3 * 31^4 = 2770563, because each empty
        // string adds 0 before the next multiplication by 31.
        return (((((((this.id * 31) + this.appDisplayContent.hashCode()) * 31) + this.appDisplayStatus.hashCode()) * 31) + this.appDisplayTitle.hashCode()) * 31) + this.appDisplayVideo.hashCode();
    }

    @Override
    public String toString() {
        return "NewUserGuidance(id=" + this.id + ", appDisplayContent=" + this.appDisplayContent + ", appDisplayStatus=" + this.appDisplayStatus + ", appDisplayTitle=" + this.appDisplayTitle + ", appDisplayVideo=" + this.appDisplayVideo + ")";
    }

}
