/*
 * Loads lists of games for one category in two ways. load() fetches one page at a time and writes
 * each parsed result into the games holder. pagingFlow() builds a Paging pager whose sources query
 * the same GameApi. observeGames() sends hot-game updates from GameRepository into that same games
 * holder, so both routes feed one ResultLiveData. The page field is state shared across load()
 * calls.
 */
package com.gartelix.app.game.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;
import androidx.paging.PagingSource;

import com.gartelix.component.arch.BaseViewModel;
import com.gartelix.component.network.request.ResultLiveData;
import com.gartelix.platform.data.model.Game;
import com.gartelix.platform.data.paging.GameListPagingSource;

import kotlin.jvm.internal.Lambda;

import api.GameApi;

import app.coupon.GameRepository;
import app.coupon.HotGameListParser;
import app.request.RequestHelper;
import com.gartelix.widget.refresh.LoadType;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.Flow;

import net.ellazo.ApiClient;

import java.util.List;

/// 游戏列表界面的数据加载控制器
/// 内部集成了Paging的逻辑
public final class GameListViewModel extends BaseViewModel {
    /// 游戏列表的加载结果
    public final ResultLiveData<List<Game>> games = new ResultLiveData<>();
    /// 仓库接口
    public final GameApi repository = ApiClient.instance.createService(GameApi.class);
    /// 游戏数据仓库
    public final GameRepository dataLoader = new GameRepository(repository);

    /**
     * Keeps the lifecycle owner in the base class; every request here is tied to it through
     * getLifecycleOwner().
     */
    public GameListViewModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    public void observeGames() {
        // Hot-game results go into games, the same holder that load() fills, so an observer of
        // getGames() sees both.
        dataLoader.observeHotGames(getLifecycleOwner(), games);
    }

    public ResultLiveData<List<Game>> getGames() {
        return games;
    }

    /// 当前页码：加载更多时取下一页，其他方式从第1页重新加载
    private int page = 1;

    public void load(int type, LoadType mode) {
        // LoadMore moves one page forward from the last request, so two LoadMore calls from a
        // fresh start request pages 2 then 3; any other mode restarts at page 1.
        page = mode == LoadType.LoadMore ? page + 1 : 1;
        RequestHelper.requestWithLifecycle(getLifecycleOwner(), repository.getGames(type, page), HotGameListParser.INSTANCE, games);
    }

    /**
     * 按照指定的分类加载分页的游戏列表数据
     */
    public Flow<PagingData<Game>> pagingFlow(int type) {
        // Pager calls invoke() whenever it needs a new PagingSource, for example after
        // invalidation, and each call builds a fresh GameListPagingSource for the captured
        // category.
        final class PagingSourceFactory extends Lambda<PagingSource<Integer, Game>> implements Function0<PagingSource<Integer, Game>> {
            private final int type;

            public PagingSourceFactory(int type) {
                super(0);
                this.type = type;
            }

            @Override
            public PagingSource<Integer, Game> invoke() {
                return new GameListPagingSource(getLifecycleOwner(), getRepository(GameListViewModel.this),
                        type);
            }
        }

        // The page size is 20; the null initial key leaves the first key to GameListPagingSource.
        Pager<Integer, Game> pager = new Pager<>(
                new PagingConfig(20),
                null, new PagingSourceFactory(type));
        // Caching in viewModelScope lets collectors share pages already loaded, and the cache ends
        // when the ViewModel is cleared.
        return CachedPagingDataKt.cachedIn(pager.getFlow(),
                ViewModelKt.getViewModelScope(this));
    }

    /**
     * Static accessor that the local factory class uses to reach the ViewModel's GameApi.
     */
    public static final GameApi getRepository(GameListViewModel model) {
        return model.repository;
    }
}
