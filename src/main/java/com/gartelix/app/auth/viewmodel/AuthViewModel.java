/*
 * Each action sends one AccountApi request through RequestHelper.requestWithLifecycle, with a
 * mapper and the ResultLiveData its result is delivered to. The two login actions map through
 * UserSessionParser, which saves the user to UserDatabase before returning it. Sending and
 * checking codes and resetting the password pass the body through unchanged. Screens observe the
 * result holders through the getters, and must do so before calling an action to see its outcome.
 */
package com.gartelix.app.auth.viewmodel;

import androidx.lifecycle.LifecycleOwner;

import api.AccountApi;

import app.coupon.PassThroughMapper;
import app.home.UserDetail;
import app.request.RequestHelper;
import app.ui2.JsonUtils;
import app.ui2.TextHelper;

import com.gartelix.component.arch.BaseViewModel;
import com.gartelix.component.network.request.ResultLiveData;
import com.gartelix.platform.data.db.UserDatabase;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.ellazo.ApiClient;
import net.ellazo.ResultBody;

/**
 * Login, SMS login/register and password reset. A successful login stores the returned user, whose
 * mobile is the token of every later request.
 */
public final class AuthViewModel extends BaseViewModel {
    /**
     * One AccountApi service is built per view model and shared by all its requests.
     */
    public final AccountApi service = ApiClient.instance.createService(AccountApi.class);
    /// 短信验证码登录（注册）的结果
    public final ResultLiveData<UserDetail> authResult = new ResultLiveData<>();
    /**
     * Shared by both code events, so one observer sees login and reset code results alike.
     */
    public final ResultLiveData<ResultBody<Object>> sendCodeResult = new ResultLiveData<>();
    public final ResultLiveData<UserDetail> passwordLoginResult = new ResultLiveData<>();
    public final ResultLiveData<ResultBody<Object>> resetPasswordResult = new ResultLiveData<>();
    public final ResultLiveData<ResultBody<Object>> checkCodeResult = new ResultLiveData<>();

    public AuthViewModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    /**
     * The user comes out of UserSessionParser, so it is already saved when it reaches
     * passwordLoginResult.
     */
    public final void loginWithPassword(String mobile, String password) {
        RequestHelper.requestWithLifecycle(getLifecycleOwner(), service.login(mobile, password),
                UserSessionParser.INSTANCE, passwordLoginResult);
    }

    /**
     * 发送短信验证码，用于验证码登录（注册）
     */
    public final void sendCode(String mobile) {
        // Uses the "mobilelogin" event.
        sendCode(mobile, "mobilelogin");
    }

    /** The SMS code for an event: "mobilelogin" (SMS login / register) or "resetpwd" (reset password). */
    public final void sendCode(String mobile, String event) {
        RequestHelper.requestWithLifecycle(getLifecycleOwner(),
                service.sendSms(MapsKt.mapOf(TuplesKt.to("mobile", mobile), TuplesKt.to("event", event))),
                PassThroughMapper.INSTANCE, sendCodeResult);
    }

    /** Checks a "resetpwd" code before the reset page asks for the new password. */
    public final void checkSecurityCode(String mobile, String securityCode) {
        // The event is fixed to "resetpwd", so a login code cannot be checked through this call.
        RequestHelper.requestWithLifecycle(getLifecycleOwner(), service.checkSms(mobile, securityCode, "resetpwd"),
                PassThroughMapper.INSTANCE, checkCodeResult);
    }

    /**
     * Logs in by SMS code, registering the number when it is new. The owner is the caller's (the
     * fragment's view), not the one this view model was made with.
     */
    public final void authenticate(LifecycleOwner owner, String mobile, String password, String securityCode,
                                   String channel, String mac, String imei, String extend) {
        // The SMS code is sent under the server's key "captcha".
        RequestHelper.requestWithLifecycle(owner,
                service.mobileLogin(MapsKt.mapOf(
                        TuplesKt.to("mobile", mobile),
                        TuplesKt.to("password", password),
                        TuplesKt.to("captcha", securityCode),
                        TuplesKt.to("channel", channel),
                        TuplesKt.to("mac", mac),
                        TuplesKt.to("imei", imei),
                        TuplesKt.to("extend", extend))),
                UserSessionParser.INSTANCE, authResult);
    }

    public final void resetPassword(String mobile, String securityCode, String password) {
        // The code goes under "captcha" and the new password under "newpassword".
        RequestHelper.requestWithLifecycle(getLifecycleOwner(),
                service.resetPassword(MapsKt.mapOf(
                        TuplesKt.to("mobile", mobile),
                        TuplesKt.to("captcha", securityCode),
                        TuplesKt.to("newpassword", password))),
                PassThroughMapper.INSTANCE, resetPasswordResult);
    }

    public final ResultLiveData<UserDetail> getAuthResult() {
        return authResult;
    }

    public final ResultLiveData<ResultBody<Object>> getSendCodeResult() {
        return sendCodeResult;
    }

    public final ResultLiveData<UserDetail> getPasswordLoginResult() {
        return passwordLoginResult;
    }

    public final ResultLiveData<ResultBody<Object>> getResetPasswordResult() {
        return resetPasswordResult;
    }

    public final ResultLiveData<ResultBody<Object>> getCheckCodeResult() {
        return checkCodeResult;
    }

    /**
     * Parses the logged-in user and saves it as the current account. Blank data saves nothing and
     * gives an empty user.
     */
    public static final class UserSessionParser extends Lambda<UserDetail> implements Function1<ResultBody<UserDetail>, UserDetail> {
        /**
         * A single instance serves both login routes; it keeps no state.
         */
        public static final UserSessionParser INSTANCE = new UserSessionParser();

        public UserSessionParser() {
            // The arity 1 passed to Lambda matches Function1.
            super(1);
        }

        @Override
        public final UserDetail invoke(ResultBody<UserDetail> it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // The data is parsed with the shared Gson from JsonUtils.
            UserDetail user = TextHelper.isBlank(it.getData())
                    ? null
                    : JsonUtils.getGson().fromJson(it.getData(), UserDetail.class);
            // Gson also gives null for a JSON null literal; then an empty UserDetail is returned
            // and nothing is stored.
            if (user == null) {
                return new UserDetail();
            }
            // Saving inside the mapper means every successful login stores the account before its
            // result is delivered.
            UserDatabase.Companion.getInstance().save(user);
            return user;
        }
    }
}
