/*
 * Holds one question entry as Gson can map it from JSON: an id, three long timestamps, content, a
 * sort value, a status and a title. The full constructor rejects null content or title, the masked
 * constructor replaces chosen arguments with 0 or "" before delegating, and the no-arg constructor
 * uses it with all eight bits set. Every field takes part in equals, hashCode and toString.
 */
package app.home;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class QuestionDetail {
    @SerializedName("id")
    private final int id;
    /**
     * The three times are longs in whatever unit the JSON sends; a default instance has all three
     * at 0.
     */
    @SerializedName("createtime")
    private final long createTime;
    @SerializedName("deletetime")
    private final long deleteTime;
    @SerializedName("updatetime")
    private final long updateTime;
    @SerializedName("question_content")
    private final String questionContent;
    /**
     * Sort and status are plain ints with default 0; nothing in this class orders or filters by
     * them.
     */
    @SerializedName("question_sort")
    private final int questionSort;
    @SerializedName("question_status")
    private final int questionStatus;
    @SerializedName("question_title")
    private final String questionTitle;

    public QuestionDetail(int id, long createTime, long deleteTime, long updateTime, String questionContent, int questionSort, int questionStatus, String questionTitle) {
        Intrinsics.checkNotNullParameter(questionContent, "questionContent");
        Intrinsics.checkNotNullParameter(questionTitle, "questionTitle");
        this.id = id;
        this.createTime = createTime;
        this.deleteTime = deleteTime;
        this.updateTime = updateTime;
        this.questionContent = questionContent;
        this.questionSort = questionSort;
        this.questionStatus = questionStatus;
        this.questionTitle = questionTitle;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public QuestionDetail(int id, long createTime, long deleteTime, long updateTime, String questionContent, int questionSort, int questionStatus, String questionTitle, int mask, DefaultConstructorMarker marker) {
        // Bit values 1 through 128 follow the parameter order; e.g. mask 10 = 2 + 8 zeroes
        // createTime and updateTime and keeps the rest. Some tests are written with == 0 and
        // swapped branches, with the same effect.
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? 0 : createTime, (mask & 4) != 0 ? 0 : deleteTime, (mask & 8) == 0 ? updateTime : 0, (mask & 16) != 0 ? "" : questionContent, (mask & 32) != 0 ? 0 : questionSort, (mask & 64) == 0 ? questionStatus : 0, (mask & 128) == 0 ? questionTitle : "");
    }

    public QuestionDetail() {
        // 255 is 2^8 - 1, so every argument takes its default, which lets the null strings passed
        // here pass the full constructor's checks as "".
        this(0, 0, 0, 0, null, 0, 0, null, 255,  null);
    }

    public final String getQuestionContent() {
        return this.questionContent;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuestionDetail)) {
            return false;
        }
        QuestionDetail questionDetail = (QuestionDetail) obj;
        // The four numeric fields are tested together in one condition; any mismatch among them
        // returns false before the strings are compared.
        if (this.id != questionDetail.id || this.createTime != questionDetail.createTime || this.deleteTime != questionDetail.deleteTime || this.updateTime != questionDetail.updateTime) {
            return false;
        }
        if (!Intrinsics.areEqual(this.questionContent, questionDetail.questionContent)) {
            return false;
        }
        if (this.questionSort != questionDetail.questionSort) {
            return false;
        }
        if (this.questionStatus != questionDetail.questionStatus) {
            return false;
        }
        return Intrinsics.areEqual(this.questionTitle, questionDetail.questionTitle);
    }

    public int hashCode() {
        // Each long goes through Long.hashCode, i.e. (int)(x ^ (x >>> 32)); for example
        // 4294967296L (2^32) contributes 1, not 0, because its high word is folded into the low
        // word.
        return (((((((((((((this.id * 31) + Long.hashCode(this.createTime)) * 31) + Long.hashCode(this.deleteTime)) * 31) + Long.hashCode(this.updateTime)) * 31) + this.questionContent.hashCode()) * 31) + this.questionSort) * 31) + this.questionStatus) * 31) + this.questionTitle.hashCode();
    }

    public String toString() {
        int id = this.id;
        long createTime = this.createTime;
        long deleteTime = this.deleteTime;
        long updateTime = this.updateTime;
        String questionContent = this.questionContent;
        int questionSort = this.questionSort;
        int questionStatus = this.questionStatus;
        String questionTitle = this.questionTitle;
        // Prints all eight fields in declaration order, with times as raw long values.
        return "QuestionDetail(id=" + id + ", createTime=" + createTime + ", deleteTime=" + deleteTime + ", updateTime=" + updateTime + ", questionContent=" + questionContent + ", questionSort=" + questionSort + ", questionStatus=" + questionStatus + ", questionTitle=" + questionTitle + ")";
    }
}
