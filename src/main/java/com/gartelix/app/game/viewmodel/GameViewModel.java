/*
 * Keeps one ResultLiveData for each kind of data about a game: detail, recommended games, claim
 * status, platforms, special topic and two action results. Each load or request method passes the
 * lifecycle owner from BaseViewModel and its target holder to GameRepository, or to
 * CouponRepository for claim status. Each call writes only to its own holder. A caller starts a
 * request and then observes the matching field or getter; there is no order the calls must follow.
 */
package com.gartelix.app.game.viewmodel;

import androidx.lifecycle.LifecycleOwner;

import com.gartelix.component.arch.BaseViewModel;
import com.gartelix.component.network.request.ResultLiveData;
import com.gartelix.platform.data.model.Game;
import com.gartelix.platform.data.model.GamePlatform;
import com.gartelix.platform.data.model.GameSpecialTopic;

import app.coupon.CouponRepository;
import app.coupon.GameRepository;

import app.home.GameDetailBody;

import api.GameApi;

import net.ellazo.ApiClient;
import net.ellazo.ResultBody;

import java.util.List;

/// 负责对应游戏的数据加载
public final class GameViewModel extends BaseViewModel {
    public final ResultLiveData<GameDetailBody.GameDetailInfo> gameDetail = new ResultLiveData<>();
    public final ResultLiveData<List<Game>> games = new ResultLiveData<>();
    public final ResultLiveData<ResultBody<Integer>> statusResult = new ResultLiveData<>();
    public final ResultLiveData<List<GamePlatform>> platforms = new ResultLiveData<>();
    public final ResultLiveData<GameSpecialTopic> specialTopic = new ResultLiveData<>();
    /**
     * Filled only by requestAction(), through observeGameStatus.
     */
    public final ResultLiveData<ResultBody<Object>> operationResult = new ResultLiveData<>();
    /**
     * Filled only by requestOperation(), through observeCollectionAction; the holder names do not
     * match the method names.
     */
    public final ResultLiveData<ResultBody<Object>> actionResult = new ResultLiveData<>();

    /**
     * Each GameViewModel gets its own GameRepository, built on a GameApi service from the shared
     * ApiClient.
     */
    public final GameRepository repository =
            new GameRepository(ApiClient.instance.createService(GameApi.class));

    public GameViewModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }


    public void loadStatus(int gameId) {
        // The claim status comes from the singleton CouponRepository, not from this ViewModel's
        // repository, and is read back through getStatusResult().
        CouponRepository.instance
                .loadClaimStatus(getLifecycleOwner(), gameId, 1, statusResult);
    }

    public void requestAction(int actionId) {
        // The id is passed as an action id to observeGameStatus, and the result goes to
        // operationResult, not statusResult.
        repository.observeGameStatus(getLifecycleOwner(), actionId, operationResult);
    }

    public ResultLiveData<ResultBody<Integer>> getStatusResult() {
        return statusResult;
    }

    public void loadDetail(int gameId) {
        // The result lands in gameDetail, which getGameDetail() exposes.
        repository.observeGameDetail(getLifecycleOwner(), gameId, gameDetail);
    }

    public void loadGames(int categoryId) {
        // Recommended games for the given category replace what games holds; observers read them
        // through getGames().
        repository.observeRecommendGames(getLifecycleOwner(), categoryId, games);
    }

    public ResultLiveData<List<Game>> getGames() {
        return games;
    }

    public ResultLiveData<GameDetailBody.GameDetailInfo> getGameDetail() {
        return gameDetail;
    }

    public void loadPlatforms(int gameId) {
        // The platform list for the game goes to platforms.
        repository.observeGamePlatforms(getLifecycleOwner(), gameId, platforms);
    }

    public ResultLiveData<List<GamePlatform>> getPlatforms() {
        return platforms;
    }

    public void loadSpecialTopic(int gameId) {
        // The special topic for the game goes to specialTopic.
        repository.observeSpecialTopic(getLifecycleOwner(), gameId, specialTopic);
    }

    public ResultLiveData<GameSpecialTopic> getSpecialTopic() {
        return specialTopic;
    }

    public ResultLiveData<ResultBody<Object>> getOperationResult() {
        return operationResult;
    }

    public ResultLiveData<ResultBody<Object>> getActionResult() {
        return actionResult;
    }

    /**
     * @param gameId 游戏ID
     */
    public void requestOperation(int gameId) {
        // Sends the game id to observeCollectionAction; the response body goes to actionResult.
        repository.observeCollectionAction(getLifecycleOwner(), gameId, actionResult);
    }
}
