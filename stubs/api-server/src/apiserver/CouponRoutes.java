// Stand-in for the app's backend: coupon centre (exchange for coins), the user's coupons, new-user and upgrade coupon popups.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static apiserver.Store.i;
import static apiserver.Store.l;
import static apiserver.Store.s;
import static apiserver.Store.uid;

final class CouponRoutes {

    private CouponRoutes() {
    }

    static void register(Map<String, ApiServer.Route> routes) {
        routes.put("apicoupon_list", CouponRoutes::centre);
        routes.put("apicoupon_detail", CouponRoutes::detail);
        routes.put("apiget_coupon", CouponRoutes::exchange);
        routes.put("apimy_coupon", CouponRoutes::myCoupons);
        routes.put("apipeople_coupon", CouponRoutes::newUserCoupons);
        routes.put("apicoupon_look", CouponRoutes::look);
    }

    private static JsonObject centreItem(JsonObject c) {
        JsonObject out = new JsonObject();
        out.addProperty("id", i(c, "id"));
        out.addProperty("coupon_id", i(c, "id"));
        out.addProperty("coupon_grant_title", s(c, "coupon_grant_title"));
        out.addProperty("coupon_full", s(c, "coupon_full"));
        out.addProperty("coupon_reduction", s(c, "coupon_reduction"));
        out.addProperty("coupon_type", Store.couponTypeText(i(c, "coupon_type")));
        out.addProperty("coupon_order_type", s(c, "coupon_order_type"));
        out.addProperty("coupon_shop_type", i(c, "coupon_shop_type"));
        out.addProperty("coupon_grant_num", i(c, "coupon_grant_num"));
        out.addProperty("coupon_grant_price", i(c, "coupon_grant_price"));
        out.addProperty("coupon_price", i(c, "coupon_price"));
        out.addProperty("coupon_activity_start_time", l(c, "coupon_activity_start_time"));
        out.addProperty("coupon_activity_end_time", l(c, "coupon_activity_end_time"));
        out.addProperty("is_show", i(c, "coupon_grant_num") > 0 ? 1 : 0);
        return out;
    }

    /** {userInfo:{score}, coupon_list_tong (shop type 1), coupon_list_shi (shop type 2)}. */
    private static JsonElement centre(Req r) throws Refusal {
        JsonObject user = r.user();
        JsonArray tong = new JsonArray();
        JsonArray shi = new JsonArray();
        long now = Store.now();
        for (JsonElement e : r.store.arr("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (now > l(c, "coupon_activity_end_time")) {
                continue;
            }
            (i(c, "coupon_shop_type") == 1 ? tong : shi).add(centreItem(c));
        }
        JsonObject out = new JsonObject();
        out.add("userInfo", r.store.userView(user));
        out.add("coupon_list_tong", tong);
        out.add("coupon_list_shi", shi);
        return out;
    }

    private static JsonObject requireCoupon(Req r) throws Refusal {
        JsonObject coupon = r.store.find("coupons", "id", r.num("id", 0));
        if (coupon == null) {
            throw new Refusal("优惠券不存在");
        }
        return coupon;
    }

    /** CouponCenterDetail; the validity is that of a coupon exchanged now. */
    private static JsonElement detail(Req r) throws Refusal {
        JsonObject c = requireCoupon(r);
        String games = s(c, "coupon_game_ids");
        JsonObject out = new JsonObject();
        out.addProperty("id", i(c, "id"));
        out.addProperty("coupon_name", s(c, "coupon_grant_title"));
        out.addProperty("coupon_full", s(c, "coupon_full"));
        out.addProperty("coupon_reduction", s(c, "coupon_reduction"));
        out.addProperty("coupon_type", Store.couponTypeText(i(c, "coupon_type")));
        out.addProperty("coupon_order_type", games.isBlank() ? 1 : 2);
        out.addProperty("coupon_order_type_name", s(c, "coupon_order_type"));
        out.addProperty("coupon_game_ids", games);
        out.addProperty("coupon_game_name", r.store.gameNames(games));
        out.addProperty("coupon_platform_ids", s(c, "coupon_platform_ids"));
        out.addProperty("coupon_platform_name", r.store.platformNames(s(c, "coupon_platform_ids")));
        out.addProperty("coupon_price", i(c, "coupon_grant_price"));
        long start = Store.now();
        out.addProperty("coupon_start_time", start);
        out.addProperty("coupon_end_time", start + Math.max(1, i(c, "valid_days")) * Store.DAY);
        return out;
    }

    /** Exchanges a centre coupon for coins: once per user, while stock lasts; answers the user (new score). */
    private static JsonElement exchange(Req r) throws Refusal {
        JsonObject user = r.user();
        JsonObject coupon = requireCoupon(r);
        int uid = uid(user);
        int couponId = i(coupon, "id");
        if (!r.store.list("coupon_records", o -> i(o, "user_id") == uid && i(o, "coupon_id") == couponId).isEmpty()) {
            throw new Refusal("您已领取过该优惠券");
        }
        if (i(coupon, "coupon_grant_num") <= 0) {
            throw new Refusal("优惠券已抢完");
        }
        if (Store.now() > l(coupon, "coupon_activity_end_time")) {
            throw new Refusal("活动已结束");
        }
        int price = i(coupon, "coupon_grant_price");
        if (i(user, "score") < price) {
            throw new Refusal("扣扣币不足");
        }
        user.addProperty("score", i(user, "score") - price);
        coupon.addProperty("coupon_grant_num", i(coupon, "coupon_grant_num") - 1);
        r.store.grantCoupon(uid, coupon, true, 0);
        r.okMsg = "兑换成功";
        return r.store.userView(user);
    }

    /** The user's coupons of one status (type 1 unused, 2 used, 3 expired), paged, as CouponList. */
    private static JsonElement myCoupons(Req r) throws Refusal {
        JsonObject user = r.user();
        List<JsonObject> records = r.store.couponRecords(uid(user), Math.max(1, r.num("type", 1)));
        JsonArray out = new JsonArray();
        for (JsonObject rec : r.store.page(records, r.page())) {
            JsonObject row = new JsonObject();
            row.addProperty("id", i(rec, "id"));
            row.addProperty("coupon_game_name", r.store.gameNames(s(rec, "coupon_game_ids")));
            row.addProperty("coupon_platform_name", r.store.platformNames(s(rec, "coupon_platform_ids")));
            row.addProperty("coupon_record_coupon_full", s(rec, "coupon_full"));
            row.addProperty("coupon_record_coupon_name", s(rec, "coupon_name"));
            row.addProperty("coupon_record_coupon_order_type", s(rec, "coupon_order_type"));
            row.addProperty("coupon_record_coupon_reduction", s(rec, "coupon_reduction"));
            row.addProperty("coupon_record_coupon_type", Store.couponTypeText(i(rec, "coupon_type")));
            row.addProperty("coupon_record_start_time", l(rec, "start_time"));
            row.addProperty("coupon_record_end_time", l(rec, "end_time"));
            out.add(row);
        }
        return out;
    }

    /** What a new user gets on registering (shown to guests): CouponNotice list. */
    private static JsonElement newUserCoupons(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : r.store.arr("new_user_coupons")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("id", i(c, "id"));
            item.addProperty("coupon_type", i(c, "coupon_type"));
            item.addProperty("coupon_full", s(c, "coupon_full"));
            item.addProperty("coupon_reduction", s(c, "coupon_reduction"));
            out.add(item);
        }
        return out;
    }

    /**
     * The user's coupons not yet shown in a popup: {type (0 = new-user coupons, else the level of an
     * upgrade reward), coupon_record_list}; they count as shown afterwards.
     */
    private static JsonElement look(Req r) throws Refusal {
        JsonObject user = r.user();
        int uid = uid(user);
        List<JsonObject> unseen = r.store.list("coupon_records", o -> i(o, "user_id") == uid && !Store.b(o, "seen"));
        int type = unseen.isEmpty() ? 0 : i(unseen.get(0), "look_type");
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject rec : unseen) {
            if (i(rec, "look_type") != type) {
                continue;
            }
            rec.addProperty("seen", true);
            JsonObject item = new JsonObject();
            item.addProperty("coupon_record_coupon_type", i(rec, "coupon_type"));
            item.addProperty("coupon_record_coupon_full", s(rec, "coupon_full"));
            item.addProperty("coupon_record_coupon_reduction", s(rec, "coupon_reduction"));
            shown.add(item);
        }
        JsonObject out = new JsonObject();
        out.addProperty("type", type);
        out.add("coupon_record_list", Store.array(shown));
        return out;
    }
}
