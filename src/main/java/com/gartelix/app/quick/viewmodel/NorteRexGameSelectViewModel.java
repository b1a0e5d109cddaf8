/*
 * Loads the list of recharge games for a screen. refresh turns the list's LoadType into a request
 * state through the shared AppSettings instance. It then asks NorteRexRepository to load the games
 * under this model's lifecycle owner and deliver them to gameList, which observers reach through
 * getGameList.
 */
package com.gartelix.app.quick.viewmodel;

import androidx.lifecycle.LifecycleOwner;

import com.gartelix.component.arch.BaseViewModel;
import com.gartelix.component.network.request.ResultLiveData;
import com.gartelix.platform.data.model.NorteRexGame;

import com.gartelix.widget.refresh.LoadType;

import net.ellazo.ApiClient;

import java.util.List;

import app.ui2.AppSettings;

import api.RechargeApi;

import app.coupon.NorteRexRepository;

public final class NorteRexGameSelectViewModel extends BaseViewModel {
    /**
     * The model holds the shared AppSettings instance rather than creating its own.
     */
    public final AppSettings repository = AppSettings.Companion.getInstance();
    public final ResultLiveData<List<NorteRexGame>> gameList;
    public final NorteRexRepository request;

    public NorteRexGameSelectViewModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        this.gameList = new ResultLiveData<>();
        // Each model builds its own repository on a RechargeApi service created by ApiClient.
        this.request = new NorteRexRepository(ApiClient.instance.createService(RechargeApi.class));
    }

    /**
     * The same gameList object is passed on every refresh, so observers attached once receive each
     * load.
     */
    public final void refresh(LoadType viewRefreshState) {
        request.loadRechargeGames(
            getLifecycleOwner(),
            repository.toRequestState(viewRefreshState),
            gameList
        );
    }

    public final ResultLiveData<List<NorteRexGame>> getGameList() {
        return gameList;
    }
}
