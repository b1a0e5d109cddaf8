/*
 * Retrofit service for game data: paged game and collection lists, ranking, topic and platform
 * lookups, gifts and unlocking. Calls that take fields are form-encoded POSTs, and the ranking
 * call has no fields and no form encoding.
 */
package api;

import com.gartelix.platform.data.model.Game;
import com.gartelix.platform.data.model.GamePlatform;
import com.gartelix.platform.data.model.GameSpecialTopic;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import net.ellazo.ResultBody;

public interface GameApi {
    /**
     * Shares its path with CategoryApi.getGameList, which sends id instead of type.
     */
    @FormUrlEncoded
    @POST("apigame_list")
    Single<ResultBody<List<Game>>> getGames(@Field("type") int type, @Field("page") int page);

    @FormUrlEncoded
    @POST("apigit_gift")
    Single<ResultBody<Object>> giftGame(@Field("id") int id);

    @FormUrlEncoded
    @POST("apiranking_detail")
    Single<ResultBody<List<Game>>> getGameDetailRecommend(@Field("cat_id") int categoryId);

    @FormUrlEncoded
    @POST("apicollection_list")
    Single<ResultBody<List<Game>>> getCollectionList(@Field("type") int type, @Field("page") int page);

    @FormUrlEncoded
    @POST("apitopic_detail")
    Single<ResultBody<GameSpecialTopic>> getTopicDetail(@Field("id") int id);

    @FormUrlEncoded
    @POST("apiuser_unlock")
    Single<ResultBody<Object>> unlockGame(@Field("game_id") int gameId);

    /**
     * The detail is typed as String rather than a model, so any structure has to be parsed out of
     * that text.
     */
    @FormUrlEncoded
    @POST("apigame_detail")
    Single<ResultBody<String>> getGameDetail(@Field("id") int id);

    @FormUrlEncoded
    @POST("apiplatform_game")
    Single<ResultBody<List<GamePlatform>>> getGamePlatformList(@Field("game_id") int gameId);
    @POST("apiranking_game")
    Single<ResultBody<List<Game>>> getTopRankingGames();
}
