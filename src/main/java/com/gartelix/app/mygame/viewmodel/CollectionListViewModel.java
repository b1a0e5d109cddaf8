/*
 * Holds the collection game list for a screen: refresh converts the requested load type through
 * the shared AppSettings instance and hands it to the game repository, with the lifecycle owner
 * and collectionResult. collectionResult is the same live data that getCollectionResult returns to
 * observers.
 */
package com.gartelix.app.mygame.viewmodel;

import androidx.lifecycle.LifecycleOwner;

import app.coupon.GameRepository;
import app.ui2.AppSettings;

import com.gartelix.component.arch.BaseViewModel;
import com.gartelix.component.network.request.ResultLiveData;
import com.gartelix.platform.data.model.Game;

import com.gartelix.widget.refresh.LoadType;

import api.GameApi;

import net.ellazo.ApiClient;

import java.util.List;

public final class CollectionListViewModel extends BaseViewModel {
    public final AppSettings repository = AppSettings.Companion.getInstance();
    public final GameRepository gameRequester = new GameRepository(ApiClient.instance.createService(GameApi.class));
    public final ResultLiveData<List<Game>> collectionResult = new ResultLiveData<>();

    public CollectionListViewModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    public final void refresh(LoadType viewRefreshState) {
        // The same collectionResult instance is passed on every refresh, so an observer attached
        // once stays attached across refreshes and load types.
        gameRequester.observeCollectionGames(getLifecycleOwner(), repository.map(viewRefreshState), collectionResult);
    }

    public final ResultLiveData<List<Game>> getCollectionResult() {
        return collectionResult;
    }
}
