/*
 * Holds one game entry that Gson reads from JSON. It can be written to and rebuilt from an Android
 * Parcel, and a RecyclerView list compares entries through DIFF_CALLBACK. All building goes
 * through the nine-argument constructor, which rejects a null string. The no-argument constructor
 * reaches it through the mask constructor with every bit set, which leaves gameStatus at 1 rather
 * than 0. The contents check covers every field except id, which areItemsTheSame handles.
 */
package com.gartelix.platform.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.recyclerview.widget.DiffUtil;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Game implements Parcelable {

    public static final Companion COMPANION = new Companion(null);

    @SerializedName("cat_name")
    private final String catName;
    @SerializedName("content_brief")
    private final String contentBrief;
    @SerializedName("discount")
    private final String discount;
    @SerializedName("game_avatar")
    private final String gameAvatar;
    @SerializedName("game_cat")
    private final int gameCat;
    @SerializedName("game_name")
    private final String gameName;
    @SerializedName("game_status")
    private final int gameStatus;
    @SerializedName("id")
    private final int id;
    @SerializedName("server_name")
    private final String serverName;

    /**
     * The six string arguments are passed through Intrinsics.checkNotNullParameter. The three ints are stored as given.
     */
    public Game(int id, int gameCat, String gameName, String catName, String serverName, String contentBrief, String discount, String gameAvatar, int gameStatus) {
        // A null throws before anything is stored; hashCode relies on every string being non-null.
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(catName, "catName");
        Intrinsics.checkNotNullParameter(serverName, "serverName");
        Intrinsics.checkNotNullParameter(contentBrief, "contentBrief");
        Intrinsics.checkNotNullParameter(discount, "discount");
        Intrinsics.checkNotNullParameter(gameAvatar, "gameAvatar");
        this.id = id;
        this.gameCat = gameCat;
        this.gameName = gameName;
        this.catName = catName;
        this.serverName = serverName;
        this.contentBrief = contentBrief;
        this.discount = discount;
        this.gameAvatar = gameAvatar;
        this.gameStatus = gameStatus;
    }

    public Game() {
        // 511 has all nine bits set (1 through 256), so every argument is replaced. The ints
        // become 0 and the strings "", and gameStatus becomes 1, the only default that is not zero
        // or empty.
        this(0, 0, null, null, null, null, null, null, 0, 511, null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public final String getCatName() {
        return this.catName;
    }

    public final String getContentBrief() {
        return this.contentBrief;
    }

    public final String getDiscount() {
        return this.discount;
    }

    public final String getGameAvatar() {
        return this.gameAvatar;
    }

    public final int getGameCat() {
        return this.gameCat;
    }

    public final String getGameName() {
        return this.gameName;
    }

    public final int getGameStatus() {
        return this.gameStatus;
    }

    public final int getId() {
        return this.id;
    }

    public String toString() {
        return "Game(id=" + this.id + ", gameCat=" + this.gameCat + ", gameName=" + this.gameName + ", catName=" + this.catName + ", serverName=" + this.serverName + ", contentBrief=" + this.contentBrief + ", discount=" + this.discount + ", gameAvatar=" + this.gameAvatar + ", gameStatus=" + this.gameStatus + ")";
    }

    public final String getServerName() {
        return this.serverName;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public Game(int id, int gameCat, String gameName, String catName, String serverName, String contentBrief, String discount, String gameAvatar, int gameStatus, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits run from 1 for id to 256 for gameStatus in parameter order. Example: mask 260 is
        // 256 plus 4, so gameName becomes "" and gameStatus becomes 1 while the other seven
        // arguments pass through.
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? 0 : gameCat, (mask & 4) != 0 ? "" : gameName, (mask & 8) != 0 ? "" : catName, (mask & 16) != 0 ? "" : serverName, (mask & 32) != 0 ? "" : contentBrief, (mask & 64) != 0 ? "" : discount, (mask & 128) != 0 ? "" : gameAvatar, (mask & 256) != 0 ? 1 : gameStatus);
    }

    @Override // java.lang.Object
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof Game)) {
            return false;
        }
        Game game = (Game) that;
        // Checks the two leading ints, then the six strings with Intrinsics.areEqual, then
        // gameStatus, and returns false at the first mismatch.
        if (this.id != game.id) {
            return false;
        }
        if (this.gameCat != game.gameCat) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gameName, game.gameName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.catName, game.catName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serverName, game.serverName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentBrief, game.contentBrief)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.discount, game.discount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gameAvatar, game.gameAvatar)) {
            return false;
        }
        return this.gameStatus == game.gameStatus;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // This is the usual fold in nested form: start from id, then for each later field multiply
        // by 31 and add its hash, ending with gameStatus. Integer.hashCode returns the int itself.
        // The default object hashes to 1, because every term before gameStatus is 0.
        return this.gameStatus + ((this.gameAvatar.hashCode() + ((this.discount.hashCode() + ((this.contentBrief.hashCode() + ((this.serverName.hashCode() + ((this.catName.hashCode() + ((this.gameName.hashCode() + (((Integer.hashCode(this.id) * 31) + Integer.hashCode(this.gameCat)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The order is id, gameCat, the six strings in constructor order, then gameStatus;
        // createFromParcel reads in exactly this order.
        out.writeInt(this.id);
        out.writeInt(this.gameCat);
        out.writeString(this.gameName);
        out.writeString(this.catName);
        out.writeString(this.serverName);
        out.writeString(this.contentBrief);
        out.writeString(this.discount);
        out.writeString(this.gameAvatar);
        out.writeInt(this.gameStatus);
    }

    public static final class ParcelCreator implements Parcelable.Creator<Game> {
        @Override // android.os.Parcelable.Creator
        public final Game createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Left-to-right argument evaluation maps each read onto the next constructor
            // parameter; a null string read back stops construction at the constructor's checks.
            return new Game(parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt());
        }

        @Override // android.os.Parcelable.Creator
        public final Game[] newArray(int size) {
            return new Game[size];
        }
    }

    /**
     * Android finds the creator through a static field named CREATOR, so this name must stay.
     */
    public static final Parcelable.Creator<Game> CREATOR = new ParcelCreator();

    public static final DiffUtil.ItemCallback<Game> DIFF_CALLBACK = new DiffUtil.ItemCallback<Game>() {
        @Override
        public boolean areItemsTheSame(
                Game oldItem,
                Game newItem
        ) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(
                Game oldItem,
                Game newItem
        ) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // id is left out because areItemsTheSame has already matched it; the ints use == and
            // the strings go through Intrinsics.areEqual.
            return oldItem.getGameCat() == newItem.getGameCat()
                    && Intrinsics.areEqual(oldItem.getGameName(), newItem.getGameName())
                    && Intrinsics.areEqual(oldItem.getCatName(), newItem.getCatName())
                    && Intrinsics.areEqual(oldItem.getServerName(), newItem.getServerName())
                    && Intrinsics.areEqual(oldItem.getContentBrief(), newItem.getContentBrief())
                    && Intrinsics.areEqual(oldItem.getDiscount(), newItem.getDiscount())
                    && Intrinsics.areEqual(oldItem.getGameAvatar(), newItem.getGameAvatar())
                    && oldItem.getGameStatus() == newItem.getGameStatus();
        }
    };
}
