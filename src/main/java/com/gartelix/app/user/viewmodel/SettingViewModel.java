/*
 * Both checks make the same CouponRepository.instance.checkAppUpdate call with the lifecycle owner
 * handed to the constructor. They differ only in which ResultLiveData receives the answer, so a
 * screen can react one way to the automatic check and another way to the check the user asked for.
 */
package com.gartelix.app.user.viewmodel;

import androidx.lifecycle.LifecycleOwner;

import app.coupon.CouponRepository;

import com.gartelix.component.arch.BaseViewModel;
import com.gartelix.component.network.request.ResultLiveData;
import com.gartelix.platform.data.model.UpdateBody;

/**
 * The settings page's version check: once when the page opens, and again when the user asks.
 */
public final class SettingViewModel extends BaseViewModel {
    /// 打开页面时获取的最新版本
    public final ResultLiveData<UpdateBody> updateState = new ResultLiveData<>();
    /// 用户点击“检查更新”时获取的最新版本
    public final ResultLiveData<UpdateBody> checkVersionState = new ResultLiveData<>();

    public SettingViewModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    public final void loadUpdate(String channel) {
        CouponRepository.instance.checkAppUpdate(getLifecycleOwner(), channel, updateState);
    }

    /**
     * Answers go only into checkVersionState, so observers of the opening check are not triggered
     * by a manual one.
     */
    public final void checkUpdate(String channel) {
        CouponRepository.instance.checkAppUpdate(getLifecycleOwner(), channel, checkVersionState);
    }

    public final ResultLiveData<UpdateBody> getUpdateState() {
        return updateState;
    }

    public final ResultLiveData<UpdateBody> getCheckVersionState() {
        return checkVersionState;
    }
}
