/*
 * Loads the new-user guidance configuration through CouponRepository into a single live data
 * field, which the view reads through its getter.
 */
package com.gartelix.app.home.viewmodel;

import androidx.lifecycle.LifecycleOwner;

import com.gartelix.component.arch.BaseViewModel;
import com.gartelix.component.network.request.ResultLiveData;

import app.home.NewUserGuidance;

import app.coupon.CouponRepository;

public final class NewUserGuidanceViewModel extends BaseViewModel {
    public final ResultLiveData<NewUserGuidance> guidanceLiveData = new ResultLiveData<>();

    public NewUserGuidanceViewModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    /**
     * Each call starts a new load that posts into the same guidanceLiveData.
     */
    public final void loadGuidance() {
        CouponRepository.instance.loadHomeConfig(getLifecycleOwner(), guidanceLiveData);
    }

    public final ResultLiveData<NewUserGuidance> getGuidanceLiveData() {
        return guidanceLiveData;
    }
}
