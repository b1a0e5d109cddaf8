/*
 * Retrofit service that fetches one page of the gift list as a form-encoded POST. Its Single emits
 * a ResultBody of GiftList items.
 */
package api;

import com.gartelix.platform.data.model.GiftList;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import net.ellazo.ResultBody;

public interface GiftApi {
    @FormUrlEncoded
    @POST("apigit_gift_list")
    Single<ResultBody<List<GiftList>>> getGiftList(@Field("page") int page);
}
