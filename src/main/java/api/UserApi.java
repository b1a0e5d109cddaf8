/*
 * Retrofit service for assorted user actions: uploads, display pages, reloading user info,
 * collecting games, poster version, download scoring, sharing, service messages and coupons. Calls
 * without fields go out without form encoding. Only upload sends a raw RequestBody, and it returns
 * an Observable instead of a Single.
 */
package api;

import com.gartelix.platform.data.model.OnlineServiceMessage;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import app.home.NewUserGuidance;
import app.home.PrivacyPolicy;
import app.home.UserDetail;

import net.ellazo.ResultBody;

import okhttp3.RequestBody;

public interface UserApi {

    /**
     * The RequestBody is sent as built, so its own content type, such as multipart for a file,
     * decides how the server reads it.
     */
    @POST("apiupload")
    Observable<ResultBody<String>> upload(@Body RequestBody requestBody);

    @FormUrlEncoded
    @POST("apidisplay_detail")
    Single<ResultBody<PrivacyPolicy>> getUserDisplayDetail(@Field("id") int id);

    @POST("apirelod_userinfo")
    Single<ResultBody<UserDetail>> reloadUserInfo();

    /**
     * Same path and field as getUserDisplayDetail and UserProfileApi.getAboutDetail. The only
     * difference is the type the response is parsed into.
     */
    @FormUrlEncoded
    @POST("apidisplay_detail")
    Single<ResultBody<NewUserGuidance>> getGameDisplayDetail(@Field("id") int id);

    @FormUrlEncoded
    @POST("apicollection")
    Single<ResultBody<Integer>> collect(@Field("game_id") int gameId, @Field("type") int type);

    @FormUrlEncoded
    @POST("apiget_poster_version")
    Single<ResultBody<Object>> getPosterVersion(@Field("channel") String channel);

    @FormUrlEncoded
    @POST("apidown_score")
    Single<ResultBody<Object>> downloadScore(@Field("type") int type, @Field("platform_game_id") int platformGameId, @Field("url") String url, @Field("version") long version);

    @POST("apishare_page_end")
    Single<ResultBody<Object>> shareEnd();

    @POST("apiLastMessages")
    Single<ResultBody<OnlineServiceMessage>> getLastMessages();

    @POST("apicoupon_look")
    Single<ResultBody<Object>> lookCoupon();

    @FormUrlEncoded
    @POST("apipeople_coupon")
    Single<ResultBody<Object>> getPeopleCoupon(@Field("channel") String channel);
}
