/*
 * Wraps GameApi calls for game lists, game detail, platforms, a topic and two action requests.
 * Each Single goes to RequestHelper.requestWithLifecycle together with a mapper that turns the
 * response body into the value the callback receives. For the favourite, collection, recommend and
 * platform requests, a failed Single is first replaced by an error ResultBody from one of the
 * static OnError methods, so downstream sees a normal value. The other requests leave failures as
 * errors. Game detail is parsed here by parseGameDetailInfo, which splits one JSON object into
 * five parts. The repository keeps no per-request state.
 */
package app.coupon;

import androidx.lifecycle.LifecycleOwner;

import app.home.GameActivity;
import app.home.GameDetailBody.GameDetailInfo;
import app.ui2.JsonUtils;
import app.ui2.NumberParser;
import app.ui2.TextHelper;
import app.errors.ApiException;
import app.request.RequestHelper;
import app.request.Resource;
import api.GameApi;
import com.gartelix.platform.data.model.Game;
import com.gartelix.platform.data.model.GameDetail;
import com.gartelix.platform.data.model.GameGift;
import com.gartelix.platform.data.model.GamePlatform;
import com.gartelix.platform.data.model.GameSpecialTopic;
import com.google.gson.JsonIOException;
import com.google.gson.internal.$Gson$Types;
import io.reactivex.rxjava3.core.Single;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import logger.LogUtils;
import net.ellazo.ResultBody;

public final class GameRepository {
    /**
     * The source of every request built here. It is final and set once in the constructor.
     */
    public final GameApi service;

    public GameRepository(GameApi service) {
        Intrinsics.checkNotNullParameter(service, "service");
        this.service = service;
    }

    // Turns a failed request into an error result with the server's code and message, or -202 and a default message.
    public static final ResultBody collectionGamesOnError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        boolean isApiException = throwable instanceof ApiException;
        // Only an ApiException supplies its own code; any other Throwable gets -202.
        int code = isApiException ? ((ApiException) throwable).getCode() : -202;
        String msg;
        // The fixed fallback text is used for a non-API throwable and also for an ApiException
        // whose getMsg() is null. The assignment inside the condition runs only after the
        // instanceof test has passed.
        if (!isApiException || (msg = ((ApiException) throwable).getMsg()) == null) {
            msg = "暂无数据!";
        }
        // Calls createDefault through its Kotlin default-argument bridge. Mask 4 leaves the third
        // parameter at its default value.
        return ResultBody.Companion.createDefault(ResultBody.Companion, code, msg, null, 4, null);
    }

    /**
     * Same mapping as collectionGamesOnError, used for the favourite-games chain. The code comes
     * from ApiException.getCode() or is -202, and the message falls back to the fixed text.
     */
    public static final ResultBody favouriteGamesOnError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        boolean isApiException = throwable instanceof ApiException;
        int code = isApiException ? ((ApiException) throwable).getCode() : -202;
        String msg;
        if (!isApiException || (msg = ((ApiException) throwable).getMsg()) == null) {
            msg = "暂无数据!";
        }
        return ResultBody.Companion.createDefault(ResultBody.Companion, code, msg, null, 4, null);
    }

    /**
     * Error mapping for the recommend chain, identical to the other OnError methods.
     */
    public static final ResultBody recommendGamesOnError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        boolean isApiException = throwable instanceof ApiException;
        int code = isApiException ? ((ApiException) throwable).getCode() : -202;
        String msg;
        if (!isApiException || (msg = ((ApiException) throwable).getMsg()) == null) {
            msg = "暂无数据!";
        }
        return ResultBody.Companion.createDefault(ResultBody.Companion, code, msg, null, 4, null);
    }

    /**
     * Error mapping for the platform-list chain, identical to the other OnError methods.
     */
    public static final ResultBody gamePlatformsOnError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        boolean isApiException = throwable instanceof ApiException;
        int code = isApiException ? ((ApiException) throwable).getCode() : -202;
        String msg;
        if (!isApiException || (msg = ((ApiException) throwable).getMsg()) == null) {
            msg = "暂无数据!";
        }
        return ResultBody.Companion.createDefault(ResultBody.Companion, code, msg, null, 4, null);
    }

    /**
     * Splits the detail response's data string into parts by reading the keys game_detail,
     * game_activity, server, gift and is_collection with JsonUtils.getString. Each part is parsed
     * on its own, so one blank part leaves the others intact. A blank part becomes a default
     * GameDetail or an empty list. The GameDetailMapper in observeGameDetail calls this method.
     */
    public final GameDetailInfo parseGameDetailInfo(ResultBody<String> res) {
        // Logs the whole response, data included, at debug level.
        LogUtils.debug("游戏详情：" + res);
        String detailJson = JsonUtils.getString(res.getData(), "game_detail");
        // Gson runs only on non-blank text. It can still return null, and the next check covers
        // that case as well.
        GameDetail gameDetail = TextHelper.isBlank(detailJson) ? null : JsonUtils.getGson().fromJson(detailJson, GameDetail.class);
        if (gameDetail == null) {
            // Default-valued detail when the response carries none
            gameDetail = new GameDetail();
        }
        GameDetail resolvedDetail = gameDetail;
        String activityJson = JsonUtils.getString(res.getData(), "game_activity");
        List<GameActivity> activityList;
        if (TextHelper.isBlank(activityJson)) {
            activityList = CollectionsKt.emptyList();
        } else {
            // Without this runtime type, Gson would not know to decode each element as
            // GameActivity.
            ParameterizedType activityType = $Gson$Types.newParameterizedTypeWithOwner(null, ArrayList.class, GameActivity.class);
            try {
                Object fromJson = JsonUtils.getGson().fromJson(activityJson, activityType);
                Intrinsics.checkNotNullExpressionValue(fromJson, "{\n            jsonConver…son(json, type)\n        }");
                activityList = (List) fromJson;
            } catch (JsonIOException ignored) {
                activityList = new ArrayList<>();
            }
        }
        String serverJson = JsonUtils.getString(res.getData(), "server");
        List<String> serverList;
        if (TextHelper.isBlank(serverJson)) {
            serverList = CollectionsKt.emptyList();
        } else {
            // Servers are decoded as a plain list of strings.
            ParameterizedType serverType = $Gson$Types.newParameterizedTypeWithOwner(null, ArrayList.class, String.class);
            try {
                Object fromJson = JsonUtils.getGson().fromJson(serverJson, serverType);
                Intrinsics.checkNotNullExpressionValue(fromJson, "{\n            jsonConver…son(json, type)\n        }");
                serverList = (List) fromJson;
            } catch (JsonIOException ignored) {
                serverList = new ArrayList<>();
            }
        }
        String giftJson = JsonUtils.getString(res.getData(), "gift");
        List<GameGift> giftList;
        if (TextHelper.isBlank(giftJson)) {
            giftList = CollectionsKt.emptyList();
        } else {
            ParameterizedType giftType = $Gson$Types.newParameterizedTypeWithOwner(null, ArrayList.class, GameGift.class);
            try {
                Object fromJson = JsonUtils.getGson().fromJson(giftJson, giftType);
                Intrinsics.checkNotNullExpressionValue(fromJson, "{\n            jsonConver…son(json, type)\n        }");
                giftList = (List) fromJson;
            } catch (JsonIOException ignored) {
                giftList = new ArrayList<>();
            }
        }
        // The collection flag goes through NumberParser and is narrowed to an int with intValue().
        int isCollection = NumberParser.parseNumber(JsonUtils.getString(res.getData(), "is_collection")).intValue();
        // Passes detail, activities, servers, gifts and the collection flag, in that order.
        return new GameDetailInfo(resolvedDetail, activityList, serverList, giftList, isCollection);
    }

    /**
     * Requests the detail for gameId and passes owner, the Single, a mapper and callback to
     * RequestHelper. No onErrorReturn is attached, so request failures stay errors when they reach
     * RequestHelper.
     */
    public final void observeGameDetail(LifecycleOwner owner, int gameId, Function1<? super Resource<GameDetailInfo>, Unit> callback) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // A local class in an instance method keeps a reference to this repository, which lets
        // invoke call parseGameDetailInfo.
        final class GameDetailMapper extends Lambda<GameDetailInfo> implements Function1<ResultBody<String>, GameDetailInfo> {
            @Override
            public final GameDetailInfo invoke(ResultBody<String> it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return parseGameDetailInfo(it);
            }

            GameDetailMapper() {
                super(1);
            }
        }
        Single<ResultBody<String>> gameDetail = this.service.getGameDetail(gameId);
        // A new mapper object is created on every call.
        RequestHelper.requestWithLifecycle(owner, gameDetail, new GameDetailMapper(), callback);
    }

    /**
     * Loads one page of favourite games. It uses the same endpoint as observeCollectionGames but
     * with 3 as the first argument instead of 1, and it has its own error handler and parser.
     */
    public final void observeFavouriteGames(LifecycleOwner owner, int page, Function1<? super Resource<List<Game>>, Unit> callback) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Single<ResultBody<List<Game>>> localCollectionGames = this.service.getCollectionList(3, page);
        // Any error from the request is replaced by favouriteGamesOnError's ResultBody, which then
        // flows on as a successful value.
        Single<ResultBody<List<Game>>> onErrorReturn = localCollectionGames.onErrorReturn(e -> favouriteGamesOnError(e));
        Intrinsics.checkNotNullExpressionValue(onErrorReturn, "service.getCollectionLis…(code, msg)\n            }");
        RequestHelper.requestWithLifecycle(owner, onErrorReturn, FavouriteGameListParser.INSTANCE, callback);
    }

    /**
     * Loads one page of collected games with getCollectionList(1, page).
     */
    public final void observeCollectionGames(LifecycleOwner owner, int page, Function1<? super Resource<List<Game>>, Unit> callback) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Single<ResultBody<List<Game>>> localCollectionGames = this.service.getCollectionList(1, page);
        // Failures become collectionGamesOnError results before CollectionGameListParser sees the
        // body.
        Single<ResultBody<List<Game>>> onErrorReturn = localCollectionGames.onErrorReturn(e -> collectionGamesOnError(e));
        Intrinsics.checkNotNullExpressionValue(onErrorReturn, "service.getCollectionLis…(code, msg)\n            }");
        RequestHelper.requestWithLifecycle(owner, onErrorReturn, CollectionGameListParser.INSTANCE, callback);
    }

    /**
     * Loads games recommended for gameId. Errors are mapped by recommendGamesOnError, and
     * RecommendGameListParser parses the body.
     */
    public final void observeRecommendGames(LifecycleOwner owner, int gameId, Function1<? super Resource<List<Game>>, Unit> callback) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Single<ResultBody<List<Game>>> onErrorReturn = this.service.getGameDetailRecommend(gameId).onErrorReturn(e -> recommendGamesOnError(e));
        Intrinsics.checkNotNullExpressionValue(onErrorReturn, "service.getGameDetailRec…e, msg)\n                }");
        RequestHelper.requestWithLifecycle(owner, onErrorReturn, RecommendGameListParser.INSTANCE, callback);
    }

    /**
     * The top-ranking request has no onErrorReturn, so its failures reach RequestHelper as errors.
     */
    public final void observeHotGames(LifecycleOwner owner, Function1<? super Resource<List<Game>>, Unit> callback) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Single<ResultBody<List<Game>>> topRankingGames = this.service.getTopRankingGames();
        RequestHelper.requestWithLifecycle(owner, topRankingGames, HotGameListParser.INSTANCE, callback);
    }

    /**
     * Loads the topic for qid. GameSpecialTopicParser turns blank data into a default topic, and
     * this request has no error mapping.
     */
    public final void observeSpecialTopic(LifecycleOwner owner, int qid, Function1<? super Resource<GameSpecialTopic>, Unit> callback) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(callback, "callback");
        RequestHelper.requestWithLifecycle(owner, this.service.getTopicDetail(qid), GameSpecialTopicParser.INSTANCE, callback);
    }

    /**
     * Sends unlockGame for gameId. VoidResponseMapper returns its input, so the callback receives
     * the raw ResultBody.
     */
    public final void observeGameStatus(LifecycleOwner owner, int gameId, Function1<? super Resource<ResultBody<Object>>, Unit> callback) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Single<ResultBody<Object>> unlockGame = this.service.unlockGame(gameId);
        RequestHelper.requestWithLifecycle(owner, unlockGame, VoidResponseMapper.INSTANCE, callback);
    }

    /**
     * Lists the platforms for userId. Errors become gamePlatformsOnError results before
     * GamePlatformListParser runs.
     */
    public final void observeGamePlatforms(LifecycleOwner owner, int userId, Function1<? super Resource<List<GamePlatform>>, Unit> callback) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Single<ResultBody<List<GamePlatform>>> onErrorReturn = this.service.getGamePlatformList(userId).onErrorReturn(e -> gamePlatformsOnError(e));
        Intrinsics.checkNotNullExpressionValue(onErrorReturn, "service.getGamePlatformL…e, msg)\n                }");
        RequestHelper.requestWithLifecycle(owner, onErrorReturn, GamePlatformListParser.INSTANCE, callback);
    }

    /**
     * Sends giftGame for gameId. ObjectResponseMapper forwards the body unchanged, so the callback
     * gets its code, message and data as received.
     */
    public final void observeCollectionAction(LifecycleOwner owner, int gameId, Function1<? super Resource<ResultBody<Object>>, Unit> callback) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(callback, "callback");
        RequestHelper.requestWithLifecycle(owner, this.service.giftGame(gameId), ObjectResponseMapper.INSTANCE, callback);
    }
}
