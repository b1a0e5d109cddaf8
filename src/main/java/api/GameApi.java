package api;

import com.gartelix.platform.data.model.Game;
import com.gartelix.platform.data.model.GamePlatform;
import com.gartelix.platform.data.model.GameSpecialTopic;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import net.http.Route;

import net.ellazo.ResultBody;

/**
 * Game listings, details, rankings and unlocks.
 */
public interface GameApi {
    @FormUrlEncoded
    @Route("apigame_list")
    Single<ResultBody<List<Game>>> getGames(@Field("type") int type, @Field("page") int page);

    @FormUrlEncoded
    @Route("apigit_gift")
    Single<ResultBody<Object>> giftGame(@Field("id") int id);

    @FormUrlEncoded
    @Route("apiranking_detail")
    Single<ResultBody<List<Game>>> getRankingGames(@Field("cat_id") int categoryId);

    @FormUrlEncoded
    @Route("apicollection_list")
    Single<ResultBody<List<Game>>> getCollectionGames(@Field("type") int type, @Field("page") int page);

    @FormUrlEncoded
    @Route("apitopic_detail")
    Single<ResultBody<GameSpecialTopic>> getTopicDetail(@Field("id") int id);

    @FormUrlEncoded
    @Route("apiuser_unlock")
    Single<ResultBody<Object>> unlockGame(@Field("game_id") int gameId);

    /**
     * The detail comes back as a raw string and is not parsed into a model here.
     */
    @FormUrlEncoded
    @Route("apigame_detail")
    Single<ResultBody<String>> getGameDetail(@Field("id") int id);

    @FormUrlEncoded
    @Route("apiplatform_game")
    Single<ResultBody<List<GamePlatform>>> getGamePlatforms(@Field("game_id") int gameId);
    /**
     * No parameters and no form encoding; returns the ranking list as a whole.
     */
    @Route("apiranking_game")
    Single<ResultBody<List<Game>>> getTopRankingGames();
}
