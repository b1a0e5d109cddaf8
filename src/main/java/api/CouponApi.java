package api;

import com.gartelix.platform.data.model.CouponCenterDetail;
import com.gartelix.platform.data.model.CouponList;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import net.http.Route;

import net.ellazo.ResultBody;

import app.home.CouponListBody;
import app.home.UserDetail;

/**
 * Coupon centre listing, details, claiming and the user's own coupons.
 */
public interface CouponApi {
    @Route("apicoupon_list")
    Single<ResultBody<CouponListBody>> getCouponList();

    @FormUrlEncoded
    @Route("apicoupon_detail")
    Single<ResultBody<CouponCenterDetail>> getCouponDetail(@Field("id") int couponId);

    @FormUrlEncoded
    @Route("apiget_coupon")
    Single<ResultBody<UserDetail>> getCoupon(@Field("id") int couponId);

    @FormUrlEncoded
    @Route("apimy_coupon")
    Single<ResultBody<List<CouponList>>> getMyCoupons(@Field("type") int type, @Field("page") int page);
}
