package api;

import io.reactivex.rxjava3.core.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import net.http.Route;

import net.ellazo.ResultBody;

/**
 * Paged promoted users, plus share content selected by type.
 */
public interface PromotionApi {
    @FormUrlEncoded
    @Route("apipromote_user")
    Single<ResultBody<Object>> getPromoteUsers(@Field("page") int page);

    @FormUrlEncoded
    @Route("apishare_page")
    Single<ResultBody<Object>> getShare(@Field("type") int type);
}
