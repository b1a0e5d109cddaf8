/*
 * Holds one game's details as Gson decodes them from JSON, with @SerializedName mapping each key
 * onto a field, and carries them between Android components as a Parcelable. writeToParcel and
 * GameDetailCreator.createFromParcel walk the fields in one fixed order. The nested price list is
 * stored as a count followed by each GameVipPrice's own parcel form. createMediaBodies turns the
 * optional video and the image list into an ordered list of GameMediaBody entries bound to a
 * lifecycle owner. equals, hashCode and toString cover every constructor field but leave out the
 * mutable label.
 */
package com.gartelix.platform.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import app.ui2.TextHelper;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class GameDetail implements Parcelable {

    /**
     * Android reads this public static field named CREATOR to rebuild instances from a parcel, so
     * the creator's read order must always match writeToParcel.
     */
    public static final Parcelable.Creator<GameDetail> CREATOR = new GameDetailCreator();

    @SerializedName("id")
    private final int gameId;

    /**
     * Exposes gameId, which Gson fills from the JSON key "id" rather than a key named after the
     * field.
     */
    public final int getId() {
        return gameId;
    }

    @SerializedName("cat_name")
    private final String catName;
    @SerializedName("click")
    private final int click;
    @SerializedName("content_brief")
    private final String contentBrief;
    @SerializedName("discount")
    private final String discount;
    @SerializedName("game_avatar")
    private final String gameAvatar;
    @SerializedName("game_cat")
    private final int gameCat;
    @SerializedName("game_content")
    private final String gameContent;
    @SerializedName("game_images")
    private final List<String> gameImages;
    @SerializedName("game_level")
    private final int gameLevel;
    @SerializedName("game_name")
    private final String gameName;
    @SerializedName("game_official_status")
    private final int gameOfficialStatus;
    @SerializedName("game_same")
    private final String gameSame;
    @SerializedName("game_sort")
    private final int gameSort;
    @SerializedName("game_status")
    private final int gameStatus;
    @SerializedName("game_type_data")
    private final int gameTypeData;
    @SerializedName("game_video_file")
    private final String gameVideoFile;

    /**
     * Unlike the other serialized fields this list is not final; writeToParcel copies the
     * reference into a local before writing its size and entries.
     */
    @SerializedName("game_vip_price")
    private List<GameVipPrice> gameVipPrice;

    /**
     * label is not a constructor argument and is not written to the parcel, so an instance rebuilt
     * by the creator gets it back as empty. equals, hashCode and toString ignore it, so two
     * details that differ only in label compare equal.
     */
    public String label = "";

    public final void setLabel(String label) {
        this.label = label;
    }

    @SerializedName("is_horizontal")
    private final int isHorizontal;
    @SerializedName("is_one")
    private final int isOne;
    @SerializedName("is_unlock")
    private final int isUnlock;

    public final int getIsUnlock() {
        return isUnlock;
    }

    @SerializedName("share_url")
    private final String shareUrl;

    public final String getShareUrl() {
        return shareUrl;
    }

    /**
     * Stores each argument as given, with no null checks and no copying of the two lists, so the
     * caller's list objects become this object's state.
     */
    public GameDetail(
            int gameId,
            String catName,
            int click,
            String contentBrief,
            String discount,
            String gameAvatar,
            int gameCat,
            String gameContent,
            List<String> gameImages,
            int gameLevel,
            String gameName,
            int gameOfficialStatus,
            String gameSame,
            int gameSort,
            int gameStatus,
            int gameTypeData,
            String gameVideoFile,
            List<GameVipPrice> gameVipPrice,
            int isHorizontal,
            int isOne,
            int isUnlock,
            String shareUrl
    ) {
        this.gameId = gameId;
        this.catName = catName;
        this.click = click;
        this.contentBrief = contentBrief;
        this.discount = discount;
        this.gameAvatar = gameAvatar;
        this.gameCat = gameCat;
        this.gameContent = gameContent;
        this.gameImages = gameImages;
        this.gameLevel = gameLevel;
        this.gameName = gameName;
        this.gameOfficialStatus = gameOfficialStatus;
        this.gameSame = gameSame;
        this.gameSort = gameSort;
        this.gameStatus = gameStatus;
        this.gameTypeData = gameTypeData;
        this.gameVideoFile = gameVideoFile;
        this.gameVipPrice = gameVipPrice;
        this.isHorizontal = isHorizontal;
        this.isOne = isOne;
        this.isUnlock = isUnlock;
        this.shareUrl = shareUrl;
    }

    /**
     * Every string starts empty, every number at 0 and both lists empty. Gson uses a no-argument
     * constructor when one exists, so JSON keys that are absent keep these values instead of
     * becoming null.
     */
    public GameDetail() {
        this(
                0,
                "",
                0,
                "",
                "",
                "",
                0,
                "",
                CollectionsKt.emptyList(),
                0,
                "",
                0,
                "",
                0,
                0,
                0,
                "",
                CollectionsKt.emptyList(),
                0,
                0,
                0,
                ""
        );
    }

    public final String getCatName() {
        return catName;
    }

    public final String getContentBrief() {
        return contentBrief;
    }

    public final String getDiscount() {
        return discount;
    }

    public final String getGameAvatar() {
        return gameAvatar;
    }

    public final int getGameCat() {
        return gameCat;
    }

    public final String getGameContent() {
        return gameContent;
    }

    public final String getGameName() {
        return gameName;
    }

    public final String getGameSame() {
        return gameSame;
    }

    /**
     * Returns the full stored list, the same result as getGameVipPrices(true).
     */
    public final List<GameVipPrice> getGameVipPriceList() {
        return gameVipPrice;
    }

    // Without the flag only the first 10 prices are returned.
    public final List<GameVipPrice> getGameVipPrices(boolean unlock) {
        // For example, 15 stored prices give 10 when unlock is false. A list of 10 or fewer comes
        // back in full either way, and unlock true hands back the stored list itself.
        if (unlock) {
            return gameVipPrice;
        } else {
            return CollectionsKt.take(gameVipPrice, 10);
        }
    }

    /**
     * Builds a new list on each call: an optional video entry first, then one entry per image in
     * stored order. Every entry shares this game's isHorizontal value and the given owner, and
     * only the video entry has mediaType true.
     */
    public final List<GameMediaBody> createMediaBodies(LifecycleOwner owner) {
        List<GameMediaBody> data = new ArrayList<>();
        // A video entry is added only when gameVideoFile passes TextHelper.isNotBlank, and then it
        // always takes mediaId 0.
        if (TextHelper.isNotBlank(gameVideoFile)) {
            GameMediaBody gameMediaBody = new GameMediaBody(
                    isHorizontal,
                    0,
                    true,
                    gameVideoFile
            );
            gameMediaBody.setOwner(owner);
            data.add(gameMediaBody);
        }
        // Image ids continue after the optional video entry.
        int size = data.size();
        int index = 0;
        // With a video and three images the ids are 0 for the video and 1, 2, 3 for the images.
        // With no video the images get 0, 1, 2.
        for (String file : gameImages) {
            GameMediaBody gameMediaBody = new GameMediaBody(
                    isHorizontal,
                    index + size,
                    false,
                    file
            );
            gameMediaBody.setOwner(owner);
            data.add(gameMediaBody);
            index++;
        }
        return data;
    }

    @Override
    public final int describeContents() {
        // Returns 0 because no field is a file descriptor that would need special parcel handling.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // This write sequence is the parcel format, and createFromParcel must read the same types
        // in the same order. Adding, removing or moving a field means changing both places
        // together; otherwise every later read shifts and picks up the wrong value.
        out.writeInt(gameId);
        out.writeString(catName);
        out.writeInt(click);
        out.writeString(contentBrief);
        out.writeString(discount);
        out.writeString(gameAvatar);
        out.writeInt(gameCat);
        out.writeString(gameContent);
        // Written as a string list so the creator can rebuild it with createStringArrayList.
        out.writeStringList(gameImages);
        out.writeInt(gameLevel);
        out.writeString(gameName);
        out.writeInt(gameOfficialStatus);
        out.writeString(gameSame);
        out.writeInt(gameSort);
        out.writeInt(gameStatus);
        out.writeInt(gameTypeData);
        out.writeString(gameVideoFile);
        List<GameVipPrice> vipPrices = gameVipPrice;
        // The price list is stored as its size followed by each price's own writeToParcel output,
        // with flags passed on. The creator reads the size first to know how many prices to
        // rebuild before it reaches isHorizontal.
        out.writeInt(vipPrices.size());
        for (GameVipPrice price : vipPrices) {
            price.writeToParcel(out, flags);
        }
        out.writeInt(isHorizontal);
        out.writeInt(isOne);
        out.writeInt(isUnlock);
        out.writeString(shareUrl);
    }

    /**
     * Reads every field into a local in exactly writeToParcel's order, then calls the full
     * constructor. The label field is therefore back to its empty initial value on the rebuilt
     * object.
     */
    public static final class GameDetailCreator implements Parcelable.Creator<GameDetail> {

        @Override
        public GameDetail createFromParcel(Parcel parcel) {
            int gameId = parcel.readInt();
            String catName = parcel.readString();
            int click = parcel.readInt();
            String contentBrief = parcel.readString();
            String discount = parcel.readString();
            String gameAvatar = parcel.readString();
            int gameCat = parcel.readInt();
            String gameContent = parcel.readString();
            List<String> images = parcel.createStringArrayList();
            int gameLevel = parcel.readInt();
            String gameName = parcel.readString();
            int gameOfficialStatus = parcel.readInt();
            String gameSame = parcel.readString();
            int gameSort = parcel.readInt();
            int gameStatus = parcel.readInt();
            int gameTypeData = parcel.readInt();
            String gameVideoFile = parcel.readString();
            // This is the count written before the prices. For example, a count of 3 makes the
            // loop below call GameVipPrice.CREATOR three times before isHorizontal is read.
            int size = parcel.readInt();
            List<GameVipPrice> vipPrices = new ArrayList<>(size);
            for (int i = 0; i != size; i++) {
                vipPrices.add(GameVipPrice.CREATOR.createFromParcel(parcel));
            }
            int isHorizontal = parcel.readInt();
            int isOne = parcel.readInt();
            int isUnlock = parcel.readInt();
            String shareUrl = parcel.readString();
            return new GameDetail(
                    gameId,
                    catName,
                    click,
                    contentBrief,
                    discount,
                    gameAvatar,
                    gameCat,
                    gameContent,
                    images,
                    gameLevel,
                    gameName,
                    gameOfficialStatus,
                    gameSame,
                    gameSort,
                    gameStatus,
                    gameTypeData,
                    gameVideoFile,
                    vipPrices,
                    isHorizontal,
                    isOne,
                    isUnlock,
                    shareUrl
            );
        }

        @Override
        public GameDetail[] newArray(int size) {
            // Returns a new array of the requested length with every slot null.
            return new GameDetail[size];
        }

    }

    @Override
    public final String toString() {
        // Prints every constructor field in declaration order, with gameId under the name id;
        // label is not shown.
        return "GameDetail(" +
                "id=" + gameId +
                ", catName=" + catName +
                ", click=" + click +
                ", contentBrief=" + contentBrief +
                ", discount=" + discount +
                ", gameAvatar=" + gameAvatar +
                ", gameCat=" + gameCat +
                ", gameContent=" + gameContent +
                ", gameImages=" + gameImages +
                ", gameLevel=" + gameLevel +
                ", gameName=" + gameName +
                ", gameOfficialStatus=" + gameOfficialStatus +
                ", gameSame=" + gameSame +
                ", gameSort=" + gameSort +
                ", gameStatus=" + gameStatus +
                ", gameTypeData=" + gameTypeData +
                ", gameVideoFile=" + gameVideoFile +
                ", gameVipPrice=" + gameVipPrice +
                ", isHorizontal=" + isHorizontal +
                ", isOne=" + isOne +
                ", isUnlock=" + isUnlock +
                ", shareUrl=" + shareUrl +
                ")";
    }

    @Override
    public final boolean equals(Object other) {
        // Compares all 22 constructor fields. Ints are compared with != and strings and lists with
        // Intrinsics.areEqual, which treats two nulls as equal and compares lists element by
        // element; label is ignored.
        if (this == other) {
            return true;
        }
        if (!(other instanceof GameDetail)) {
            return false;
        }
        GameDetail that = (GameDetail) other;
        if (this.gameId != that.gameId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.catName, that.catName)) {
            return false;
        }
        if (this.click != that.click) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentBrief, that.contentBrief)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.discount, that.discount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gameAvatar, that.gameAvatar)) {
            return false;
        }
        if (this.gameCat != that.gameCat) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gameContent, that.gameContent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gameImages, that.gameImages)) {
            return false;
        }
        if (this.gameLevel != that.gameLevel) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gameName, that.gameName)) {
            return false;
        }
        if (this.gameOfficialStatus != that.gameOfficialStatus) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gameSame, that.gameSame)) {
            return false;
        }
        if (this.gameSort != that.gameSort) {
            return false;
        }
        if (this.gameStatus != that.gameStatus) {
            return false;
        }
        if (this.gameTypeData != that.gameTypeData) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gameVideoFile, that.gameVideoFile)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gameVipPrice, that.gameVipPrice)) {
            return false;
        }
        if (this.isHorizontal != that.isHorizontal) {
            return false;
        }
        if (this.isOne != that.isOne) {
            return false;
        }
        if (this.isUnlock != that.isUnlock) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shareUrl, that.shareUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the same 22 fields as equals, in the same order, multiplying the running total by
        // 31 before adding each one, and int overflow simply wraps. For example, gameId 1, empty
        // catName and click 2 give 1*31 + 0 = 31, then 31*31 + 2 = 963.
        int result = gameId;
        result = result * 31 + catName.hashCode();
        result = result * 31 + click;
        result = result * 31 + contentBrief.hashCode();
        result = result * 31 + discount.hashCode();
        result = result * 31 + gameAvatar.hashCode();
        result = result * 31 + gameCat;
        result = result * 31 + gameContent.hashCode();
        result = result * 31 + gameImages.hashCode();
        result = result * 31 + gameLevel;
        result = result * 31 + gameName.hashCode();
        result = result * 31 + gameOfficialStatus;
        result = result * 31 + gameSame.hashCode();
        result = result * 31 + gameSort;
        result = result * 31 + gameStatus;
        result = result * 31 + gameTypeData;
        result = result * 31 + gameVideoFile.hashCode();
        result = result * 31 + gameVipPrice.hashCode();
        result = result * 31 + isHorizontal;
        result = result * 31 + isOne;
        result = result * 31 + isUnlock;
        result = result * 31 + shareUrl.hashCode();
        return result;
    }

}
