/*
 * The view model holds one result LiveData, and loadPrivacyPolicy fills it through the shared
 * CouponRepository instance, passing the view model's lifecycle owner and the requested id.
 * Callers observe the LiveData from getPrivacyPolicyLiveData.
 */
package com.gartelix.app.privacy.viewmodel;

import androidx.lifecycle.LifecycleOwner;

import app.coupon.CouponRepository;
import app.home.PrivacyPolicy;

import com.gartelix.component.arch.BaseViewModel;
import com.gartelix.component.network.request.ResultLiveData;

/**
 * Loads one policy or agreement page (its HTML) by its display id.
 */
public final class PrivacyPolicyViewModel extends BaseViewModel {
    public final ResultLiveData<PrivacyPolicy> privacyPolicyLiveData = new ResultLiveData<>();

    public PrivacyPolicyViewModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    public final void loadPrivacyPolicy(int id) {
        // The repository writes its result into privacyPolicyLiveData rather than returning it.
        CouponRepository.instance.loadProductDetail(getLifecycleOwner(), id, privacyPolicyLiveData);
    }

    public final ResultLiveData<PrivacyPolicy> getPrivacyPolicyLiveData() {
        return privacyPolicyLiveData;
    }
}
