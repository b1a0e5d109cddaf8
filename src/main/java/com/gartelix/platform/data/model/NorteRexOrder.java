/*
 * Represents one order record read from JSON: its account, amount, number, status codes, platform
 * names and creation time. Every field is final and every string is non-null. DIFF_CALLBACK lets a
 * RecyclerView list match orders by orderId alone, then decide from most of the other fields
 * whether a matched row's content changed. equals and hashCode use all thirteen fields, so they
 * are stricter than the content check, which leaves out gameStatus.
 */
package com.gartelix.platform.data.model;

import androidx.recyclerview.widget.DiffUtil;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NorteRexOrder {

    public static final NorteRexOrderCompanion Companion = new NorteRexOrderCompanion(null);

    /**
     * DiffUtil consults areItemsTheSame first and calls areContentsTheSame only for pairs it
     * matched, so orderId never needs to appear in the content check.
     */
    public static final DiffUtil.ItemCallback<NorteRexOrder> DIFF_CALLBACK = new DiffUtil.ItemCallback<NorteRexOrder>() {
        @Override
        public boolean areContentsTheSame(NorteRexOrder oldItem, NorteRexOrder newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Compares eleven fields, covering everything except orderId and gameStatus.
            // createTime is compared as a primitive long, and the strings through null-safe
            // equality.
            return oldItem.getCreateTime() == newItem.getCreateTime() && oldItem.getPlatformGameId() == newItem.getPlatformGameId() && Intrinsics.areEqual(oldItem.getPlatformGameName(), newItem.getPlatformGameName()) && Intrinsics.areEqual(oldItem.getOrderAccount(), newItem.getOrderAccount()) && Intrinsics.areEqual(oldItem.getOrderAmount(), newItem.getOrderAmount()) && oldItem.getOrderNotifyStatus() == newItem.getOrderNotifyStatus() && Intrinsics.areEqual(oldItem.getOrderNumber(), newItem.getOrderNumber()) && Intrinsics.areEqual(oldItem.getOrderOperateMessage(), newItem.getOrderOperateMessage()) && oldItem.getOrderPayStatus() == newItem.getOrderPayStatus() && Intrinsics.areEqual(oldItem.getPlatformName(), newItem.getPlatformName()) && Intrinsics.areEqual(oldItem.getSendName(), newItem.getSendName());
        }

        @Override
        public boolean areItemsTheSame(NorteRexOrder oldItem, NorteRexOrder newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Two orders are the same item whenever their orderId values match, even if every
            // other field differs.
            return oldItem.getOrderId() == newItem.getOrderId();
        }
    };

    /**
     * Defaults to 0L when the default-argument constructor is used with bit 2048 set.
     */
    @SerializedName("createtime")
    private final long createTime;

    @SerializedName("game_status")
    private final int gameStatus;

    @SerializedName("order_account")
    private final String orderAccount;

    /**
     * Kept as text and never parsed in this class. Equality compares the exact strings, so "10"
     * and "10.0" count as different amounts.
     */
    @SerializedName("order_amount")
    private final String orderAmount;

    @SerializedName("order_id")
    private final int orderId;

    @SerializedName("order_notify_status")
    private final int orderNotifyStatus;

    /**
     * A string separate from the int orderId. The diff callback treats it as content, not
     * identity, so a changed orderNumber rebinds the existing row instead of replacing it.
     */
    @SerializedName("order_number")
    private final String orderNumber;

    @SerializedName("order_operate_message")
    private final String orderOperateMessage;

    @SerializedName("order_pay_status")
    private final int orderPayStatus;

    @SerializedName("platform_game_id")
    private final int platformGameId;

    @SerializedName("platform_game_name")
    private final String platformGameName;

    @SerializedName("platform_name")
    private final String platformName;

    @SerializedName("send_name")
    private final String sendName;

    /**
     * The parameter order differs from the field declaration order: platformGameId comes first,
     * and createTime and gameStatus come last. The mask constructor, equals, hashCode and toString
     * all follow this parameter order.
     */
    public NorteRexOrder(int platformGameId, String platformGameName, String orderAccount, String orderAmount, int orderId, int orderNotifyStatus, String orderNumber, String orderOperateMessage, int orderPayStatus, String platformName, String sendName, long createTime, int gameStatus) {
        Intrinsics.checkNotNullParameter(platformGameName, "platformGameName");
        Intrinsics.checkNotNullParameter(orderAccount, "orderAccount");
        Intrinsics.checkNotNullParameter(orderAmount, "orderAmount");
        Intrinsics.checkNotNullParameter(orderNumber, "orderNumber");
        Intrinsics.checkNotNullParameter(orderOperateMessage, "orderOperateMessage");
        Intrinsics.checkNotNullParameter(platformName, "platformName");
        Intrinsics.checkNotNullParameter(sendName, "sendName");
        this.platformGameId = platformGameId;
        this.platformGameName = platformGameName;
        this.orderAccount = orderAccount;
        this.orderAmount = orderAmount;
        this.orderId = orderId;
        this.orderNotifyStatus = orderNotifyStatus;
        this.orderNumber = orderNumber;
        this.orderOperateMessage = orderOperateMessage;
        this.orderPayStatus = orderPayStatus;
        this.platformName = platformName;
        this.sendName = sendName;
        this.createTime = createTime;
        this.gameStatus = gameStatus;
    }

    /**
     * Bits 1 through 4096 of mask map to the thirteen parameters in order. A set bit substitutes
     * 0, 0L or an empty string, except bit 4096, which makes gameStatus 1.
     */
    public NorteRexOrder(int platformGameId, String platformGameName, String orderAccount, String orderAmount, int orderId, int orderNotifyStatus, String orderNumber, String orderOperateMessage, int orderPayStatus, String platformName, String sendName, long createTime, int gameStatus, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : platformGameId, (mask & 2) != 0 ? "" : platformGameName, (mask & 4) != 0 ? "" : orderAccount, (mask & 8) != 0 ? "" : orderAmount, (mask & 16) != 0 ? 0 : orderId, (mask & 32) != 0 ? 0 : orderNotifyStatus, (mask & 64) != 0 ? "" : orderNumber, (mask & 128) != 0 ? "" : orderOperateMessage, (mask & 256) == 0 ? orderPayStatus : 0, (mask & 512) != 0 ? "" : platformName, (mask & 1024) == 0 ? sendName : "", (mask & 2048) != 0 ? 0L : createTime, (mask & 4096) != 0 ? 1 : gameStatus);
    }

    public NorteRexOrder() {
        // 8191 has all thirteen bits set, so every passed null and zero is discarded. Only
        // gameStatus ends up nonzero, at 1.
        this(0, null, null, null, 0, 0, null, null, 0, null, null, 0L, 0, 8191, null);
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

    @Override
    public boolean equals(Object obj) {
        // Checks the fields in constructor-parameter order and returns false at the first
        // mismatch. The ints and the long compare with !=, and the strings with
        // Intrinsics.areEqual, which is null-safe.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NorteRexOrder)) {
            return false;
        }
        NorteRexOrder norteRexOrder = (NorteRexOrder) obj;
        if (this.platformGameId != norteRexOrder.platformGameId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.platformGameName, norteRexOrder.platformGameName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orderAccount, norteRexOrder.orderAccount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orderAmount, norteRexOrder.orderAmount)) {
            return false;
        }
        if (this.orderId != norteRexOrder.orderId) {
            return false;
        }
        if (this.orderNotifyStatus != norteRexOrder.orderNotifyStatus) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orderNumber, norteRexOrder.orderNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orderOperateMessage, norteRexOrder.orderOperateMessage)) {
            return false;
        }
        if (this.orderPayStatus != norteRexOrder.orderPayStatus) {
            return false;
        }
        if (!Intrinsics.areEqual(this.platformName, norteRexOrder.platformName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sendName, norteRexOrder.sendName)) {
            return false;
        }
        if (this.createTime != norteRexOrder.createTime) {
            return false;
        }
        if (this.gameStatus == norteRexOrder.gameStatus) {
            return true;
        }
        return false;
    }

    public final int getOrderNotifyStatus() {
        return this.orderNotifyStatus;
    }

    public final String getOrderNumber() {
        return this.orderNumber;
    }

    public final String getOrderOperateMessage() {
        return this.orderOperateMessage;
    }

    @Override
    public int hashCode() {
        // Folds the thirteen fields in constructor-parameter order, multiplying by 31 before each
        // addition. createTime contributes through Long.hashCode, which XORs its upper and lower
        // 32 bits, so a createTime of 5 contributes 5. Int overflow simply wraps.
        return (((((((((((((((((((((((this.platformGameId * 31) + this.platformGameName.hashCode()) * 31) + this.orderAccount.hashCode()) * 31) + this.orderAmount.hashCode()) * 31) + this.orderId) * 31) + this.orderNotifyStatus) * 31) + this.orderNumber.hashCode()) * 31) + this.orderOperateMessage.hashCode()) * 31) + this.orderPayStatus) * 31) + this.platformName.hashCode()) * 31) + this.sendName.hashCode()) * 31) + Long.hashCode(this.createTime)) * 31) + this.gameStatus;
    }

    public final int getOrderPayStatus() {
        return this.orderPayStatus;
    }

    public final int getPlatformGameId() {
        return this.platformGameId;
    }

    public final String getPlatformGameName() {
        return this.platformGameName;
    }

    public final String getPlatformName() {
        return this.platformName;
    }

    public final String getSendName() {
        return this.sendName;
    }

    @Override
    public String toString() {
        return "NorteRexOrder(platformGameId=" + this.platformGameId + ", platformGameName=" + this.platformGameName + ", orderAccount=" + this.orderAccount + ", orderAmount=" + this.orderAmount + ", orderId=" + this.orderId + ", orderNotifyStatus=" + this.orderNotifyStatus + ", orderNumber=" + this.orderNumber + ", orderOperateMessage=" + this.orderOperateMessage + ", orderPayStatus=" + this.orderPayStatus + ", platformName=" + this.platformName + ", sendName=" + this.sendName + ", createTime=" + this.createTime + ", gameStatus=" + this.gameStatus + ')';
    }


    /**
     * Holds no state or methods; Companion is just a shared instance.
     */
    public static final class NorteRexOrderCompanion {
        public NorteRexOrderCompanion() {
        }

        public NorteRexOrderCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
