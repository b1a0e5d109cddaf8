/*
 * Builds a UserApi repository over the UserProfileApi service and exposes two result holders for
 * observers. loadAbout posts the entry list into aboutState, and loadDetail posts one entry into
 * detailState. Both go through the lifecycle owner given at construction.
 */
package com.gartelix.app.user.viewmodel;

import androidx.lifecycle.LifecycleOwner;

import api.UserProfileApi;

import app.coupon.UserApi;
import app.home.AboutDetail;

import com.gartelix.component.arch.BaseViewModel;
import com.gartelix.component.network.request.ResultLiveData;
import com.gartelix.platform.data.model.AboutBody;

import net.ellazo.ApiClient;

/**
 * "About us": the list of entries, and the HTML page of one entry.
 */
public final class AboutUsViewModel extends BaseViewModel {
    public final UserApi repository = new UserApi(ApiClient.instance.createService(UserProfileApi.class));
    public final ResultLiveData<AboutBody> aboutState = new ResultLiveData<>();
    public final ResultLiveData<AboutDetail> detailState = new ResultLiveData<>();

    public AboutUsViewModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    public final void loadAbout() {
        repository.getAbout(getLifecycleOwner(), aboutState);
    }

    public final void loadDetail(int id) {
        // Calls the repository's getProfile with this id. Its result goes into detailState, not
        // aboutState.
        repository.getProfile(getLifecycleOwner(), id, detailState);
    }

    public final ResultLiveData<AboutBody> getAboutState() {
        return aboutState;
    }

    public final ResultLiveData<AboutDetail> getDetailState() {
        return detailState;
    }
}
