/*
 * Holds a game list for a screen: refresh converts the requested load type through the shared
 * AppSettings instance and asks the game repository for favourite games, passing the lifecycle
 * owner and downloadResult. downloadResult is the same live data that getDownloadResult returns to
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

public final class DownloadListViewModel extends BaseViewModel {
    public final AppSettings repository = AppSettings.Companion.getInstance();
    public final ResultLiveData<List<Game>> downloadResult = new ResultLiveData<>();
    public final GameRepository gameRequester = new GameRepository(ApiClient.instance.createService(GameApi.class));

    public DownloadListViewModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    public final void refresh(LoadType viewRefreshState) {
        // This requests favourite games, and the result goes into downloadResult, the one instance
        // reused on every refresh.
        gameRequester.observeFavouriteGames(getLifecycleOwner(), repository.map(viewRefreshState), downloadResult);
    }

    public final ResultLiveData<List<Game>> getDownloadResult() {
        return downloadResult;
    }
}
