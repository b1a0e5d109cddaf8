/*
 * Wraps a GiftRepository over the GiftApi service, with one result holder for the gift list.
 * loadGiftList maps the view's LoadType through the AppSettings instance before handing it to
 * observeGiftList. observeGiftList posts into giftListResult under the view model's lifecycle
 * owner.
 */
package com.gartelix.app.user.viewmodel;

import androidx.lifecycle.LifecycleOwner;

import api.GiftApi;

import app.coupon.GiftRepository;
import app.ui2.AppSettings;

import com.gartelix.component.arch.BaseViewModel;
import com.gartelix.component.network.request.ResultLiveData;
import com.gartelix.platform.data.model.GiftList;
import com.gartelix.widget.refresh.LoadType;

import net.ellazo.ApiClient;

import java.util.List;

/**
 * The gift centre's paged gift list.
 */
public final class GiftViewModel extends BaseViewModel {
    /**
     * Used here only to turn a LoadType into the value that observeGiftList takes.
     */
    public final AppSettings repository = AppSettings.Companion.getInstance();
    public final GiftRepository giftRepository = new GiftRepository(ApiClient.instance.createService(GiftApi.class));
    public final ResultLiveData<List<GiftList>> giftListResult = new ResultLiveData<>();

    public GiftViewModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    public final void loadGiftList(LoadType viewRefreshState) {
        // Every load, whatever its LoadType, posts into the same giftListResult.
        giftRepository.observeGiftList(getLifecycleOwner(), repository.map(viewRefreshState), giftListResult);
    }

    public final ResultLiveData<List<GiftList>> getGiftListResult() {
        return giftListResult;
    }
}
