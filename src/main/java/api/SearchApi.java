/*
 * Retrofit service that sends a keyword and a page number as form fields. It returns the search
 * result untyped, as a ResultBody of Object.
 */
package api;

import io.reactivex.rxjava3.core.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import net.ellazo.ResultBody;

public interface SearchApi {
    @FormUrlEncoded
    @POST("apisearch_list")
    Single<ResultBody<Object>> getSearchResult(@Field("keyword") String keyword, @Field("page") int page);
}
