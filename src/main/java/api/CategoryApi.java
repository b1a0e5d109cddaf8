/*
 * Retrofit service that fetches the category list and the paged games for one category.
 */
package api;

import com.gartelix.platform.data.model.CategoryType;
import com.gartelix.platform.data.model.Game;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import net.ellazo.ResultBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CategoryApi {
    @POST("apiget_category")
    Single<ResultBody<List<CategoryType>>> getCategories();

    /**
     * Uses the same path as GameApi.getGames, but this call sends id where that one sends type.
     */
    @FormUrlEncoded
    @POST("apigame_list")
    Single<ResultBody<List<Game>>> getGameList(@Field("id") int categoryId, @Field("page") int page);
}
