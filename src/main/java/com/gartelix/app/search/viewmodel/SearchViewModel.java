/*
 * View model for the search screen. It exposes two ResultLiveData outputs and forwards each
 * request to a SearchLoader built on the SearchApi service. loadHotKeysAndGames fills the pair of
 * hot keys and games, and searchGames fills gameResults. Both calls pass the view model's
 * lifecycle owner along with the target LiveData, and observers read results from those fields.
 */
package com.gartelix.app.search.viewmodel;

import androidx.lifecycle.LifecycleOwner;

import com.gartelix.component.arch.BaseViewModel;
import com.gartelix.component.network.request.ResultLiveData;
import com.gartelix.platform.data.model.Game;
import com.gartelix.platform.data.model.SearchHotKey;

import com.gartelix.widget.refresh.LoadType;

import net.ellazo.ApiClient;

import java.util.List;

import app.ui2.AppSettings;

import api.SearchApi;

import app.coupon.SearchLoader;

import kotlin.Pair;

public final class SearchViewModel extends BaseViewModel {
    public final AppSettings repository = AppSettings.Companion.getInstance();
    public final ResultLiveData<List<Game>> gameResults = new ResultLiveData<>();
    public final ResultLiveData<Pair<List<SearchHotKey>, List<Game>>> hotKeysAndGames = new ResultLiveData<>();

    /**
     * One loader per view model, created with the service from the shared ApiClient when the view
     * model is constructed.
     */
    public final SearchLoader searchRequest =
            new SearchLoader(ApiClient.instance.createService(SearchApi.class));

    public SearchViewModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    public final ResultLiveData<List<Game>> getGameResults() {
        return gameResults;
    }

    public final ResultLiveData<Pair<List<SearchHotKey>, List<Game>>> getHotKeysAndGames() {
        return hotKeysAndGames;
    }

    public final void loadHotKeysAndGames() {
        searchRequest.loadSearchResult(getLifecycleOwner(), hotKeysAndGames);
    }

    public final void searchGames(String key, LoadType viewRefreshState) {
        // The refresh type is first turned into a loader state by AppSettings.resolveState. Every
        // search, whatever its key, publishes into the same gameResults.
        searchRequest.searchGames(getLifecycleOwner(), key, repository.resolveState(viewRefreshState), gameResults);
    }
}
