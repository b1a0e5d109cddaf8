/*
 * Holds one task entry read from JSON via the Gson keys, with a point count, a title and a
 * completion code, for display in a list. DIFF_CALLBACK matches entries by id and treats an entry
 * as changed when its completion, points or title differ. equals and hashCode cover all four
 * fields, and Companion holds no members.
 */
package com.gartelix.platform.data.model;

import androidx.recyclerview.widget.DiffUtil;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TaskList {

    public final static Companion Companion = new Companion(null);

    public final static DiffUtil.ItemCallback<TaskList> DIFF_CALLBACK = new DiffUtil.ItemCallback<TaskList>()
    {

        @Override
        public boolean areItemsTheSame(TaskList oldItem, TaskList newItem)
        {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(TaskList oldItem, TaskList newItem)
        {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // The id is left out because areItemsTheSame has already matched it. Together these
            // three checks cover every other field.
            return oldItem.getIsComplete() == newItem.getIsComplete()
                    && oldItem.getScoreNum() == newItem.getScoreNum()
                    && Intrinsics.areEqual(oldItem.getScoreTitle(), newItem.getScoreTitle());
        }

    };

    @SerializedName("id")
    private final int id;
    @SerializedName("score_num")
    private final int scoreNum;
    @SerializedName("score_title")
    private final String scoreTitle;
    @SerializedName("is_complete")
    private final int isComplete;

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public TaskList() {
        // Mask 15 sets all four bits, giving id, completion and points 0 and an empty title.
        this(0, 0, 0, null, 15, null);
    }

    /**
     * The parameter order (id, isComplete, scoreNum, scoreTitle) differs from the field
     * declaration order, so callers must pass completion before points.
     */
    public TaskList(int id, int isComplete, int scoreNum, String scoreTitle) {
        Intrinsics.checkNotNullParameter(scoreTitle, "scoreTitle");
        this.id = id;
        this.isComplete = isComplete;
        this.scoreNum = scoreNum;
        this.scoreTitle = scoreTitle;
    }

    public final int getId() {
        return this.id;
    }

    public final int getScoreNum() {
        return this.scoreNum;
    }

    public final String getScoreTitle() {
        return this.scoreTitle;
    }

    public final int getIsComplete() {
        return this.isComplete;
    }

    public String toString() {
        return "TaskList(id=" + this.id + ", isComplete=" + this.isComplete + ", scoreNum=" + this.scoreNum + ", scoreTitle=" + this.scoreTitle + ')';
    }

    public int hashCode()
    {
        int hash = this.id;
        // Example with id 1, isComplete 0, scoreNum 5 and an empty title: hash2 is (1*31+0)*31 =
        // 961, then (961+5)*31 = 29946, plus 0 for the empty string's hash.
        int hash2 = ((hash * 31) + this.isComplete) * 31;
        hash = this.scoreNum;
        return ((hash2 + hash) * 31) + this.scoreTitle.hashCode();
    }

    public boolean equals(Object other)
    {
        if (this == other)
            return true;
        if (!(other instanceof TaskList))
            return false;
        TaskList it = (TaskList) other;
        if (this.id != it.id)
            return false;
        if (this.isComplete != it.isComplete)
            return false;
        if (this.scoreNum != it.scoreNum)
            return false;
        return Intrinsics.areEqual(this.scoreTitle, it.scoreTitle);
    }

    // Default-argument constructor: each set bit in mask replaces that parameter with its default
    public TaskList(int id, int isComplete, int scoreNum, String scoreTitle, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? 0 : isComplete, (mask & 4) != 0 ? 0 : scoreNum, (mask & 8) != 0 ? "" : scoreTitle);
    }
}
