/*
 * Retrofit service that fetches task detail through a field-less POST and returns an untyped
 * ResultBody.
 */
package api;

import io.reactivex.rxjava3.core.Single;

import retrofit2.http.POST;

import net.ellazo.ResultBody;

public interface TaskApi {
    @POST("apitask_detail")
    Single<ResultBody<Object>> getTaskDetail();
}
