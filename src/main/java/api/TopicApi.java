/*
 * Retrofit service for home data: a notice, the index content as a String, and paged special-list
 * games.
 */
package api;

import com.gartelix.platform.data.model.Game;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import net.ellazo.ResultBody;

public interface TopicApi {

    @POST("apired_notice")
    Single<ResultBody<Object>> getNotice();

    @POST("apiindex")
    Single<ResultBody<String>> getIndex();

    /**
     * Although it is called ids, this takes one int and sends it as a single form field.
     */
    @FormUrlEncoded
    @POST("apispecial_list")
    Single<ResultBody<List<Game>>> getSpecialList(@Field("ids") int ids, @Field("page") int page);
}
