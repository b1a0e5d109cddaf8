/*
 * Holds one chat message, with its sender id, message type and creation time, filled by Gson from
 * the JSON keys in its annotations. Components can pass it to each other as a Parcelable.
 * writeToParcel writes the message, senderId, messageType and createTime, and
 * OnlineServiceMessageCreator reads them in that order straight into the four-argument
 * constructor.
 */
package com.gartelix.platform.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class OnlineServiceMessage implements Parcelable {

    @SerializedName("message")
    private final String message;

    @SerializedName("sender_id")
    private final int senderId;

    @SerializedName("message_type")
    private final int messageType;

    @SerializedName("createtime")
    private final long createTime;

    /**
     * Stores each argument as given, without null checks.
     */
    public OnlineServiceMessage(String message, int senderId, int messageType, long createTime) {
        this.message = message;
        this.senderId = senderId;
        this.messageType = messageType;
        this.createTime = createTime;
    }

    public OnlineServiceMessage() {
        // Empty message text, with zero sender, type and time.
        this("", 0, 0, 0L);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OnlineServiceMessage)) return false;

        OnlineServiceMessage message2 = (OnlineServiceMessage) o;

        // Compares the message text first with String.equals, then the two ints and the time.
        if (!message.equals(message2.message)) return false;
        if (senderId != message2.senderId) return false;
        if (messageType != message2.messageType) return false;
        return createTime == message2.createTime;
    }

    @Override
    public int hashCode() {
        // Starts from the message's hash and folds in the rest with multiplier 31. For example,
        // message "A" (hash 65) with sender 1, type 0 and time 0 gives ((65 * 31 + 1) * 31 + 0) *
        // 31 + 0 = 1937376.
        int result = message.hashCode();
        result = 31 * result + senderId;
        result = 31 * result + messageType;
        result = 31 * result + Long.hashCode(createTime);
        return result;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "OnlineServiceMessage(message=" + this.message + ", senderId=" + this.senderId + ", messageType=" + this.messageType + ", createTime=" + this.createTime + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(message);
        out.writeInt(senderId);
        out.writeInt(messageType);
        out.writeLong(createTime);
    }

    /**
     * Android uses this field, found by the name CREATOR, to unparcel messages.
     */
    public static final Parcelable.Creator<OnlineServiceMessage> CREATOR = new OnlineServiceMessageCreator();

    public static final class OnlineServiceMessageCreator implements Parcelable.Creator<OnlineServiceMessage> {
        @Override
        public OnlineServiceMessage createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates the arguments left to right, so the string, the two ints and the long
            // are read in the order writeToParcel wrote them.
            return new OnlineServiceMessage(parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readLong());
        }

        @Override
        public OnlineServiceMessage[] newArray(int size) {
            return new OnlineServiceMessage[size];
        }
    }
}
