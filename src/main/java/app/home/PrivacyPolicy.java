/*
 * Holds one app display entry as Gson can map it from JSON: an id plus title, video, status and
 * content strings. The full constructor rejects null strings, the masked constructor puts 0 or ""
 * in the chosen positions before delegating, and the no-arg constructor uses it with all five bits
 * set.
 */
package app.home;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PrivacyPolicy {
    @SerializedName("id")
    private final int id;
    @SerializedName("app_display_title")
    private final String appDisplayTitle;
    @SerializedName("app_display_video")
    private final String appDisplayVideo;
    /**
     * Status is held as a String, so equals and hashCode treat it as text rather than as a number.
     */
    @SerializedName("app_display_status")
    private final String appDisplayStatus;
    @SerializedName("app_display_content")
    private final String appDisplayContent;

    public PrivacyPolicy(int id, String appDisplayTitle, String appDisplayVideo, String appDisplayStatus, String appDisplayContent) {
        Intrinsics.checkNotNullParameter(appDisplayTitle, "appDisplayTitle");
        Intrinsics.checkNotNullParameter(appDisplayVideo, "appDisplayVideo");
        Intrinsics.checkNotNullParameter(appDisplayStatus, "appDisplayStatus");
        Intrinsics.checkNotNullParameter(appDisplayContent, "appDisplayContent");
        this.id = id;
        this.appDisplayTitle = appDisplayTitle;
        this.appDisplayVideo = appDisplayVideo;
        this.appDisplayStatus = appDisplayStatus;
        this.appDisplayContent = appDisplayContent;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public PrivacyPolicy(int id, String appDisplayTitle, String appDisplayVideo, String appDisplayStatus, String appDisplayContent, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2, 4, 8 and 16 follow the parameter order; e.g. mask 16 blanks only
        // appDisplayContent. That last test is written as == 0 ? keep : blank, which has the same
        // effect as the != 0 tests before it.
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? "" : appDisplayTitle, (mask & 4) != 0 ? "" : appDisplayVideo, (mask & 8) != 0 ? "" : appDisplayStatus, (mask & 16) == 0 ? appDisplayContent : "");
    }

    public PrivacyPolicy() {
        // 31 is 2^5 - 1, so id becomes 0 and all four strings become "".
        this(0,  null,  null,  null,  null, 31,  null);
    }

    public final String getAppDisplayContent() {
        return this.appDisplayContent;
    }

    /**
     * Returns false at the first differing field; strings go through Intrinsics.areEqual, which
     * treats two nulls as equal and otherwise calls equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrivacyPolicy)) {
            return false;
        }
        PrivacyPolicy privacyPolicy = (PrivacyPolicy) obj;
        if (this.id != privacyPolicy.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appDisplayTitle, privacyPolicy.appDisplayTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appDisplayVideo, privacyPolicy.appDisplayVideo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appDisplayStatus, privacyPolicy.appDisplayStatus)) {
            return false;
        }
        return Intrinsics.areEqual(this.appDisplayContent, privacyPolicy.appDisplayContent);
    }

    public int hashCode() {
        // Worked example: for id 1 and four empty strings the result is 1 * 31^4 = 923521, since
        // each "" adds 0 after its multiplication.
        return (((((((this.id * 31) + this.appDisplayTitle.hashCode()) * 31) + this.appDisplayVideo.hashCode()) * 31) + this.appDisplayStatus.hashCode()) * 31) + this.appDisplayContent.hashCode();
    }

    public String toString() {
        int id = this.id;
        String appDisplayTitle = this.appDisplayTitle;
        // Reads the last three fields straight from the object instead of through locals; the
        // output is the same either way.
        return "PrivacyPolicy(id=" + id + ", appDisplayTitle=" + appDisplayTitle + ", appDisplayVideo=" + this.appDisplayVideo + ", appDisplayStatus=" + this.appDisplayStatus + ", appDisplayContent=" + this.appDisplayContent + ")";
    }
}
