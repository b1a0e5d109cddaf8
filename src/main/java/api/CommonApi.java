package api;

import io.reactivex.rxjava3.core.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import net.ellazo.ResultBody;

/**
 * Start-up data for MainTaskWork: app update, splash poster and pop-up notice in one reply.
 */
public interface CommonApi {
    /**
     * The channel goes as a form field. The reply data is left as a plain Object for the caller to
     * read.
     */
    @FormUrlEncoded
    @POST("apiget_poster_version")
    Single<ResultBody<Object>> getPosterVersion(@Field("channel") String channel);
}
