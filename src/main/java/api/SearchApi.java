package api;

import io.reactivex.rxjava3.core.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import net.http.Route;

import net.ellazo.ResultBody;

/**
 * Paged search by keyword; the reply is left untyped.
 */
public interface SearchApi {
    @FormUrlEncoded
    @Route("apisearch_list")
    Single<ResultBody<Object>> search(@Field("keyword") String keyword, @Field("page") int page);
}
