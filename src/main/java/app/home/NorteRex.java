/*
 * Holds one game entry that Gson can fill from JSON, each field bound to a snake_case key by
 * @SerializedName. The full constructor rejects null for all fifteen reference arguments, so
 * instances built through the constructors hold non-null fields and hashCode can call hashCode on
 * them directly. The masked constructor swaps chosen arguments for 0, the empty string or an empty
 * list and then delegates to the full one, and the no-arg constructor goes through it with every
 * bit set. All nineteen fields are final and feed equals, hashCode and toString in declaration
 * order, while getters expose fourteen of them.
 */
package app.home;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NorteRex {
    /**
     * First term of hashCode, so it ends up multiplied by 31 once for each of the eighteen later
     * fields; the no-arg constructor leaves it 0.
     */
    @SerializedName("game_id")
    private final int gameId;
    @SerializedName("game_avatar")
    private final String gameAvatar;
    @SerializedName("platform_game_id")
    private final int platformGameId;
    @SerializedName("platform_id")
    private final int platformId;
    /**
     * Both low amounts stay as the JSON text and are never parsed here, so equals compares them as
     * strings: "1.0" and "1" make two instances unequal even though the amounts agree numerically.
     */
    @SerializedName("game_first_low_amount")
    private final String gameFirstLowAmount;
    @SerializedName("game_follow_low_amount")
    private final String gameFollowLowAmount;
    @SerializedName("game_name")
    private final String gameName;
    /**
     * Kept as a plain int, and the isWay() accessor returns it unchanged rather than as a boolean,
     * so callers must compare it against a value themselves.
     */
    @SerializedName("is_way")
    private final int isWay;
    @SerializedName("message")
    private final String message;
    /**
     * Never null after construction; bit 512 of the masked constructor supplies
     * CollectionsKt.emptyList() in place of the argument.
     */
    @SerializedName("order_account_list")
    private final List<String> orderAccountList;
    @SerializedName("platform_avatar")
    private final String platformAvatar;
    @SerializedName("platform_name")
    private final String platformName;
    @SerializedName("recharge_message")
    private final String rechargeMessage;
    @SerializedName("search_avatar")
    private final String searchAvatar;
    @SerializedName("ticket")
    private final String ticket;
    @SerializedName("ticket_control")
    private final String ticketControl;
    @SerializedName("ticket_more")
    private final String ticketMore;
    /**
     * Held as a String, unlike the long createTime in NoticeDetail, so any time arithmetic on it
     * needs parsing first.
     */
    @SerializedName("ticket_time")
    private final String ticketTime;
    @SerializedName("platform_account")
    private final String platformAccount;

    /**
     * Every null check runs before any field is assigned, so a null in any reference position ends
     * the call with an exception and no object is returned; the list reference is stored as given,
     * not copied.
     */
    public NorteRex(int gameId, String gameAvatar, int platformGameId, int platformId, String gameFirstLowAmount, String gameFollowLowAmount, String gameName, int isWay, String message, List<String> orderAccountList, String platformAvatar, String platformName, String rechargeMessage, String searchAvatar, String ticket, String ticketControl, String ticketMore, String ticketTime, String platformAccount) {
        Intrinsics.checkNotNullParameter(gameAvatar, "gameAvatar");
        Intrinsics.checkNotNullParameter(gameFirstLowAmount, "gameFirstLowAmount");
        Intrinsics.checkNotNullParameter(gameFollowLowAmount, "gameFollowLowAmount");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(orderAccountList, "orderAccountList");
        Intrinsics.checkNotNullParameter(platformAvatar, "platformAvatar");
        Intrinsics.checkNotNullParameter(platformName, "platformName");
        Intrinsics.checkNotNullParameter(rechargeMessage, "rechargeMessage");
        Intrinsics.checkNotNullParameter(searchAvatar, "searchAvatar");
        Intrinsics.checkNotNullParameter(ticket, "ticket");
        Intrinsics.checkNotNullParameter(ticketControl, "ticketControl");
        Intrinsics.checkNotNullParameter(ticketMore, "ticketMore");
        Intrinsics.checkNotNullParameter(ticketTime, "ticketTime");
        Intrinsics.checkNotNullParameter(platformAccount, "platformAccount");
        this.gameId = gameId;
        this.gameAvatar = gameAvatar;
        this.platformGameId = platformGameId;
        this.platformId = platformId;
        this.gameFirstLowAmount = gameFirstLowAmount;
        this.gameFollowLowAmount = gameFollowLowAmount;
        this.gameName = gameName;
        this.isWay = isWay;
        this.message = message;
        this.orderAccountList = orderAccountList;
        this.platformAvatar = platformAvatar;
        this.platformName = platformName;
        this.rechargeMessage = rechargeMessage;
        this.searchAvatar = searchAvatar;
        this.ticket = ticket;
        this.ticketControl = ticketControl;
        this.ticketMore = ticketMore;
        this.ticketTime = ticketTime;
        this.platformAccount = platformAccount;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public NorteRex(int gameId, String gameAvatar, int platformGameId, int platformId, String gameFirstLowAmount, String gameFollowLowAmount, String gameName, int isWay, String message, List orderAccountList, String platformAvatar, String platformName, String rechargeMessage, String searchAvatar, String ticket, String ticketControl, String ticketMore, String ticketTime, String platformAccount, int mask, DefaultConstructorMarker marker) {
        // Bit value 2^k matches the k-th parameter counting from 0, up to 262144 (bit 18) for
        // platformAccount. Example: mask 6 = 2 + 4 resets gameAvatar to "" and platformGameId to 0
        // and passes the other seventeen arguments through. The isWay test is written with == 0
        // but has the same effect as the others, and marker is never read.
        this((mask & 1) != 0 ? 0 : gameId, (mask & 2) != 0 ? "" : gameAvatar, (mask & 4) != 0 ? 0 : platformGameId, (mask & 8) != 0 ? 0 : platformId, (mask & 16) != 0 ? "" : gameFirstLowAmount, (mask & 32) != 0 ? "" : gameFollowLowAmount, (mask & 64) != 0 ? "" : gameName, (mask & 128) == 0 ? isWay : 0, (mask & 256) != 0 ? "" : message, (mask & 512) != 0 ? CollectionsKt.emptyList() : orderAccountList, (mask & 1024) != 0 ? "" : platformAvatar, (mask & 2048) != 0 ? "" : platformName, (mask & 4096) != 0 ? "" : rechargeMessage, (mask & 8192) != 0 ? "" : searchAvatar, (mask & 16384) != 0 ? "" : ticket, (mask & 32768) != 0 ? "" : ticketControl, (mask & 65536) != 0 ? "" : ticketMore, (mask & 131072) != 0 ? "" : ticketTime, (mask & 262144) != 0 ? "" : platformAccount);
    }

    public NorteRex() {
        // 524287 is 2^19 - 1, setting all nineteen bits, so every null and 0 passed here is
        // replaced by its default before the full constructor runs its null checks.
        this(0, null, 0, 0, null, null, null, 0, null, null, null, null, null, null, null, null, null, null, null, 524287,  null);
    }

    public final String getGameAvatar() {
        return this.gameAvatar;
    }

    public final int getGameId() {
        return this.gameId;
    }

    public final String getGameName() {
        return this.gameName;
    }

    /**
     * Returns the held list itself, so a caller that changes it (where the list allows that) also
     * changes what equals and hashCode report for this object.
     */
    public final List<String> getOrderAccountList() {
        return this.orderAccountList;
    }

    public final String getPlatformAccount() {
        return this.platformAccount;
    }

    /**
     * Returns false at the first differing field in declaration order; reference fields go through
     * Intrinsics.areEqual, which treats two nulls as equal and otherwise calls equals, so the list
     * is compared by content and order under the List contract.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NorteRex)) {
            return false;
        }
        NorteRex norteRex = (NorteRex) obj;
        if (this.gameId != norteRex.gameId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gameAvatar, norteRex.gameAvatar)) {
            return false;
        }
        if (this.platformGameId != norteRex.platformGameId) {
            return false;
        }
        if (this.platformId != norteRex.platformId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gameFirstLowAmount, norteRex.gameFirstLowAmount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gameFollowLowAmount, norteRex.gameFollowLowAmount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gameName, norteRex.gameName)) {
            return false;
        }
        if (this.isWay != norteRex.isWay) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, norteRex.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orderAccountList, norteRex.orderAccountList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.platformAvatar, norteRex.platformAvatar)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.platformName, norteRex.platformName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rechargeMessage, norteRex.rechargeMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.searchAvatar, norteRex.searchAvatar)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ticket, norteRex.ticket)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ticketControl, norteRex.ticketControl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ticketMore, norteRex.ticketMore)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ticketTime, norteRex.ticketTime)) {
            return false;
        }
        return Intrinsics.areEqual(this.platformAccount, norteRex.platformAccount);
    }

    public final String getPlatformAvatar() {
        return this.platformAvatar;
    }

    public final int getPlatformId() {
        return this.platformId;
    }

    public final String getPlatformName() {
        return this.platformName;
    }

    /**
     * Folds the fields as h = h * 31 + field hash in declaration order, using int arithmetic that
     * wraps silently on overflow; since the same nineteen fields feed equals, equal instances
     * always give equal hashes.
     */
    public int hashCode() {
        return (((((((((((((((((((((((((((((((((((this.gameId * 31) + this.gameAvatar.hashCode()) * 31) + this.platformGameId) * 31) + this.platformId) * 31) + this.gameFirstLowAmount.hashCode()) * 31) + this.gameFollowLowAmount.hashCode()) * 31) + this.gameName.hashCode()) * 31) + this.isWay) * 31) + this.message.hashCode()) * 31) + this.orderAccountList.hashCode()) * 31) + this.platformAvatar.hashCode()) * 31) + this.platformName.hashCode()) * 31) + this.rechargeMessage.hashCode()) * 31) + this.searchAvatar.hashCode()) * 31) + this.ticket.hashCode()) * 31) + this.ticketControl.hashCode()) * 31) + this.ticketMore.hashCode()) * 31) + this.ticketTime.hashCode()) * 31) + this.platformAccount.hashCode();
    }

    public final String getRechargeMessage() {
        return this.rechargeMessage;
    }

    public final String getSearchAvatar() {
        return this.searchAvatar;
    }

    public final String getTicket() {
        return this.ticket;
    }

    public final String getTicketControl() {
        return this.ticketControl;
    }

    public final String getTicketMore() {
        return this.ticketMore;
    }

    public final int isWay() {
        return this.isWay;
    }

    /**
     * Strings are printed without quotes, so an empty field shows as nothing after its equals
     * sign, and the list prints through its own toString.
     */
    public String toString() {
        int gameId = this.gameId;
        String gameAvatar = this.gameAvatar;
        int platformGameId = this.platformGameId;
        int platformId = this.platformId;
        String gameFirstLowAmount = this.gameFirstLowAmount;
        String gameFollowLowAmount = this.gameFollowLowAmount;
        String gameName = this.gameName;
        int isWay = this.isWay;
        String message = this.message;
        List<String> orderAccountList = this.orderAccountList;
        String platformAvatar = this.platformAvatar;
        String platformName = this.platformName;
        String rechargeMessage = this.rechargeMessage;
        String searchAvatar = this.searchAvatar;
        String ticket = this.ticket;
        String ticketControl = this.ticketControl;
        String ticketMore = this.ticketMore;
        String ticketTime = this.ticketTime;
        String platformAccount = this.platformAccount;
        return "NorteRex(gameId=" + gameId + ", gameAvatar=" + gameAvatar + ", platformGameId=" + platformGameId + ", platformId=" + platformId + ", gameFirstLowAmount=" + gameFirstLowAmount + ", gameFollowLowAmount=" + gameFollowLowAmount + ", gameName=" + gameName + ", isWay=" + isWay + ", message=" + message + ", orderAccountList=" + orderAccountList + ", platformAvatar=" + platformAvatar + ", platformName=" + platformName + ", rechargeMessage=" + rechargeMessage + ", searchAvatar=" + searchAvatar + ", ticket=" + ticket + ", ticketControl=" + ticketControl + ", ticketMore=" + ticketMore + ", ticketTime=" + ticketTime + ", platformAccount=" + platformAccount + ")";
    }
}
