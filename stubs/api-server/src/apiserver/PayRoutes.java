// Stand-in for the app's backend: quick top-up (orders, discounts, coupons) and wallet; every payment is answered unpaid (stand-in for the payment services).
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import static apiserver.Store.dec;
import static apiserver.Store.i;
import static apiserver.Store.l;
import static apiserver.Store.s;
import static apiserver.Store.uid;

final class PayRoutes {

    private static final Pattern GAME_ACCOUNT = Pattern.compile("[A-Za-z0-9_@.]{4,32}");

    private PayRoutes() {
    }

    static void register(Map<String, ApiServer.Route> routes) {
        routes.put("apiorder_index", PayRoutes::rechargeInfo);
        routes.put("apiaccount_show", PayRoutes::discount);
        routes.put("apiorder_coupon", PayRoutes::orderCoupons);
        routes.put("apiorder_pay", PayRoutes::createOrder);
        routes.put("apiorder_record", PayRoutes::orders);
        routes.put("apiorder_del", PayRoutes::deleteOrder);
        routes.put("apirecent_recharge", PayRoutes::recentGames);
        routes.put("apipay_wallet", PayRoutes::walletRecharge);
        routes.put("apiwallet_returnx", PayRoutes::walletOrderState);
        routes.put("apifund_record", PayRoutes::fundRecords);
        routes.put("apiget_cash", r -> cashOut(r, "user_profit", 2, "收益提现（审核中）"));
        routes.put("apiget_balance", r -> cashOut(r, "money", 1, "余额提现（审核中）"));
    }

    /** {game, platform game} by platform_game_id, else the first platform of a game id. */
    private static JsonObject[] platformGame(Store st, int id) throws Refusal {
        JsonObject[] found = st.platformGame(id);
        if (found == null) {
            JsonObject game = st.game(id);
            if (game != null && game.getAsJsonArray("platforms").size() > 0) {
                found = new JsonObject[]{game, game.getAsJsonArray("platforms").get(0).getAsJsonObject()};
            }
        }
        if (found == null) {
            throw new Refusal("游戏不存在");
        }
        return found;
    }

    private static List<JsonObject> ordersOf(Store st, int uid) {
        List<JsonObject> orders = st.list("recharge_orders", o -> i(o, "user_id") == uid);
        orders.sort(Comparator.comparingLong((JsonObject o) -> l(o, "createtime")).reversed());
        return orders;
    }

    /** NorteRex: the top-up form of a platform game, with the accounts the user topped up before. */
    private static JsonElement rechargeInfo(Req r) throws Refusal {
        Store st = r.store;
        JsonObject[] found = platformGame(st, r.num("id", 0));
        JsonObject game = found[0];
        JsonObject pg = found[1];
        JsonObject platform = st.platform(i(pg, "platform_id"));
        JsonObject defaults = st.obj("recharge_defaults");
        JsonObject user = r.optUser();
        Set<String> accounts = new LinkedHashSet<>();
        if (user != null) {
            for (JsonObject order : ordersOf(st, uid(user))) {
                if (i(order, "platform_game_id") == i(pg, "platform_game_id")) {
                    accounts.add(s(order, "order_account"));
                }
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("game_id", i(game, "id"));
        out.addProperty("game_name", s(game, "game_name"));
        out.addProperty("game_avatar", s(game, "game_avatar"));
        out.addProperty("search_avatar", s(game, "game_avatar"));
        out.addProperty("platform_game_id", i(pg, "platform_game_id"));
        out.addProperty("platform_id", i(pg, "platform_id"));
        out.addProperty("platform_name", s(platform, "name"));
        out.addProperty("platform_avatar", s(platform, "avatar"));
        out.addProperty("game_first_low_amount", s(defaults, "low_amount"));
        out.addProperty("game_follow_low_amount", s(defaults, "game_follow_low_amount"));
        out.addProperty("is_way", i(pg, "is_way"));
        out.addProperty("platform_account", "游戏账号");
        JsonArray list = new JsonArray();
        accounts.forEach(list::add);
        out.add("order_account_list", list);
        for (String key : new String[]{"message", "recharge_message", "ticket", "ticket_control", "ticket_more", "ticket_time"}) {
            out.addProperty(key, s(defaults, key));
        }
        return out;
    }

    private static String gameAccount(Req r) throws Refusal {
        String account = r.str("account");
        if (!GAME_ACCOUNT.matcher(account).matches()) {
            throw new Refusal(Refusal.ACCOUNT_UNUSABLE, "游戏账号不可用，请检查后重新输入");
        }
        return account;
    }

    /**
     * NorteRexDiscount for a game account: a first top-up of this account gets the platform's
     * discount in tiers, a follow-up top-up the follow discount.
     */
    private static JsonElement discount(Req r) throws Refusal {
        JsonObject user = r.user();
        String account = gameAccount(r);
        JsonObject[] found = platformGame(r.store, r.num("game_id", r.num("platform_game_id", 0)));
        JsonObject pg = found[1];
        JsonObject defaults = r.store.obj("recharge_defaults");
        boolean followUp = false;
        for (JsonObject order : ordersOf(r.store, uid(user))) {
            if (i(order, "platform_game_id") == i(pg, "platform_game_id") && s(order, "order_account").equals(account)
                    && i(order, "order_pay_status") == 1) {
                followUp = true;
            }
        }
        JsonArray tiers = new JsonArray();
        JsonArray money = defaults.getAsJsonArray("tier_money");
        for (int k = 0; k < (followUp ? 1 : money.size()); k++) {
            JsonObject tier = new JsonObject();
            tier.addProperty("discount", followUp || k > 0 ? s(pg, "follow_discount") : s(pg, "discount"));
            tier.addProperty("money", followUp ? money.get(money.size() - 1).getAsString() : money.get(k).getAsString());
            tiers.add(tier);
        }
        JsonObject out = new JsonObject();
        out.addProperty("discount_name", followUp ? "续充" : s(defaults, "discount_name"));
        out.addProperty("low_amount", followUp ? s(defaults, "game_follow_low_amount") : s(defaults, "low_amount"));
        out.add("discount", tiers);
        return out;
    }

    private static JsonObject couponView(JsonObject rec) {
        JsonObject out = new JsonObject();
        out.addProperty("id", i(rec, "id"));
        out.addProperty("coupon_name", s(rec, "coupon_name"));
        out.addProperty("coupon_full", s(rec, "coupon_full"));
        out.addProperty("coupon_reduction", s(rec, "coupon_reduction"));
        out.addProperty("coupon_order_type", s(rec, "coupon_order_type"));
        out.addProperty("coupon_type", Store.couponTypeText(i(rec, "coupon_type")));
        out.addProperty("start_time", l(rec, "start_time"));
        out.addProperty("end_time", l(rec, "end_time"));
        return out;
    }

    /** The user's unused coupons split into {can_used, unavailable} for this game and price. */
    private static JsonElement orderCoupons(Req r) throws Refusal {
        JsonObject user = r.user();
        gameAccount(r);
        JsonObject[] found = platformGame(r.store, r.num("platform_game_id", r.num("game_id", 0)));
        BigDecimal price = r.money("price");
        JsonArray canUse = new JsonArray();
        JsonArray unavailable = new JsonArray();
        for (JsonObject rec : r.store.couponRecords(uid(user), 1)) {
            boolean fits = Store.couponFits(rec, i(found[0], "id"), i(found[1], "platform_id"), price);
            (fits ? canUse : unavailable).add(couponView(rec));
        }
        JsonObject out = new JsonObject();
        out.add("can_used", canUse);
        out.add("unavailable", unavailable);
        return out;
    }

    /**
     * Creates the top-up order, unpaid, with no payment URL (the payment services are not stood in for);
     * a wallet payment (pay_status 3) is answered with a refusal, as the order stays unpaid.
     */
    private static JsonElement createOrder(Req r) throws Refusal {
        Store st = r.store;
        JsonObject user = r.user();
        JsonObject[] found = platformGame(st, r.num("id", 0));
        String account = gameAccount(r);
        BigDecimal amount = r.money("pay_price");
        BigDecimal low = dec(st.obj("recharge_defaults"), "low_amount");
        if (amount.signum() <= 0 || amount.stripTrailingZeros().scale() > 0) {
            throw new Refusal("充值金额必须为整数");
        }
        if (amount.compareTo(low) < 0) {
            throw new Refusal("充值金额不能低于" + low.toPlainString() + "元");
        }
        int couponId = r.num("coupon_id", 0);
        if (couponId > 0) {
            JsonObject rec = st.find("coupon_records", "id", couponId);
            if (rec == null || i(rec, "user_id") != uid(user)
                    || !Store.couponFits(rec, i(found[0], "id"), i(found[1], "platform_id"), amount)) {
                throw new Refusal("优惠券不可用");
            }
        }
        BigDecimal realPay = r.money("real_pay_price");
        JsonObject order = new JsonObject();
        int orderId = st.nextId("recharge_orders", "order_id");
        order.addProperty("order_id", orderId);
        order.addProperty("user_id", uid(user));
        order.addProperty("order_number", st.orderNumber("NR"));
        order.addProperty("platform_game_id", i(found[1], "platform_game_id"));
        order.addProperty("order_account", account);
        order.addProperty("order_amount", Store.money(amount));
        order.addProperty("pay_amount", Store.money(realPay));
        order.addProperty("coupon_id", couponId);
        order.addProperty("pay_method", r.num("pay_status", 0));
        order.addProperty("order_pay_status", 0);
        order.addProperty("order_notify_status", 0);
        order.addProperty("order_operate_message", "待支付");
        order.addProperty("send_name", "");
        order.addProperty("account_server_name", r.str("account_server_name"));
        order.addProperty("account_role_name", r.str("account_role_name"));
        order.addProperty("user_message", r.str("user_message"));
        order.addProperty("createtime", Store.now());
        st.arr("recharge_orders").add(order);
        if (r.num("pay_status", 0) == 3) {
            throw new Refusal("订单已创建，未支付");
        }
        JsonObject out = new JsonObject();
        out.addProperty("order_id", orderId);
        out.addProperty("order_number", s(order, "order_number"));
        out.addProperty("pay_status", r.num("pay_status", 0));
        out.addProperty("order_pay_status", 0);
        out.addProperty("pay_url", "");
        r.okMsg = "订单已创建，未支付";
        return out;
    }

    private static JsonObject orderView(Store st, JsonObject order) {
        JsonObject[] found = st.platformGame(i(order, "platform_game_id"));
        JsonObject out = new JsonObject();
        out.addProperty("order_id", i(order, "order_id"));
        out.addProperty("order_number", s(order, "order_number"));
        out.addProperty("order_account", s(order, "order_account"));
        out.addProperty("order_amount", s(order, "order_amount"));
        out.addProperty("order_pay_status", i(order, "order_pay_status"));
        out.addProperty("order_notify_status", i(order, "order_notify_status"));
        out.addProperty("order_operate_message", s(order, "order_operate_message"));
        out.addProperty("send_name", s(order, "send_name"));
        out.addProperty("platform_game_id", i(order, "platform_game_id"));
        out.addProperty("platform_game_name", found == null ? "" : s(found[1], "platform_game_name"));
        out.addProperty("platform_name", found == null ? "" : s(st.platform(i(found[1], "platform_id")), "name"));
        out.addProperty("game_status", found == null ? 0 : i(found[0], "game_status"));
        out.addProperty("createtime", l(order, "createtime"));
        return out;
    }

    static JsonObject noticeOrderView(Store st, JsonObject order) {
        JsonObject out = orderView(st, order);
        out.addProperty("order_platform_game_id", i(order, "platform_game_id"));
        out.addProperty("order_agent_type", 1);
        return out;
    }

    /** The user's top-up orders, newest first: {data:[NorteRexOrder]} in a paginator. */
    private static JsonElement orders(Req r) throws Refusal {
        JsonObject user = r.user();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : ordersOf(r.store, uid(user))) {
            rows.add(orderView(r.store, order));
        }
        return r.store.pager(rows, r.page());
    }

    private static JsonElement deleteOrder(Req r) throws Refusal {
        JsonObject user = r.user();
        JsonObject order = r.store.find("recharge_orders", "order_id", r.num("id", 0));
        if (order == null || i(order, "user_id") != uid(user)) {
            throw new Refusal("订单不存在");
        }
        r.store.arr("recharge_orders").remove(order);
        r.okMsg = "删除成功";
        return null;
    }

    /** The games the user topped up, most recent first: {data:[NorteRexGame]} in a paginator. */
    private static JsonElement recentGames(Req r) throws Refusal {
        Store st = r.store;
        JsonObject user = r.user();
        Set<Integer> seen = new LinkedHashSet<>();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : ordersOf(st, uid(user))) {
            JsonObject[] found = st.platformGame(i(order, "platform_game_id"));
            if (found == null || !seen.add(i(found[1], "platform_game_id"))) {
                continue;
            }
            JsonObject platform = st.platform(i(found[1], "platform_id"));
            JsonObject row = new JsonObject();
            row.addProperty("game_id", i(found[0], "id"));
            row.addProperty("game_avatar", s(found[0], "game_avatar"));
            row.addProperty("game_status", i(found[0], "game_status"));
            row.addProperty("is_way", i(found[1], "is_way"));
            row.addProperty("platform_id", i(found[1], "platform_id"));
            row.addProperty("platform_name", s(platform, "name"));
            row.addProperty("platform_avatar", s(platform, "avatar"));
            row.addProperty("platform_game_id", i(found[1], "platform_game_id"));
            row.addProperty("platform_game_name", s(found[1], "platform_game_name"));
            rows.add(row);
        }
        return st.pager(rows, r.page());
    }

    /** A wallet top-up order ("monye" = amount), unpaid; its pay_url holds the QR code_url the wallet screen shows, which no payment service answers. */
    private static JsonElement walletRecharge(Req r) throws Refusal {
        JsonObject user = r.user();
        BigDecimal amount = r.money("monye");
        if (amount.signum() <= 0) {
            throw new Refusal("请输入充值金额");
        }
        JsonObject order = new JsonObject();
        order.addProperty("out_trade_no", r.store.orderNumber("W"));
        order.addProperty("user_id", uid(user));
        order.addProperty("money", Store.money(amount));
        order.addProperty("pay_status", r.num("pay_status", 0));
        order.addProperty("status", 0);
        order.addProperty("createtime", Store.now());
        r.store.arr("wallet_orders").add(order);
        JsonObject out = new JsonObject();
        out.addProperty("out_trade_no", s(order, "out_trade_no"));
        out.addProperty("order_no", s(order, "out_trade_no"));
        out.addProperty("money", s(order, "money"));
        out.addProperty("pay_status", i(order, "pay_status"));
        out.addProperty("status", 0);
        JsonObject payUrl = new JsonObject();
        payUrl.addProperty("code_url", "{host}/pay/" + s(order, "out_trade_no"));
        out.addProperty("pay_url", payUrl.toString());
        r.okMsg = "订单已创建，未支付";
        return out;
    }

    /** The state of a wallet order: never paid here, so a refusal "unpaid". */
    private static JsonElement walletOrderState(Req r) throws Refusal {
        JsonObject user = r.user();
        String number = r.str("out_trade_no");
        for (JsonObject order : r.store.list("wallet_orders", o -> s(o, "out_trade_no").equals(number) && i(o, "user_id") == uid(user))) {
            if (i(order, "status") == 1) {
                r.okMsg = "支付成功";
                return order.deepCopy();
            }
            throw new Refusal("订单未支付");
        }
        throw new Refusal("订单不存在");
    }

    /** WalletRecord list (a plain array): balance_type 1 = balance, 2 = profit; type 1 = income, 2 = expense; 0 = all. */
    private static JsonElement fundRecords(Req r) throws Refusal {
        JsonObject user = r.user();
        int uid = uid(user);
        int balanceType = r.num("balance_type", 0);
        int type = r.num("type", 0);
        List<JsonObject> records = r.store.list("fund_records", o -> i(o, "user_id") == uid
                && (balanceType == 0 || i(o, "balance_type") == balanceType) && (type == 0 || i(o, "type") == type));
        records.sort(Comparator.comparingLong((JsonObject o) -> l(o, "createtime")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject rec : r.store.page(records, r.page())) {
            JsonObject row = new JsonObject();
            row.addProperty("id", i(rec, "id"));
            row.addProperty("money", s(rec, "money"));
            row.addProperty("fund_record_type", s(rec, "fund_record_type"));
            row.addProperty("createtime", l(rec, "createtime"));
            out.add(row);
        }
        return out;
    }

    /** A cash-out request from the balance or the profit: checks identity and amount, books it as pending. */
    private static JsonElement cashOut(Req r, String field, int balanceType, String title) throws Refusal {
        JsonObject user = r.user();
        if (s(user, "id_card").isEmpty()) {
            throw new Refusal("请先完成实名认证");
        }
        if (!s(user, "real_name").equals(r.str("real_name")) || !s(user, "id_card").equalsIgnoreCase(r.str("id_card"))) {
            throw new Refusal("姓名或身份证号与实名信息不一致");
        }
        r.require("cash_name", "请输入收款人姓名");
        r.require("cash_account", "请输入收款账号");
        if (!s(user, "password").equals(r.str("password"))) {
            throw new Refusal("登录密码错误");
        }
        BigDecimal amount = r.money("cash_amount");
        if (amount.signum() <= 0) {
            throw new Refusal("请输入提现金额");
        }
        BigDecimal available = dec(user, field);
        if (amount.compareTo(available) > 0) {
            throw new Refusal("可提现金额不足");
        }
        user.addProperty(field, Store.money(available.subtract(amount)));
        JsonObject rec = new JsonObject();
        rec.addProperty("id", r.store.nextId("fund_records", "id"));
        rec.addProperty("user_id", uid(user));
        rec.addProperty("balance_type", balanceType);
        rec.addProperty("type", 2);
        rec.addProperty("money", "-" + Store.money(amount));
        rec.addProperty("fund_record_type", title);
        rec.addProperty("cash_name", r.str("cash_name"));
        rec.addProperty("cash_account", r.str("cash_account"));
        rec.addProperty("createtime", Store.now());
        r.store.arr("fund_records").add(rec);
        r.okMsg = "提现申请已提交";
        return r.store.userView(user);
    }
}
