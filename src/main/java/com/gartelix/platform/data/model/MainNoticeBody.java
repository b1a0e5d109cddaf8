/*
 * Bundles up to three optional parts, an UpdateBody, a MainAdvBody and an OfficialNotice, into one
 * Parcelable. Any part may be null; equals, hashCode and parceling each handle that per part. In
 * the parcel each part is preceded by an int flag, 0 for absent and 1 for present, and the creator
 * reads each flag and body in the same order, leaving the body bytes to that part's own
 * writeToParcel and CREATOR.
 */
package com.gartelix.platform.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MainNoticeBody implements Parcelable {

    public static final Parcelable.Creator<MainNoticeBody> CREATOR = new ParcelCreator();

    public final MainAdvBody adv;

    public final OfficialNotice notice;

    public final UpdateBody update;

    public MainNoticeBody(UpdateBody update, MainAdvBody adv, OfficialNotice notice) {
        this.update = update;
        this.adv = adv;
        this.notice = notice;
    }

    // Every argument whose bit is set in mask is replaced by its default value.
    public MainNoticeBody(UpdateBody update, MainAdvBody adv, OfficialNotice notice, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2 and 4 default update, adv and notice. The defaults are freshly built objects,
        // not null, so the no-arg constructor, which passes 7, yields three non-null parts; only
        // the three-argument constructor can leave a part null.
        this((mask & 1) != 0 ? new UpdateBody(0, 0L, 0L, 0, null, null, 0, null, 0, null, 1023, null) : update, (mask & 2) != 0 ? new MainAdvBody(0, null, 0, 0, 15, null) : adv, (mask & 4) != 0 ? new OfficialNotice() : notice);
    }

    public MainNoticeBody() {
        this(null, null, null, 7, null);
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
        if (!(other instanceof MainNoticeBody)) {
            return false;
        }
        MainNoticeBody mainNoticeBody = (MainNoticeBody) other;
        return Intrinsics.areEqual(this.update, mainNoticeBody.update) && Intrinsics.areEqual(this.adv, mainNoticeBody.adv) && Intrinsics.areEqual(this.notice, mainNoticeBody.notice);
    }

    public int hashCode() {
        // Folds the three parts with multiplier 31, counting a null part as 0; with all three null
        // the result is 0.
        int hashCode = (this.update == null ? 0 : this.update.hashCode()) * 31;
        MainAdvBody mainAdvBody = this.adv;
        int hashCode2 = (hashCode + (mainAdvBody == null ? 0 : mainAdvBody.hashCode())) * 31;
        OfficialNotice officialNotice = this.notice;
        return hashCode2 + (officialNotice != null ? officialNotice.hashCode() : 0);
    }

    public final MainAdvBody getAdv() {
        return this.adv;
    }

    public final OfficialNotice getNotice() {
        return this.notice;
    }

    public final UpdateBody getUpdate() {
        return this.update;
    }

    public String toString() {
        return "MainNoticeBody(update=" + this.update + ", adv=" + this.adv + ", notice=" + this.notice + ')';
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        UpdateBody updateBody = this.update;
        // The flag tells the reader whether an UpdateBody follows; without it the reader could not
        // separate an absent part from the next part's bytes.
        if (updateBody == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            updateBody.writeToParcel(parcel, flags);
        }
        MainAdvBody mainAdvBody = this.adv;
        if (mainAdvBody == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            mainAdvBody.writeToParcel(parcel, flags);
        }
        OfficialNotice officialNotice = this.notice;
        if (officialNotice == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            officialNotice.writeToParcel(parcel, flags);
        }
    }

    public static final class ParcelCreator implements Parcelable.Creator<MainNoticeBody> {
        @Override
        public final MainNoticeBody createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, so each flag is read just before the body it
            // guards: flag, update, flag, adv, flag, notice, matching writeToParcel. A flag of 0
            // yields null and consumes no body bytes.
            return new MainNoticeBody(parcel.readInt() == 0 ? null : UpdateBody.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : MainAdvBody.CREATOR.createFromParcel(parcel), parcel.readInt() != 0 ? OfficialNotice.CREATOR.createFromParcel(parcel) : null);
        }

        @Override
        public final MainNoticeBody[] newArray(int size) {
            return new MainNoticeBody[size];
        }
    }
}
