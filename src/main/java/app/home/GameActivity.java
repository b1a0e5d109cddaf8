/*
 * Models one decoded activity entry of twelve fields, six ints and six strings, each bound to a
 * JSON key through @SerializedName. Four of the strings are text forms that sit beside an int
 * field with the same base name. Fields are final and set only by the primary constructor, which
 * rejects null strings. The no-arg constructor goes through the mask constructor to default every
 * field to 0 or "". Only the title and gift content have getters, while equals, hashCode and
 * toString span all twelve fields.
 */
package app.home;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GameActivity {
    @SerializedName("game_activity_id")
    private final int gameActivityId;
    @SerializedName("game_cat_status")
    private final int gameCatStatus;
    @SerializedName("game_cat_status_text")
    private final String gameCatStatusText;
    /**
     * Start and end times are held as ints, each beside a separate text field. The constructors
     * set the int and the text independently, so nothing keeps the two in agreement.
     */
    @SerializedName("game_end_time")
    private final int gameEndTime;
    @SerializedName("game_end_time_text")
    private final String gameEndTimeText;
    @SerializedName("game_start_time")
    private final int gameStartTime;
    @SerializedName("game_start_time_text")
    private final String gameStartTimeText;
    @SerializedName("game_status")
    private final int gameStatus;
    @SerializedName("game_status_text")
    private final String gameStatusText;
    @SerializedName("game_title")
    private final String gameTitle;
    @SerializedName("gift_content")
    private final String giftContent;
    @SerializedName("id")
    private final int id;

    /**
     * The six string parameters are null-checked and throw before any assignment. The six int
     * parameters accept any value, including negatives.
     */
    public GameActivity(int id, int gameActivityId, int gameCatStatus, String gameCatStatusText, int gameEndTime, String gameEndTimeText, int gameStartTime, String gameStartTimeText, int gameStatus, String gameStatusText, String gameTitle, String giftContent) {
        Intrinsics.checkNotNullParameter(gameCatStatusText, "gameCatStatusText");
        Intrinsics.checkNotNullParameter(gameEndTimeText, "gameEndTimeText");
        Intrinsics.checkNotNullParameter(gameStartTimeText, "gameStartTimeText");
        Intrinsics.checkNotNullParameter(gameStatusText, "gameStatusText");
        Intrinsics.checkNotNullParameter(gameTitle, "gameTitle");
        Intrinsics.checkNotNullParameter(giftContent, "giftContent");
        this.id = id;
        this.gameActivityId = gameActivityId;
        this.gameCatStatus = gameCatStatus;
        this.gameCatStatusText = gameCatStatusText;
        this.gameEndTime = gameEndTime;
        this.gameEndTimeText = gameEndTimeText;
        this.gameStartTime = gameStartTime;
        this.gameStartTimeText = gameStartTimeText;
        this.gameStatus = gameStatus;
        this.gameStatusText = gameStatusText;
        this.gameTitle = gameTitle;
        this.giftContent = giftContent;
    }

    public GameActivity(int id, int gameActivityId, int gameCatStatus, String gameCatStatusText, int gameEndTime, String gameEndTimeText, int gameStartTime, String gameStartTimeText, int gameStatus, String gameStatusText, String gameTitle, String giftContent, int mask, DefaultConstructorMarker marker) {
        // Each mask bit, from 1 up to 2048, defaults one parameter in declaration order: ints
        // become 0 and strings become "". The last test is written as == 0 with its branches
        // swapped, which gives the same result. For example, mask 2048 keeps every argument except
        // giftContent, which becomes "".
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? 0 : gameActivityId, (mask & 4) != 0 ? 0 : gameCatStatus, (mask & 8) != 0 ? "" : gameCatStatusText, (mask & 16) != 0 ? 0 : gameEndTime, (mask & 32) != 0 ? "" : gameEndTimeText, (mask & 64) != 0 ? 0 : gameStartTime, (mask & 128) != 0 ? "" : gameStartTimeText, (mask & 256) != 0 ? 0 : gameStatus, (mask & 512) != 0 ? "" : gameStatusText, (mask & 1024) != 0 ? "" : gameTitle, (mask & 2048) == 0 ? giftContent : "");
    }

    public GameActivity() {
        // 4095 is 2^12 - 1, so all twelve bits are set and every placeholder null or zero is
        // replaced before the null checks run.
        this(0, 0, 0, null, 0, null, 0, null, 0, null, null, null, 4095, null);
    }

    public final String getGameTitle() {
        return this.gameTitle;
    }

    public final String getGiftContent() {
        return this.giftContent;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GameActivity)) {
            return false;
        }
        GameActivity gameActivity = (GameActivity) obj;
        // Fields are compared in declaration order, ints by value and strings through
        // Intrinsics.areEqual, and the first mismatch returns false.
        if (this.id != gameActivity.id) {
            return false;
        }
        if (this.gameActivityId != gameActivity.gameActivityId) {
            return false;
        }
        if (this.gameCatStatus != gameActivity.gameCatStatus) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gameCatStatusText, gameActivity.gameCatStatusText)) {
            return false;
        }
        if (this.gameEndTime != gameActivity.gameEndTime) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gameEndTimeText, gameActivity.gameEndTimeText)) {
            return false;
        }
        if (this.gameStartTime != gameActivity.gameStartTime) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gameStartTimeText, gameActivity.gameStartTimeText)) {
            return false;
        }
        if (this.gameStatus != gameActivity.gameStatus) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gameStatusText, gameActivity.gameStatusText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gameTitle, gameActivity.gameTitle)) {
            return false;
        }
        return Intrinsics.areEqual(this.giftContent, gameActivity.giftContent);
    }

    @Override
    public int hashCode() {
        // Combines the same twelve fields as equals, in the same order, with a 31 multiplier
        // between steps. Ints are added directly and strings through their hash codes, and int
        // overflow simply wraps.
        return (((((((((((((((((((((this.id * 31) + this.gameActivityId) * 31) + this.gameCatStatus) * 31) + this.gameCatStatusText.hashCode()) * 31) + this.gameEndTime) * 31) + this.gameEndTimeText.hashCode()) * 31) + this.gameStartTime) * 31) + this.gameStartTimeText.hashCode()) * 31) + this.gameStatus) * 31) + this.gameStatusText.hashCode()) * 31) + this.gameTitle.hashCode()) * 31) + this.giftContent.hashCode();
    }

    @Override
    public String toString() {
        return "GameActivity(id=" + this.id + ", gameActivityId=" + this.gameActivityId + ", gameCatStatus=" + this.gameCatStatus + ", gameCatStatusText=" + this.gameCatStatusText + ", gameEndTime=" + this.gameEndTime + ", gameEndTimeText=" + this.gameEndTimeText + ", gameStartTime=" + this.gameStartTime + ", gameStartTimeText=" + this.gameStartTimeText + ", gameStatus=" + this.gameStatus + ", gameStatusText=" + this.gameStatusText + ", gameTitle=" + this.gameTitle + ", giftContent=" + this.giftContent + ')';
    }
}
