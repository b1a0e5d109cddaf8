/*
 * Wraps the profile requests of UserApi for the screens. Each request method passes the view
 * model's lifecycle owner, its arguments and one dedicated ResultLiveData to a single repository
 * call, and the screen observes that field or its getter for the outcome. Each operation has its
 * own field, so an answer to one request never reaches observers of another. Only loadUserInfo
 * checks state before sending; the other methods forward whatever they are given.
 */
package com.gartelix.app.user.viewmodel;

import androidx.lifecycle.LifecycleOwner;

import api.UserProfileApi;

import app.coupon.UserApi;
import app.home.UserDetail;

import com.gartelix.component.arch.BaseViewModel;
import com.gartelix.component.network.request.ResultLiveData;
import com.gartelix.platform.data.db.UserDatabase;

import logger.LogUtils;

import net.ellazo.ApiClient;
import net.ellazo.ResultBody;

import java.io.File;

/**
 * The signed-in user's profile and its edits. The repository writes each accepted change into the
 * user database, which the screens also observe.
 */
public final class UserViewModel extends BaseViewModel {
    /**
     * One UserApi per view model, over a UserProfileApi service made by ApiClient.instance.
     */
    public final UserApi repository = new UserApi(ApiClient.instance.createService(UserProfileApi.class));
    public final ResultLiveData<UserDetail> userInfoResult = new ResultLiveData<>();
    /**
     * Avatar answers carry String data, while the other edits carry Object data.
     */
    public final ResultLiveData<ResultBody<String>> uploadAvatarResult = new ResultLiveData<>();
    public final ResultLiveData<ResultBody<Object>> modifyNicknameResult = new ResultLiveData<>();
    /**
     * Both SMS events of the mobile change share this field, so the screen must remember which
     * event it sent in order to read a result.
     */
    public final ResultLiveData<ResultBody<Object>> sendCodeResult = new ResultLiveData<>();
    /// 更换手机号第一步（验证原手机号与密码）的结果
    public final ResultLiveData<ResultBody<Object>> changeBindingMobileResult = new ResultLiveData<>();
    /// 更换手机号第二步（绑定新手机号）的结果
    public final ResultLiveData<ResultBody<Object>> changeMobileResult = new ResultLiveData<>();
    /// 修改密码的结果
    public final ResultLiveData<ResultBody<Object>> result = new ResultLiveData<>();
    public final ResultLiveData<ResultBody<Object>> realNameAuthResult = new ResultLiveData<>();
    public final ResultLiveData<ResultBody<Object>> modifySettlementResult = new ResultLiveData<>();

    public UserViewModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    public final void loadUserInfo() {
        // Without a bound mobile number there is no account to ask for, so no request is made.
        if (!UserDatabase.Companion.getInstance().hasMobile()) {
            LogUtils.debug("获取用户信息时，发现用户未登录，因此取消请求.");
        } else {
            // The answer lands in userInfoResult. When the guard skips the call, nothing is
            // written, so observers keep whatever value the field held before.
            repository.getUserCenter(getLifecycleOwner(), userInfoResult);
        }
    }

    public final void uploadAvatar(File file) {
        repository.modifyAvatar(getLifecycleOwner(), file, uploadAvatarResult);
    }

    public final void modifyNickname(String nickname) {
        repository.updateNickname(getLifecycleOwner(), nickname, modifyNicknameResult);
    }

    /**
     * @param event 短信事件：bindingmobile（验证原手机号）或 changemobile（绑定新手机号）
     */
    public final void sendSecurityCode(String mobile, String event) {
        repository.sendSmsCode(getLifecycleOwner(), mobile, event, sendCodeResult);
    }

    public final void changeBindingMobile(String mobile, String password, String securityCode) {
        // Step one of the mobile change goes through the repository's resetPassword call with the
        // current mobile, the password and the SMS code.
        repository.resetPassword(getLifecycleOwner(), mobile, password, securityCode, changeBindingMobileResult);
    }

    public final void changeMobile(String mobile, String securityCode) {
        // Step two goes through loginBySms with the new mobile and its code.
        repository.loginBySms(getLifecycleOwner(), mobile, securityCode, changeMobileResult);
    }

    public final void changePassword(String oldPassword, String newPassword) {
        // The password change answer goes to the field named result, which getResult exposes.
        repository.changePassword(getLifecycleOwner(), oldPassword, newPassword, result);
    }

    public final void realNameAuth(String name, String idCard) {
        repository.submitRealName(getLifecycleOwner(), name, idCard, realNameAuthResult);
    }

    public final void modifySettlement(String name, String account) {
        repository.bindAccount(getLifecycleOwner(), name, account, modifySettlementResult);
    }

    /**
     * Overloads the request method of the same name. With no arguments it sends nothing and only
     * returns modifySettlementResult.
     */
    public final ResultLiveData<ResultBody<Object>> modifySettlement() {
        return modifySettlementResult;
    }

    public final ResultLiveData<UserDetail> getUserInfoResult() {
        return userInfoResult;
    }

    public final ResultLiveData<ResultBody<String>> getUploadAvatarResult() {
        return uploadAvatarResult;
    }

    public final ResultLiveData<ResultBody<Object>> getModifyNicknameResult() {
        return modifyNicknameResult;
    }

    public final ResultLiveData<ResultBody<Object>> getSendCodeResult() {
        return sendCodeResult;
    }

    public final ResultLiveData<ResultBody<Object>> getChangeBindingMobileResult() {
        return changeBindingMobileResult;
    }

    public final ResultLiveData<ResultBody<Object>> getChangeMobileResult() {
        return changeMobileResult;
    }

    public final ResultLiveData<ResultBody<Object>> getResult() {
        return result;
    }

    public final ResultLiveData<ResultBody<Object>> getRealNameAuthResult() {
        return realNameAuthResult;
    }
}
