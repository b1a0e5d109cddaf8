/*
 * Holds the invite-a-friend sharing settings: content, image, title and a URL, each mapped from a
 * JSON key through SerializedName. All four are non-null strings, the mask constructor fills any
 * defaulted one with an empty string, and equals, hashCode and toString cover all four.
 */
package app.home;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 获取邀请好友配置信息
 *
 */
public final class InviteFriends {

    @SerializedName("share_content")
    private final String shareContent;
    @SerializedName("share_image")
    private final String shareImage;
    @SerializedName("share_title")
    private final String shareTitle;
    @SerializedName("url")
    private final String url;

    /**
     * Throws if any argument is null, which lets hashCode call hashCode on each string without
     * checks.
     */
    public InviteFriends(String shareContent, String shareImage, String shareTitle, String url) {
        Intrinsics.checkNotNullParameter(shareContent, "shareContent");
        Intrinsics.checkNotNullParameter(shareImage, "shareImage");
        Intrinsics.checkNotNullParameter(shareTitle, "shareTitle");
        Intrinsics.checkNotNullParameter(url, "url");
        this.shareContent = shareContent;
        this.shareImage = shareImage;
        this.shareTitle = shareTitle;
        this.url = url;
    }

    public /* synthetic */ InviteFriends(String shareContent, String shareImage, String shareTitle, String url, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 1, 2, 4 and 8 replace shareContent, shareImage, shareTitle and url in that order
        // with an empty string. Mask 5, for example, blanks content and title and keeps image and
        // url.
        this((mask & 1) != 0 ? "" : shareContent, (mask & 2) != 0 ? "" : shareImage, (mask & 4) != 0 ? "" : shareTitle, (mask & 8) != 0 ? "" : url);
    }

    /**
     * Mask 15 blanks all four fields. Gson uses a no-argument constructor when a class has one, so
     * a key missing from the JSON leaves its field as an empty string rather than null.
     */
    public InviteFriends() {
        this(null, null, null, null, 15, null);
    }

    public final String getShareContent() {
        return this.shareContent;
    }

    public final String getShareImage() {
        return this.shareImage;
    }

    public final String getShareTitle() {
        return this.shareTitle;
    }

    public final String getUrl() {
        return this.url;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InviteFriends)) {
            return false;
        }
        InviteFriends inviteFriends = (InviteFriends) obj;
        if (!Intrinsics.areEqual(this.shareContent, inviteFriends.shareContent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shareImage, inviteFriends.shareImage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shareTitle, inviteFriends.shareTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, inviteFriends.url)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: four empty strings hash to ((0*31+0)*31+0)*31+0 = 0, since an empty String
        // hashes to 0.
        return (((((this.shareContent.hashCode() * 31) + this.shareImage.hashCode()) * 31) + this.shareTitle.hashCode()) * 31) + this.url.hashCode();
    }

    @Override
    public String toString() {
        return "InviteFriends(shareContent=" + this.shareContent + ", shareImage=" + this.shareImage + ", shareTitle=" + this.shareTitle + ", url=" + this.url + ")";
    }
}
