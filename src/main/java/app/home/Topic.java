/*
 * Holds one topic as Gson can map it from JSON: an id, a title, a small title and an image string.
 * The full constructor rejects null strings, the masked constructor fills chosen arguments with 0
 * or "" before delegating, and the no-arg constructor uses it with all four bits set. isComplete
 * asks TextHelper about the title and the image, and the remaining methods compare, hash and print
 * all four fields.
 */
package app.home;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.ui2.TextHelper;

public final class Topic {
    @SerializedName("id")
    private final int id;
    @SerializedName("topic_title")
    private final String topicTitle;
    @SerializedName("topic_small_title")
    private final String topicSmallTitle;
    @SerializedName("topic_image")
    private final String topicImage;

    /**
     * All three string arguments are checked for null before any field is assigned.
     */
    public Topic(int id, String topicTitle, String topicSmallTitle, String topicImage) {
        Intrinsics.checkNotNullParameter(topicTitle, "topicTitle");
        Intrinsics.checkNotNullParameter(topicSmallTitle, "topicSmallTitle");
        Intrinsics.checkNotNullParameter(topicImage, "topicImage");
        this.id = id;
        this.topicTitle = topicTitle;
        this.topicSmallTitle = topicSmallTitle;
        this.topicImage = topicImage;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public Topic(int id, String topicTitle, String topicSmallTitle, String topicImage, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2, 4 and 8 map to id, topicTitle, topicSmallTitle and topicImage; e.g. mask 8
        // blanks only topicImage.
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? "" : topicTitle, (mask & 4) != 0 ? "" : topicSmallTitle, (mask & 8) != 0 ? "" : topicImage);
    }

    public Topic() {
        // 15 is 2^4 - 1, giving id 0 and three empty strings.
        this(0,  null,  null,  null, 15, null);
    }

    public final int getId() {
        return this.id;
    }

    public final String getTopicImage() {
        return this.topicImage;
    }

    public final String getTopicTitle() {
        return this.topicTitle;
    }

    /**
     * True only when TextHelper.isNotBlank accepts both topicTitle and topicImage; topicSmallTitle
     * is not consulted, and the && skips the image check when the title fails.
     */
    public final boolean isComplete() {
        return TextHelper.isNotBlank(this.topicTitle) && TextHelper.isNotBlank(this.topicImage);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Topic)) {
            return false;
        }
        Topic topic = (Topic) obj;
        if (this.id != topic.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.topicTitle, topic.topicTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.topicSmallTitle, topic.topicSmallTitle)) {
            return false;
        }
        return Intrinsics.areEqual(this.topicImage, topic.topicImage);
    }

    public int hashCode() {
        // Worked example: Topic(1, "", "", "") gives ((1 * 31) * 31) * 31 = 29791, since each
        // empty string adds 0 after its multiplication.
        return (((((this.id * 31) + this.topicTitle.hashCode()) * 31) + this.topicSmallTitle.hashCode()) * 31) + this.topicImage.hashCode();
    }

    public String toString() {
        int id = this.id;
        String topicTitle = this.topicTitle;
        String topicSmallTitle = this.topicSmallTitle;
        String topicImage = this.topicImage;
        return "Topic(id=" + id + ", topicTitle=" + topicTitle + ", topicSmallTitle=" + topicSmallTitle + ", topicImage=" + topicImage + ")";
    }
}
