/*
 * Describes one app version record that Gson reads from JSON and Android passes as a Parcelable.
 * The record holds a code, name, message, package file link and update status. The ten fields are
 * immutable, and the main constructor checks that every String is non-null. writeToParcel and
 * UpdateBodyCreator.createFromParcel share one fixed field order. equals and hashCode both walk
 * all ten fields in that same order.
 */
package com.gartelix.platform.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.ui2.JsonUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateBody implements Parcelable  {

    /**
     * Android looks up this public static field by its name to rebuild objects from a parcel.
     */
    public static final Parcelable.Creator<UpdateBody> CREATOR = new UpdateBodyCreator();

    @SerializedName("id")
    private final int id;
    @SerializedName("createtime")
    private final long createTime;
    @SerializedName("updatetime")
    private final long updateTime;
    @SerializedName("version_code")
    private final int versionCode;
    @SerializedName("version_message")
    private final String versionMessage;
    @SerializedName("version_name")
    private final String versionName;
    @SerializedName("version_operation_member_id")
    private final int versionOperationMemberId;
    @SerializedName("version_package_url_file")
    private final String versionPackageUrlFile;
    @SerializedName("version_update_status")
    private final int versionUpdateStatus;
    @SerializedName("version_update_status_text")
    private final String versionUpdateStatusText;

    public UpdateBody()
    {
        // Mask 1023 is all ten bits (1+2+...+512), so every field defaults: 0 for the numbers and
        // times, and empty strings for the four texts.
        this(0, 0L, 0L, 0, null, null, 0, null, 0, null, 1023, null);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        Intrinsics.checkNotNullParameter(out, "out");
        // The order is int, long, long, int, String, String, int, String, int, String.
        // createFromParcel must read in exactly this order, or later values land in the wrong
        // fields.
        out.writeInt(id);
        out.writeLong(createTime);
        out.writeLong(updateTime);
        out.writeInt(versionCode);
        out.writeString(this.versionMessage);
        out.writeString(this.versionName);
        out.writeInt(versionOperationMemberId);
        out.writeString(this.versionPackageUrlFile);
        out.writeInt(versionUpdateStatus);
        out.writeString(this.versionUpdateStatusText);
    }

    public String toString()
    {
        // Unlike the other models here, the text form is built by JsonUtils rather than by hand,
        // so its format follows that helper.
        return JsonUtils.toJson(this);
    }

    @Override
    public int hashCode()
    {
        int hashCode = id;
        // Each step multiplies the running value by 31 and adds the next field. Longs go through
        // Long.hashCode, which XORs their upper and lower 32 bits. Each string field is
        // dereferenced directly, relying on the constructor's non-null checks.
        int hashCode2 = ((((((((hashCode * 31 + Long.valueOf(createTime).hashCode()) * 31
                + Long.valueOf(updateTime).hashCode()) * 31
                + versionCode) * 31
                + this.versionMessage.hashCode()) * 31
                + this.versionName.hashCode()) * 31
                + versionOperationMemberId) * 31
                + this.versionPackageUrlFile.hashCode()) * 31
                + versionUpdateStatus) * 31
                + this.versionUpdateStatusText.hashCode();
        return hashCode2;
    }

    @Override
    public boolean equals(Object other)
    {
        if (this == other)
            return true;
        if (!(other instanceof UpdateBody))
            return false;
        UpdateBody it = (UpdateBody) other;
        if (this.id != it.id)
            return false;
        if (this.createTime != it.createTime)
            return false;
        if (this.updateTime != it.updateTime)
            return false;
        if (this.versionCode != it.versionCode)
            return false;
        if (!Intrinsics.areEqual(this.versionMessage, it.versionMessage))
            return false;
        if (!Intrinsics.areEqual(this.versionName, it.versionName))
            return false;
        if (this.versionOperationMemberId != it.versionOperationMemberId)
            return false;
        if (!Intrinsics.areEqual(this.versionPackageUrlFile, it.versionPackageUrlFile))
            return false;
        if (this.versionUpdateStatus != it.versionUpdateStatus)
            return false;
        return Intrinsics.areEqual(this.versionUpdateStatusText, it.versionUpdateStatusText);
    }

    public UpdateBody(int id, long createTime, long updateTime,
                             int versionCode,
                             String versionMessage,
                             String versionName,
                             int versionOperationMemberId,
                             String versionPackageUrlFile,
                             int versionUpdateStatus,
                             String versionUpdateStatusText) {
        // All four strings are checked before any field is set, so a null throws at once.
        Intrinsics.checkNotNullParameter(versionMessage, "versionMessage");
        Intrinsics.checkNotNullParameter(versionName, "versionName");
        Intrinsics.checkNotNullParameter(versionPackageUrlFile, "versionPackageUrlFile");
        Intrinsics.checkNotNullParameter(versionUpdateStatusText, "versionUpdateStatusText");
        this.id = id;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.versionCode = versionCode;
        this.versionMessage = versionMessage;
        this.versionName = versionName;
        this.versionOperationMemberId = versionOperationMemberId;
        this.versionPackageUrlFile = versionPackageUrlFile;
        this.versionUpdateStatus = versionUpdateStatus;
        this.versionUpdateStatusText = versionUpdateStatusText;
    }

    // Default-argument constructor: each set bit in defaultMask replaces that parameter with its default
    public UpdateBody(int id, long createTime, long updateTime, int versionCode, String versionMessage, String versionName, int versionOperationMemberId, String versionPackageUrlFile, int versionUpdateStatus, String versionUpdateStatusText, int defaultMask, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, defaultMask 16 keeps every passed value except versionMessage, which
        // becomes "".
        this((defaultMask & 1) != 0 ? 0 : id,
                (defaultMask & 2) != 0 ? 0 : createTime,
                (defaultMask & 4) != 0 ? 0 : updateTime,
                (defaultMask & 8) != 0 ? 0 : versionCode,
                (defaultMask & 16) != 0 ? "" : versionMessage,
                (defaultMask & 32) != 0 ? "" : versionName,
                (defaultMask & 64) != 0 ? 0 : versionOperationMemberId,
                (defaultMask & 128) != 0 ? "" : versionPackageUrlFile,
                (defaultMask & 256) != 0 ? 0 : versionUpdateStatus,
                (defaultMask & 512) != 0 ? "" : versionUpdateStatusText);
    }

    public final int getVersionCode() {
        return this.versionCode;
    }

    public final String getVersionMessage() {
        return this.versionMessage;
    }

    public final String getVersionName() {
        return this.versionName;
    }

    public final String getVersionPackageUrlFile() {
        return this.versionPackageUrlFile;
    }

    public final int getVersionUpdateStatus() {
        return this.versionUpdateStatus;
    }

    public static final class UpdateBodyCreator implements Parcelable.Creator<UpdateBody> {
        @Override
        public UpdateBody createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "parcel");
            // Reads in the same order writeToParcel wrote. A null string from the parcel fails the
            // constructor's checks, so the writer must have written non-null text, as objects
            // built through that constructor do.
            return new UpdateBody(
                    in.readInt(),
                    in.readLong(),
                    in.readLong(),
                    in.readInt(),
                    in.readString(),
                    in.readString(),
                    in.readInt(),
                    in.readString(),
                    in.readInt(),
                    in.readString()
            );
        }

        @Override
        public UpdateBody[] newArray(int size) {
            return new UpdateBody[size];
        }
    }
}
