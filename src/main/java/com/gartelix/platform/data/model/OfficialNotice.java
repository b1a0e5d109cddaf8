/*
 * Holds one notice record that Gson fills from the JSON keys in its annotations. Its status, user
 * status and activity start and end times each come as a raw value paired with a text form. As a
 * Parcelable, writeToParcel writes the twelve values in the full constructor's parameter order,
 * which differs from the field declaration order. OfficialNoticeCreator reads them back in that
 * same order into the constructor. equals, hashCode and toString each cover all twelve fields.
 */
package com.gartelix.platform.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class OfficialNotice implements Parcelable {

    @SerializedName("id")
    private final int id;

    @SerializedName("operation_id")
    private final int operationId;

    @SerializedName("title")
    private final String title;

    @SerializedName("content")
    private final String content;

    @SerializedName("status")
    private final int status;

    @SerializedName("status_text")
    private final String statusText;

    @SerializedName("user_status")
    private final int userStatus;

    @SerializedName("user_status_text")
    private final String userStatusText;

    @SerializedName("activity_start_time")
    private final long activityStartTime;

    @SerializedName("activity_start_time_text")
    private final String activityStartTimeText;

    @SerializedName("activity_end_time")
    private final long activityEndTime;

    @SerializedName("activity_end_time_text")
    private final String activityEndTimeText;

    /**
     * The parameters run id, operationId, status, statusText, title, content and so on, not in
     * field declaration order. The parcel writer and reader both follow this parameter order, so
     * any change here must be made in both. Unlike the other constructors, this one stores each
     * argument without null checks.
     */
    public OfficialNotice(int id, int operationId, int status, String statusText, String title,
                          String content, int userStatus, String userStatusText, long activityEndTime,
                          String activityEndTimeText, long activityStartTime, String activityStartTimeText) {
        this.id = id;
        this.operationId = operationId;
        this.status = status;
        this.statusText = statusText;
        this.title = title;
        this.content = content;
        this.userStatus = userStatus;
        this.userStatusText = userStatusText;
        this.activityEndTime = activityEndTime;
        this.activityEndTimeText = activityEndTimeText;
        this.activityStartTime = activityStartTime;
        this.activityStartTimeText = activityStartTimeText;
    }

    public OfficialNotice() {
        // Every string is empty and every number is zero.
        this(0, 0, 0, "", "", "", 0, "", 0L, "", 0L, "");
    }

    @Override
    public int describeContents() {
        // Returns 0 because the notice holds no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        // Compares all twelve fields in constructor order, checking each int or long before the
        // string beside it.
        if (this == o) return true;
        if (!(o instanceof OfficialNotice)) return false;

        OfficialNotice that = (OfficialNotice) o;

        if (id != that.id) return false;
        if (operationId != that.operationId) return false;
        if (status != that.status) return false;
        if (!statusText.equals(that.statusText)) return false;
        if (!title.equals(that.title)) return false;
        if (!content.equals(that.content)) return false;
        if (userStatus != that.userStatus) return false;
        if (!userStatusText.equals(that.userStatusText)) return false;
        if (activityEndTime != that.activityEndTime) return false;
        if (!activityEndTimeText.equals(that.activityEndTimeText)) return false;
        if (activityStartTime != that.activityStartTime) return false;
        return activityStartTimeText.equals(that.activityStartTimeText);
    }

    @Override
    public int hashCode() {
        // Folds in the same fields as equals with multiplier 31, which keeps hashCode consistent
        // with equals. Long.hashCode XORs the upper and lower 32 bits of each time, so a time of 5
        // hashes to 5 because its upper half is zero.
        int result = id;
        result = 31 * result + operationId;
        result = 31 * result + status;
        result = 31 * result + statusText.hashCode();
        result = 31 * result + title.hashCode();
        result = 31 * result + content.hashCode();
        result = 31 * result + userStatus;
        result = 31 * result + userStatusText.hashCode();
        result = 31 * result + Long.hashCode(activityEndTime);
        result = 31 * result + activityEndTimeText.hashCode();
        result = 31 * result + Long.hashCode(activityStartTime);
        result = 31 * result + activityStartTimeText.hashCode();
        return result;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return "OfficialNotice(id=" + this.id + ", operationId=" + this.operationId + ", status=" + this.status + ", statusText=" + this.statusText + ", title=" + this.title + ", content=" + this.content + ", userStatus=" + this.userStatus + ", userStatusText=" + this.userStatusText + ", activityEndTime=" + this.activityEndTime + ", activityEndTimeText=" + this.activityEndTimeText + ", activityStartTime=" + this.activityStartTime + ", activityStartTimeText=" + this.activityStartTimeText + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The sequence is three ints, three strings, the user status int and its text, then the
        // end time pair before the start time pair. The creator must read the same types in the
        // same sequence; otherwise it would, for example, read a long where an int was written.
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(id);
        out.writeInt(operationId);
        out.writeInt(status);
        out.writeString(statusText);
        out.writeString(title);
        out.writeString(content);
        out.writeInt(userStatus);
        out.writeString(userStatusText);
        out.writeLong(activityEndTime);
        out.writeString(activityEndTimeText);
        out.writeLong(activityStartTime);
        out.writeString(activityStartTimeText);
    }

    /**
     * Android locates this field by the name CREATOR when rebuilding a notice from a parcel.
     */
    public static final Parcelable.Creator<OfficialNotice> CREATOR = new OfficialNoticeCreator();

    public static final class OfficialNoticeCreator implements Parcelable.Creator<OfficialNotice> {
        @Override
        public OfficialNotice createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Left-to-right argument evaluation makes these inline reads follow the write order.
            // The two long reads land on the end time and the start time, in that order.
            return new OfficialNotice(parcel.readInt(), parcel.readInt(), parcel.readInt(),
                    parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readInt(), parcel.readString(), parcel.readLong(), parcel.readString(),
                    parcel.readLong(), parcel.readString());
        }

        @Override
        public OfficialNotice[] newArray(int size) {
            return new OfficialNotice[size];
        }
    }
}
