/*
 * Retrofit service for the coupon center list, one coupon's detail, claiming a coupon and the
 * user's paged coupons. The list call takes no fields, so it is sent without form encoding.
 */
package api;

import com.gartelix.platform.data.model.CouponCenterDetail;
import com.gartelix.platform.data.model.CouponList;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import net.ellazo.ResultBody;

import app.home.CouponCenterBody;
import app.home.UserDetail;

public interface CouponApi {
    @POST("apicoupon_list")
    Single<ResultBody<CouponCenterBody>> getCouponList();

    @FormUrlEncoded
    @POST("apicoupon_detail")
    Single<ResultBody<CouponCenterDetail>> getCouponDetail(@Field("id") int couponId);

    /**
     * Claiming a coupon returns a UserDetail body, not a coupon type.
     */
    @FormUrlEncoded
    @POST("apiget_coupon")
    Single<ResultBody<UserDetail>> getCoupon(@Field("id") int couponId);

    @FormUrlEncoded
    @POST("apimy_coupon")
    Single<ResultBody<List<CouponList>>> getMyCoupons(@Field("type") int type, @Field("page") int page);
}
