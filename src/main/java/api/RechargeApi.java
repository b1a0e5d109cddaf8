/*
 * Retrofit service for the recharge flow: checking a game account, loading an order, pricing
 * coupons for a planned order, paying, and paging or deleting order records. Every call here is a
 * form-encoded POST that returns a Single of ResultBody.
 */
package api;

import com.gartelix.platform.data.model.NorteRexCouponBody;
import com.gartelix.platform.data.model.NorteRexGame;
import com.gartelix.platform.data.model.NorteRexOrder;

import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import net.ellazo.ResultBody;

import app.home.NorteRex;

public interface RechargeApi {
    @FormUrlEncoded
    @POST("apiaccount_show")
    Single<ResultBody<Object>> checkAccount(@Field("account") String account, @Field("game_id") int gameId);

    @FormUrlEncoded
    @POST("apiorder_index")
    Single<ResultBody<NorteRex>> getOrder(@Field("id") int id);

    @FormUrlEncoded
    @POST("apirecent_recharge")
    Single<ResultBody<List<NorteRexGame>>> getRecentRecharges(@Field("page") int page);

    /**
     * The price is sent as a String, so the server gets the caller's formatted text as it is; for
     * example, "6.00" stays "6.00".
     */
    @FormUrlEncoded
    @POST("apiorder_coupon")
    Single<ResultBody<NorteRexCouponBody>> getOrderCoupon(@Field("account") String account, @Field("platform_id") int platformId, @Field("platform_game_id") int platformGameId, @Field("game_id") int gameId, @Field("price") String price);

    /**
     * The payment fields come entirely from the caller's map, with one form field per entry.
     */
    @FormUrlEncoded
    @POST("apiorder_pay")
    Single<ResultBody<Object>> payOrder(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("apiorder_record")
    Single<ResultBody<List<NorteRexOrder>>> getOrderRecords(@Field("page") int page);

    @FormUrlEncoded
    @POST("apiorder_del")
    Single<ResultBody<Object>> deleteOrder(@Field("id") int id);
}
