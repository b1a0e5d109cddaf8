/*
 * Retrofit service for invite-friend data: a paged invite list, and share page content chosen by
 * type. Both come back untyped as a ResultBody of Object.
 */
package api;

import io.reactivex.rxjava3.core.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import net.ellazo.ResultBody;

public interface PromotionApi {
    @FormUrlEncoded
    @POST("apipromote_user")
    Single<ResultBody<Object>> getInviteFriendList(@Field("page") int page);

    @FormUrlEncoded
    @POST("apishare_page")
    Single<ResultBody<Object>> getInviteFriendsShare(@Field("type") int type);
}
