/*
 * Holds the home screen's observable state: banner data, a coupon count, a recommended game list,
 * upgrade-reward coupon notices and a fixed set of shortcut tabs. Each load method passes this
 * view model's lifecycle owner and one of the ResultLiveData fields to a repository, which fills
 * that live data; the view observes the fields through their getters. The coupon-count and
 * upgrade-reward loads first check whether the local user record has a mobile number, and make no
 * request when it does not.
 */
package com.gartelix.app.home.viewmodel;

import androidx.lifecycle.LifecycleOwner;

import api.TopicApi;

import com.gartelix.component.arch.BaseViewModel;
import com.gartelix.component.network.request.ResultLiveData;
import com.gartelix.platform.data.db.UserDatabase;
import com.gartelix.platform.data.model.CouponNotice;
import com.gartelix.platform.data.model.Game;
import com.gartelix.platform.data.model.HomeTabBody;
import com.yhjy.app.R;

import app.home.HomeBody;
import app.home.HomeShortcutType;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import logger.LogUtils;

import net.ellazo.ApiClient;

import app.coupon.CouponRepository;
import app.coupon.HomeRepository;

import app.request.Resource;

import com.gartelix.widget.refresh.LoadType;

import app.ui2.AppSettings;

public final class HomeViewModel extends BaseViewModel {
    /**
     * Used here only to turn a refresh-widget LoadType into the refresh type that
     * getRecommendGames expects.
     */
    public final AppSettings repository = AppSettings.Companion.getInstance();
    public final ResultLiveData<HomeBody> bannerLiveData = new ResultLiveData<>();
    public final ResultLiveData<Integer> countLiveData = new ResultLiveData<>();
    public final ResultLiveData<List<Game>> gameListLiveData = new ResultLiveData<>();
    public final List<HomeTabBody> tabs = new ArrayList<>();
    public final ResultLiveData<Pair<Integer, List<CouponNotice>>> couponNoticeLiveData = new ResultLiveData<>();
    /**
     * Built over a TopicApi service from the shared ApiClient; every home request except the
     * upgrade reward goes through it.
     */
    public final HomeRepository gameService = new HomeRepository(ApiClient.instance.createService(TopicApi.class));

    public HomeViewModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        // The tab list ends up with exactly these five entries, in display order.
        tabs.clear();
        tabs.addAll(CollectionsKt.listOf(new HomeTabBody[]{
                new HomeTabBody(HomeShortcutType.NEW_GAME, R.mipmap.icon_new_game_list, "新游上架"),
                new HomeTabBody(HomeShortcutType.DISCOUNT_GAME, R.mipmap.icon_game_discount, "0.1折游戏"),
                new HomeTabBody(HomeShortcutType.GAME_RANKING, R.mipmap.icon_game_ranking, "酷游排行"),
                new HomeTabBody(HomeShortcutType.COUPON_CENTER, R.mipmap.icon_coupon_center, "领优惠券"),
                new HomeTabBody(HomeShortcutType.NOVICE_GUIDANCE, R.mipmap.icon_novice_guidance, "新手引导")}));
    }

    /**
     * Without a mobile number the count is published at once as a successful 0, so observers can
     * render an empty badge without a request; otherwise HomeRepository posts the server count
     * into countLiveData.
     */
    public final void loadCouponCount() {
        if (!UserDatabase.Companion.getInstance().hasMobile()) {
            countLiveData.setResult(Resource.Companion.succeed(0));
        } else {
            gameService.loadCount(getLifecycleOwner(), countLiveData);
        }
    }

    /**
     * When the user has no mobile number only a debug line is logged, and couponNoticeLiveData
     * receives no new value.
     */
    public final void loadUpgradeReward() {
        if (!UserDatabase.Companion.getInstance().hasMobile()) {
            LogUtils.debug("获取升级奖励时，发现用户未登录，因此取消请求.");
        } else {
            CouponRepository.instance.loadUpgradeRewards(getLifecycleOwner(), couponNoticeLiveData);
        }
    }

    /**
     * sortType is passed through unchanged, while viewRefreshState is converted by AppSettings
     * before it reaches the repository.
     */
    public final void refreshGameList(LoadType viewRefreshState, int sortType) {
        gameService.getRecommendGames(getLifecycleOwner(), sortType, repository.toRefreshType(viewRefreshState),
                gameListLiveData);
    }

    public final ResultLiveData<List<Game>> getGameListLiveData() {
        return gameListLiveData;
    }

    public final void loadBanners() {
        gameService.loadHomeData(getLifecycleOwner(), bannerLiveData);
    }

    public final ResultLiveData<HomeBody> getBannerLiveData() {
        return bannerLiveData;
    }

    public final List<HomeTabBody> getTabs() {
        return tabs;
    }

    public final ResultLiveData<Integer> getCountLiveData() {
        return countLiveData;
    }

    public final ResultLiveData<Pair<Integer, List<CouponNotice>>> getCouponNoticeLiveData() {
        return couponNoticeLiveData;
    }
}
