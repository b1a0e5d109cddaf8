/*
 * Each button first checks the mobile field, then starts a request on the lazily built
 * AuthViewModel. The two observers registered in initData receive those results, toggle the
 * loading view and show any failure message. A sent code starts a 60-second countdown on the send
 * button. An accepted code opens the reset page through the FragmentHost found in onAttach,
 * carrying the mobile and code read again from the fields.
 */
package com.gartelix.app.auth;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.viewmodel.MutableCreationExtras;

import app.annotations.DisplayName;
import app.errors.ApiException;
import app.request.Resource;
import app.request.ResourceObserver;
import app.request.ResourceStatus;
import app.snackbar.ToastUtil;
import app.ui2.FragmentHost;
import app.ui2.KeyboardUtils;
import app.ui2.TextHelper;

import com.gartelix.app.auth.viewmodel.AuthViewModel;
import com.gartelix.app.databinding.FragmentForgetPasswordBinding;
import com.gartelix.component.arch.AndroidViewModelFactory;
import com.gartelix.component.base.BaseFragment;
import com.gartelix.component.countdown.LifecycleCountDownTimer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

/**
 * Reset password, first step (auth mode 3, the login page's "忘记密码"): the mobile and the SMS code
 * sent for "resetpwd"; once the server accepts the code, the reset page (auth mode 1) is opened with
 * both under "extras_mobile" and "extras_security_code".
 */
@DisplayName(name = "忘记密码")
public final class ForgetPasswordFragment extends BaseFragment<FragmentForgetPasswordBinding> {
    /**
     * Built on first getValue(), from a factory given this fragment.
     */
    public final Lazy<AuthViewModel> viewModel = LazyKt.lazy(() ->
            new AndroidViewModelFactory(this).create(AuthViewModel.class, new MutableCreationExtras()));
    /**
     * Stays null when the host activity is no FragmentHost; an accepted code then opens no page.
     */
    public FragmentHost listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentHost) {
            listener = (FragmentHost) context;
        }
    }

    @Override
    public void initView() {
        // Sending a code reads only the mobile field.
        getBinding().sendSecurityCode.setOnClickListener(view -> {
            String mobile = TextHelper.getTextString(getBinding().mobileInput);
            if (isValidMobile(mobile)) {
                viewModel.getValue().sendCode(mobile, "resetpwd");
            }
        });
        getBinding().submitButton.setOnClickListener(view -> {
            // The keyboard is hidden even when the checks below fail.
            KeyboardUtils.hideKeyboard(view);
            String mobile = TextHelper.getTextString(getBinding().mobileInput);
            String securityCode = TextHelper.getTextString(getBinding().securityCodeInput);
            // isValidMobile has already shown its message.
            if (!isValidMobile(mobile)) {
                return;
            }
            if (TextHelper.isBlank(securityCode)) {
                ToastUtil.show(this, "请输入验证码");
            } else {
                viewModel.getValue().checkSecurityCode(mobile, securityCode);
            }
        });
    }

    @Override
    public void initData() {
        // Both observers are registered here, so the results of requests started by either button
        // arrive in them.
        ResourceObserver.observe(viewModel.getValue().getSendCodeResult(), this, resource -> {
            render(resource, "获取验证码失败!");
            if (resource.getStatus() == ResourceStatus.SUCCEED) {
                ToastUtil.show(this, resource.getData() != null && resource.getData().getMsg() != null
                        ? resource.getData().getMsg() : "验证码发送成功");
                // Each tick shows the remaining whole seconds, e.g. 59500 ms becomes "59s", and
                // keeps the button unclickable; the finish listener makes it clickable again.
                new LifecycleCountDownTimer(this, 60000L)
                        .setOnTickListener(millis -> {
                            getBinding().sendSecurityCode.setText(String.format("%ss", millis / 1000));
                            getBinding().sendSecurityCode.setClickable(false);
                            return Unit.INSTANCE;
                        })
                        .setOnFinishListener(() -> {
                            getBinding().sendSecurityCode.setText("重新获取");
                            getBinding().sendSecurityCode.setClickable(true);
                            return Unit.INSTANCE;
                        })
                        .start();
            }
            return Unit.INSTANCE;
        });
        ResourceObserver.observe(viewModel.getValue().getCheckCodeResult(), this, resource -> {
            render(resource, "验证码错误!");
            // The mobile and code passed on are read from the fields at this moment, not taken
            // from the request that was checked.
            if (resource.getStatus() == ResourceStatus.SUCCEED && listener != null) {
                Bundle args = new Bundle();
                args.putString("extras_mobile", TextHelper.getTextString(getBinding().mobileInput));
                args.putString("extras_security_code", TextHelper.getTextString(getBinding().securityCodeInput));
                // Mode 1 opens the reset page in the host's navigate.
                listener.navigate(1, args);
            }
            return Unit.INSTANCE;
        });
    }

    /** The loading view while a request runs; a refusal is shown with the server's message. */
    private void render(Resource<?> resource, String failure) {
        // Every status update sets the loading view, so it hides again on success as well as on
        // failure.
        getBinding().loadingView.setVisibility(
                resource.getStatus() == ResourceStatus.LOADING ? View.VISIBLE : View.GONE);
        if (resource.getStatus() == ResourceStatus.FAILED) {
            ApiException error = resource.getError();
            // The caller's text is used when the error or its message is null.
            ToastUtil.show(this, error != null && error.getMsg() != null ? error.getMsg() : failure);
        }
    }

    private boolean isValidMobile(String mobile) {
        if (TextHelper.isBlank(mobile)) {
            ToastUtil.show(this, "请输入手机号");
        } else if (mobile.length() != 11) {
            ToastUtil.show(this, "请输入完整的手机号");
        } else {
            return true;
        }
        return false;
    }

    @Override
    public int getLayoutResId() {
        return com.yhjy.app.R.layout.fragment_forget_password;
    }
}
