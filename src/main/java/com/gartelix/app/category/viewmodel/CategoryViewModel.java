/*
 * loadCategories passes the lifecycle owner, the API service and categoryListResult to
 * CategoryLoader, and the result is delivered to that holder. pagedGames builds a new Pager on
 * each call. Its factory makes a CategoryPagingSource for the given category id, and the flow is
 * cached in the view model scope. Each call to pagedGames gives an independent stream.
 */
package com.gartelix.app.category.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;
import androidx.paging.PagingSource;

import api.CategoryApi;

import app.coupon.CategoryLoader;

import com.gartelix.component.arch.BaseViewModel;
import com.gartelix.component.network.request.ResultLiveData;
import com.gartelix.platform.data.model.CategoryType;
import com.gartelix.platform.data.model.Game;
import com.gartelix.platform.data.paging.CategoryPagingSource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.flow.Flow;

import net.ellazo.ApiClient;

import java.util.List;

/// 分类页的数据加载：分类导航列表（同时缓存到分类数据库）与某个分类下分页的游戏列表
public final class CategoryViewModel extends BaseViewModel {
    public final CategoryApi service = ApiClient.instance.createService(CategoryApi.class);
    public final CategoryLoader loader = new CategoryLoader();
    public final ResultLiveData<List<CategoryType>> categoryListResult = new ResultLiveData<>();

    public CategoryViewModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    public final void loadCategories() {
        loader.loadCategoryTypes(getLifecycleOwner(), service, categoryListResult);
    }

    public final ResultLiveData<List<CategoryType>> getCategoryListResult() {
        return categoryListResult;
    }

    /**
     * 按分类ID加载分页的游戏列表
     */
    public final Flow<PagingData<Game>> pagedGames(int navId) {
        // Paging asks the factory for a fresh source whenever the current one is invalidated, so
        // invoke creates a new one each time.
        final class PagingSourceFactory extends Lambda<PagingSource<Integer, Game>> implements Function0<PagingSource<Integer, Game>> {
            private final int navId;

            public PagingSourceFactory(int navId) {
                super(0);
                this.navId = navId;
            }

            @Override
            public PagingSource<Integer, Game> invoke() {
                // Each source uses the view model's lifecycle owner and service.
                return new CategoryPagingSource(getLifecycleOwner(), service, navId);
            }
        }

        // Pages hold 20 items; the null initial key leaves the first page to CategoryPagingSource.
        Pager<Integer, Game> pager = new Pager<>(new PagingConfig(20), null, new PagingSourceFactory(navId));
        // cachedIn keeps the loaded pages alive in the view model scope, so collecting the same
        // returned flow again reuses them instead of reloading.
        return CachedPagingDataKt.cachedIn(pager.getFlow(), ViewModelKt.getViewModelScope(this));
    }
}
