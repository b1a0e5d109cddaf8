/*
 * Holds one order notice as Gson can map it from JSON, with ids, order number, operator message,
 * platform and game names, creation time, account, agent type, amount and a game status. The full
 * constructor rejects null for its six string arguments; the masked constructor replaces chosen
 * arguments with defaults and delegates to it, and the no-arg constructor uses that path with all
 * eleven bits set. The defaults are 0 or "" except gameStatus, which defaults to 1. Every field
 * takes part in equals, hashCode and toString in declaration order.
 */
package app.home;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NoticeOrder {
    @SerializedName("order_id")
    private final int orderId;
    /**
     * The order number is text, not an int like orderId, so leading zeros or letters in it survive
     * and equals compares it character by character.
     */
    @SerializedName("order_number")
    private final String orderNumber;
    @SerializedName("order_operate_message")
    private final String orderOperateMessage;
    @SerializedName("order_platform_game_id")
    private final int orderPlatformGameId;
    @SerializedName("platform_name")
    private final String platformName;
    @SerializedName("platform_game_name")
    private final String platformGameName;
    /**
     * Held as a long and hashed with Long.hashCode; the default is 0.
     */
    @SerializedName("createtime")
    private final long createTime;
    @SerializedName("order_account")
    private final String orderAccount;
    @SerializedName("order_agent_type")
    private final int orderAgentType;
    /**
     * The amount stays as the JSON text, so "10" and "10.00" count as different values in equals
     * and hashCode.
     */
    @SerializedName("order_amount")
    private final String orderAmount;
    /**
     * Unlike every other numeric field here, its default from the masked constructor is 1, not 0.
     */
    @SerializedName("game_status")
    private final int gameStatus;

    /**
     * All six string arguments are checked for null before any assignment, so a failing check
     * leaves no object behind.
     */
    public NoticeOrder(int orderId, String orderNumber, String orderOperateMessage, int orderPlatformGameId, String platformName, String platformGameName, long createTime, String orderAccount, int orderAgentType, String orderAmount, int gameStatus) {
        Intrinsics.checkNotNullParameter(orderNumber, "orderNumber");
        Intrinsics.checkNotNullParameter(orderOperateMessage, "orderOperateMessage");
        Intrinsics.checkNotNullParameter(platformName, "platformName");
        Intrinsics.checkNotNullParameter(platformGameName, "platformGameName");
        Intrinsics.checkNotNullParameter(orderAccount, "orderAccount");
        Intrinsics.checkNotNullParameter(orderAmount, "orderAmount");
        this.orderId = orderId;
        this.orderNumber = orderNumber;
        this.orderOperateMessage = orderOperateMessage;
        this.orderPlatformGameId = orderPlatformGameId;
        this.platformName = platformName;
        this.platformGameName = platformGameName;
        this.createTime = createTime;
        this.orderAccount = orderAccount;
        this.orderAgentType = orderAgentType;
        this.orderAmount = orderAmount;
        this.gameStatus = gameStatus;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public NoticeOrder(int orderId, String orderNumber, String orderOperateMessage, int orderPlatformGameId, String platformName, String platformGameName, long createTime, String orderAccount, int orderAgentType, String orderAmount, int gameStatus, int mask, DefaultConstructorMarker marker) {
        // Bit values 1 through 1024 follow the parameter order; e.g. mask 2 replaces only
        // orderNumber with "", and mask 1024 alone sets gameStatus to 1 whatever value was passed.
        this((mask & 1) != 0 ? 0 : orderId, (mask & 2) != 0 ? "" : orderNumber, (mask & 4) != 0 ? "" : orderOperateMessage, (mask & 8) != 0 ? 0 : orderPlatformGameId, (mask & 16) != 0 ? "" : platformName, (mask & 32) != 0 ? "" : platformGameName, (mask & 64) != 0 ? 0 : createTime, (mask & 128) != 0 ? "" : orderAccount, (mask & 256) != 0 ? 0 : orderAgentType, (mask & 512) != 0 ? "" : orderAmount, (mask & 1024) != 0 ? 1 : gameStatus);
    }

    public NoticeOrder() {
        // 2047 is 2^11 - 1, so every argument is replaced: ids, agent type and createTime become
        // 0, strings become "", and gameStatus becomes 1.
        this(0,  null,  null, 0,  null,  null, 0, null, 0,  null, 0, 2047,  null);
    }

    public final long getCreateTime() {
        return this.createTime;
    }

    public final int getGameStatus() {
        return this.gameStatus;
    }

    public final String getOrderAccount() {
        return this.orderAccount;
    }

    public final String getOrderAmount() {
        return this.orderAmount;
    }

    public final int getOrderId() {
        return this.orderId;
    }

    /**
     * Checks fields in declaration order and returns false at the first mismatch; string fields
     * use Intrinsics.areEqual, which is null-safe and otherwise calls equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoticeOrder)) {
            return false;
        }
        NoticeOrder noticeOrder = (NoticeOrder) obj;
        if (this.orderId != noticeOrder.orderId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orderNumber, noticeOrder.orderNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orderOperateMessage, noticeOrder.orderOperateMessage)) {
            return false;
        }
        if (this.orderPlatformGameId != noticeOrder.orderPlatformGameId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.platformName, noticeOrder.platformName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.platformGameName, noticeOrder.platformGameName)) {
            return false;
        }
        if (this.createTime != noticeOrder.createTime) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orderAccount, noticeOrder.orderAccount)) {
            return false;
        }
        if (this.orderAgentType != noticeOrder.orderAgentType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orderAmount, noticeOrder.orderAmount)) {
            return false;
        }
        return this.gameStatus == noticeOrder.gameStatus;
    }

    public final String getOrderNumber() {
        return this.orderNumber;
    }

    public final String getOrderOperateMessage() {
        return this.orderOperateMessage;
    }

    public final int getOrderPlatformGameId() {
        return this.orderPlatformGameId;
    }

    public int hashCode() {
        // Each step computes h * 31 + next field hash in wrapping int arithmetic; because
        // gameStatus defaults to 1, a default instance hashes to 1 rather than 0.
        return (((((((((((((((((((this.orderId * 31) + this.orderNumber.hashCode()) * 31) + this.orderOperateMessage.hashCode()) * 31) + this.orderPlatformGameId) * 31) + this.platformName.hashCode()) * 31) + this.platformGameName.hashCode()) * 31) + Long.hashCode(this.createTime)) * 31) + this.orderAccount.hashCode()) * 31) + this.orderAgentType) * 31) + this.orderAmount.hashCode()) * 31) + this.gameStatus;
    }

    public final String getPlatformGameName() {
        return this.platformGameName;
    }

    public final String getPlatformName() {
        return this.platformName;
    }

    /**
     * Prints all eleven fields in declaration order, strings without quotes.
     */
    public String toString() {
        int orderId = this.orderId;
        String orderNumber = this.orderNumber;
        String orderOperateMessage = this.orderOperateMessage;
        int orderPlatformGameId = this.orderPlatformGameId;
        String platformName = this.platformName;
        String platformGameName = this.platformGameName;
        long createTime = this.createTime;
        String orderAccount = this.orderAccount;
        int orderAgentType = this.orderAgentType;
        String orderAmount = this.orderAmount;
        int gameStatus = this.gameStatus;
        return "NoticeOrder(orderId=" + orderId + ", orderNumber=" + orderNumber + ", orderOperateMessage=" + orderOperateMessage + ", orderPlatformGameId=" + orderPlatformGameId + ", platformName=" + platformName + ", platformGameName=" + platformGameName + ", createTime=" + createTime + ", orderAccount=" + orderAccount + ", orderAgentType=" + orderAgentType + ", orderAmount=" + orderAmount + ", gameStatus=" + gameStatus + ")";
    }
}
