/*
 * Describes one media entry, which GameDetail builds as a video when mediaType is true and as an
 * image otherwise, with its URL, position id and orientation value. A playback position and a
 * lifecycle owner are set after construction. Only the four final fields travel through the parcel
 * and take part in equals, hashCode and toString.
 */
package com.gartelix.platform.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

public final class GameMediaBody implements Parcelable {

    public final int horizontal;
    public final int mediaId;
    public final boolean mediaType;
    public final String mediaUrl;

    /**
     * playbackPosition and owner are not written to the parcel and are not compared by equals or
     * hashCode. A rebuilt body therefore starts at position 0 with no owner, and two bodies at
     * different positions still compare equal.
     */
    public long playbackPosition;

    public long getPlaybackPosition() {
        return playbackPosition;
    }

    public LifecycleOwner owner;

    public LifecycleOwner getOwner() {
        return owner;
    }

    public void setPlaybackPosition(long playbackPosition) {
        this.playbackPosition = playbackPosition;
    }

    public void setOwner(LifecycleOwner owner) {
        this.owner = owner;
    }


    /**
     * GameDetail.createMediaBodies passes its isHorizontal value here, the entry's index as
     * mediaId, and true only for the video entry.
     */
    public GameMediaBody(
            int horizontal,
            int mediaId,
            boolean mediaType,
            String mediaUrl
    ) {
        this.horizontal = horizontal;
        this.mediaId = mediaId;
        this.mediaType = mediaType;
        this.mediaUrl = mediaUrl;
    }

    public GameMediaBody() {
        this(
                0,
                0,
                false,
                ""
        );
    }

    public final int getHorizontal() {
        return horizontal;
    }

    public final boolean getMediaType() {
        return mediaType;
    }

    public final String getMediaUrl() {
        return mediaUrl;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeInt(horizontal);
        out.writeInt(mediaId);
        // The boolean is written as 1 or 0. The creator turns any nonzero int back into true.
        out.writeInt(mediaType ? 1 : 0);
        out.writeString(mediaUrl);
    }

    public static final class GameMediaBodyCreator implements Parcelable.Creator<GameMediaBody> {

        @Override
        public GameMediaBody createFromParcel(Parcel parcel) {
            // Reads in write order: horizontal, mediaId, the type flag, then the URL.
            return new GameMediaBody(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readString()
            );
        }

        @Override
        public GameMediaBody[] newArray(int size) {
            return new GameMediaBody[size];
        }

    }

    @Override
    public final String toString() {
        // Labels the horizontal field as isHorizontal and omits playbackPosition and owner.
        return "GameMediaBody(" +
                "isHorizontal=" + horizontal +
                ", mediaId=" + mediaId +
                ", mediaType=" + mediaType +
                ", mediaUrl=" + mediaUrl +
                ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GameMediaBody)) {
            return false;
        }
        GameMediaBody that = (GameMediaBody) other;
        if (this.horizontal != that.horizontal) {
            return false;
        }
        if (this.mediaId != that.mediaId) {
            return false;
        }
        if (this.mediaType != that.mediaType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mediaUrl, that.mediaUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = horizontal;
        result = result * 31 + mediaId;
        result = result * 31 + (mediaType ? 1 : 0);
        result = result * 31 + mediaUrl.hashCode();
        return result;
    }

    /**
     * Although declared last, this static field is set when the class initializes, before Android
     * can read CREATOR to unparcel an entry.
     */
    public static final Parcelable.Creator<GameMediaBody> CREATOR = new GameMediaBodyCreator();
}
