package api;

import com.gartelix.platform.data.model.GiftList;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import net.http.Route;

import net.ellazo.ResultBody;

/**
 * Paged gift list; the page number is posted as "page".
 */
public interface GiftApi {
    @FormUrlEncoded
    @Route("apigit_gift_list")
    Single<ResultBody<List<GiftList>>> getGiftList(@Field("page") int page);
}
