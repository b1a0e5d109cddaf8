/*
 * Retrofit service for service notices: a paged list filtered by type, and one notice's detail
 * found by type plus id. Both results are an untyped ResultBody.
 */
package api;

import io.reactivex.rxjava3.core.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import net.ellazo.ResultBody;

public interface ServiceNoticeApi {
    @FormUrlEncoded
    @POST("apiservice_notice")
    Single<ResultBody<Object>> getNoticeList(@Field("type") int type, @Field("page") int page);

    @FormUrlEncoded
    @POST("apiservice_notice_detail")
    Single<ResultBody<Object>> getNoticeDetail(@Field("type") int type, @Field("id") int id);
}
