/*
 * Holds one question entry, an id and a title, which Gson fills from the JSON keys in its
 * annotations for display in a list. The static itemCallback lets DiffUtil match entries by id. It
 * treats a matched entry as unchanged when its title is equal.
 */
package com.gartelix.platform.data.model;

import androidx.recyclerview.widget.DiffUtil;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class QuestionList {

    @SerializedName("id")
    private final int id;

    @SerializedName("question_title")
    private final String questionTitle;

    /**
     * Throws if the title is null. The id accepts any int.
     */
    public QuestionList(int id, String questionTitle) {
        Intrinsics.checkNotNullParameter(questionTitle, "questionTitle");
        this.id = id;
        this.questionTitle = questionTitle;
    }

    public QuestionList() {
        this(0, "");
    }

    public int getId() {
        return id;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof QuestionList)) return false;

        QuestionList that = (QuestionList) o;

        if (id != that.id) return false;
        return questionTitle.equals(that.questionTitle);
    }

    @Override
    public int hashCode() {
        // For example, id 2 with the title "A" (hash 65) gives 31 * 2 + 65 = 127.
        int result = id;
        result = 31 * result + questionTitle.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "QuestionList(id=" + this.id + ", questionTitle=" + this.questionTitle + ')';
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Companion() {
            // EMPTY
        }
    }

    public static final DiffUtil.ItemCallback<QuestionList> itemCallback = new DiffUtil.ItemCallback<QuestionList>() {

        @Override
        public boolean areItemsTheSame(QuestionList oldItem, QuestionList newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");

            // Matching on id alone means a changed title under the same id is reported as changed
            // content, not as a new row.
            return oldItem.id == newItem.id;
        }

        @Override
        public boolean areContentsTheSame(QuestionList oldItem, QuestionList newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Only the title is compared here, because areItemsTheSame has already matched the
            // ids.
            return oldItem.questionTitle.equals(newItem.questionTitle);
        }
    };
}
