/*
 * Carries one advertisement entry, made of an id, an image, a sort value and a linked game id,
 * that Gson fills from JSON and that can pass between Android components as a Parcelable.
 * writeToParcel and ParcelCreator must write and read the four fields in the same sequence: int,
 * string, int, int. toString renders the object through JsonUtils rather than listing its fields.
 */
package com.gartelix.platform.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.ui2.JsonUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MainAdvBody implements Parcelable {

    public static final Parcelable.Creator<MainAdvBody> CREATOR = new ParcelCreator();

    @SerializedName("id")
    private final int id;

    @SerializedName("image")
    private final String image;

    @SerializedName("sort")
    private final int sort;

    @SerializedName("game_id")
    private final int gameId;

    public MainAdvBody(int id, String image, int sort, int gameId) {
        Intrinsics.checkNotNullParameter(image, "image");
        this.id = id;
        this.image = image;
        this.sort = sort;
        this.gameId = gameId;
    }

    // Every argument whose bit is set in mask is replaced by its default value.
    public MainAdvBody(int id, String image, int sort, int gameId, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2, 4 and 8 default id, image, sort and gameId; the no-arg constructor passes 15
        // and gets 0, "", 0 and 0.
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? "" : image, (mask & 4) != 0 ? 0 : sort, (mask & 8) != 0 ? 0 : gameId);
    }

    public MainAdvBody() {
        this(0, null, 0, 0, 15, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MainAdvBody)) {
            return false;
        }
        MainAdvBody mainAdvBody = (MainAdvBody) other;
        return this.id == mainAdvBody.id && Intrinsics.areEqual(this.image, mainAdvBody.image) && this.sort == mainAdvBody.sort && this.gameId == mainAdvBody.gameId;
    }

    @Override
    public int hashCode() {
        return (((((this.id * 31) + this.image.hashCode()) * 31) + this.sort) * 31) + this.gameId;
    }

    public final int getGameId() {
        return this.gameId;
    }

    public final String getImage() {
        return this.image;
    }

    public String toString() {
        return JsonUtils.toJson(this);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This write order is the parcel layout; ParcelCreator reads it back in exactly this
        // order, so adding, removing or reordering a field must change both.
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.id);
        parcel.writeString(this.image);
        parcel.writeInt(this.sort);
        parcel.writeInt(this.gameId);
    }

    public static final class ParcelCreator implements Parcelable.Creator<MainAdvBody> {
        @Override
        public final MainAdvBody createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the four reads consume the parcel in the
            // order writeToParcel wrote it; the image string passes through the constructor's null
            // check again.
            return new MainAdvBody(parcel.readInt(), parcel.readString(), parcel.readInt(), parcel.readInt());
        }

        @Override
        public final MainAdvBody[] newArray(int size) {
            return new MainAdvBody[size];
        }
    }
}
