/*
 * Wraps RechargeApi calls for recent recharge games, account discounts, coupons, order details,
 * order deletion, order history and payment. Each method checks its non-null arguments and builds
 * one service request. It then hands that request to RequestHelper.requestWithLifecycle with a
 * parser from this package and the callback. Stateless singleton parsers cover most calls, while
 * AttachPosition and ParsePayUrl are created per call because they carry a caller value into the
 * result.
 */
package app.coupon;

import app.request.RequestHelper;
import app.request.Resource;

import androidx.lifecycle.LifecycleOwner;

import api.RechargeApi;

import app.home.NorteRex;

import com.gartelix.platform.data.model.NorteRexCouponBody;
import com.gartelix.platform.data.model.NorteRexDiscount;
import com.gartelix.platform.data.model.NorteRexGame;
import com.gartelix.platform.data.model.NorteRexOrder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import net.ellazo.ResultBody;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;

public final class NorteRexRepository {

    /**
     * Source of every request here; checked non-null at construction.
     */
    public final RechargeApi service;

    public NorteRexRepository(RechargeApi service) {
        Intrinsics.checkNotNullParameter(service, "service");
        this.service = service;
    }

    public final void loadRechargeGames(LifecycleOwner owner, int limit, Function1<? super Resource<List<NorteRexGame>>, Unit> callback) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // limit goes unchanged to getRecentRecharges; ParseRechargeGames decodes the list found
        // under the nested data field.
        RequestHelper.requestWithLifecycle(owner, service.getRecentRecharges(limit), ParseRechargeGames.INSTANCE, callback);
    }

    public final void loadDiscount(LifecycleOwner owner, String gameAccount, int platformId, Function1<? super Resource<NorteRexDiscount>, Unit> callback) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(gameAccount, "gameAccount");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // ParseDiscount substitutes a NorteRexDiscount built from null arguments when nothing
        // decodes, so the parsed value is never null.
        RequestHelper.requestWithLifecycle(owner, service.checkAccount(gameAccount, platformId), ParseDiscount.INSTANCE, callback);
    }

    public final void loadCouponBody(
        LifecycleOwner owner,
        String account,
        int id,
        int platformId,
        int quantity,
        String price,
        Function1<? super Resource<NorteRexCouponBody>, Unit> callback
    ) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(account, "account");
        Intrinsics.checkNotNullParameter(price, "price");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // The five order values go to getOrderCoupon in this order, with price kept as the given
        // String. ParseCouponBody splits the reply into its can_used and unavailable lists.
        RequestHelper.requestWithLifecycle(
            owner,
            service.getOrderCoupon(account, id, platformId, quantity, price),
            ParseCouponBody.INSTANCE,
            callback
        );
    }

    public final void loadRechargeInfo(LifecycleOwner owner, int id, Function1<? super Resource<NorteRex>, Unit> callback) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // ParseRechargeInfo reads the whole response data as one NorteRex, with a fallback object
        // when nothing decodes.
        RequestHelper.requestWithLifecycle(owner, service.getOrder(id), ParseRechargeInfo.INSTANCE, callback);
    }

    public final void loadCouponStatus(LifecycleOwner owner, int position, int orderId, Function1<? super Resource<ResultBody<Integer>>, Unit> callback) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // The response data of deleteOrder is discarded. AttachPosition returns the server's code
        // and message with position as the result, so the callback knows which position this call
        // was made for.
        RequestHelper.requestWithLifecycle(owner, service.deleteOrder(orderId), new AttachPosition(position), callback);
    }

    public final void loadRechargeOrders(LifecycleOwner owner, int page, Function1<? super Resource<List<NorteRexOrder>>, Unit> callback) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Each page's reply is decoded by ParseRechargeOrders from its nested data field.
        RequestHelper.requestWithLifecycle(owner, service.getOrderRecords(page), ParseRechargeOrders.INSTANCE, callback);
    }

    /**
     * Sends the payment form as a map of strings and yields the pay status paired with the reply's
     * pay_url.
     */
    public final void submitRecharge(
            LifecycleOwner owner,
            int id,
            int couponId,
            String realPayPrice,
            String payPrice,
            int payStatus,
            String account,
            int isSubAccount,
            String accountPassword,
            String accountServerName,
            String accountRoleName,
            String userMessage,
            Function1<? super Resource<Pair<Integer, String>>, Unit> callback
    ) {
        // id, couponId, payStatus and isSubAccount are primitives and need no check; every String
        // parameter must be non-null.
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(realPayPrice, "realPayPrice");
        Intrinsics.checkNotNullParameter(payPrice, "payPrice");
        Intrinsics.checkNotNullParameter(account, "account");
        Intrinsics.checkNotNullParameter(accountPassword, "accountPassword");
        Intrinsics.checkNotNullParameter(accountServerName, "accountServerName");
        Intrinsics.checkNotNullParameter(accountRoleName, "accountRoleName");
        Intrinsics.checkNotNullParameter(userMessage, "userMessage");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // String.valueOf makes all eleven values strings, and isSubAccount is sent under the key
        // is_feel. For example, id 42 and payStatus 1 become "42" and "1".
        Map map = kotlin.collections.MapsKt.mapOf(
            TuplesKt.to("id", String.valueOf(id)),
            TuplesKt.to("coupon_id", String.valueOf(couponId)),
            TuplesKt.to("real_pay_price", realPayPrice),
            TuplesKt.to("pay_price", payPrice),
            TuplesKt.to("pay_status", String.valueOf(payStatus)),
            TuplesKt.to("account", account),
            TuplesKt.to("is_feel", String.valueOf(isSubAccount)),
            TuplesKt.to("account_password", accountPassword),
            TuplesKt.to("account_server_name", accountServerName),
            TuplesKt.to("account_role_name", accountRoleName),
            TuplesKt.to("user_message", userMessage)
        );
        // ParsePayUrl is given payStatus, so the caller's own status comes back in the Pair
        // whatever the reply contains.
        RequestHelper.requestWithLifecycle(
                owner,
                service.payOrder(map),
                new ParsePayUrl(payStatus),
                callback
        );
    }

}
