/*
 * Runs the last step of a password reset. initData reads the mobile and security code from the
 * fragment arguments, binds them into the submit button's click handler and subscribes
 * renderResetState to the view model's reset result. A click runs submitReset, which validates the
 * new password and its repeat before calling resetPassword with the carried mobile and code. On
 * success the hosting FragmentHost is asked to navigate and a toast prompts sign-in with the new
 * password; on failure the error message is shown.
 */
package com.gartelix.app.auth;

import app.request.ResourceObserver;
import app.request.Resource;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.viewmodel.MutableCreationExtras;

import app.annotations.DisplayName;
import app.errors.ApiException;
import app.ui2.FragmentHost;
import app.ui2.KeyboardUtils;
import app.ui2.TextHelper;

import com.gartelix.app.auth.viewmodel.AuthViewModel;
import com.gartelix.app.databinding.FragmentResetingPasswordBinding;
import com.gartelix.component.arch.AndroidViewModelFactory;
import com.gartelix.component.base.BaseFragment;

import app.snackbar.ToastUtil;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@DisplayName(name = "忘记密码")
public final class ResettingPasswordFragment extends BaseFragment<FragmentResetingPasswordBinding> {

    public ResettingPasswordFragment() {

        // The first getViewModel call builds the view model with this fragment as lifecycle owner;
        // building it off the main thread throws.
        this.viewModelLazy = LazyKt.lazy(new Function0<AuthViewModel>() {
            @Override
            public final AuthViewModel invoke() {

                ResettingPasswordFragment fragment = ResettingPasswordFragment.this;
                if (!Intrinsics.areEqual(
                        Thread.currentThread(), (Looper.getMainLooper()).getThread())
                ) {
                    throw new RuntimeException("create ViewModel must call in mainThread!");
                }
                final MutableCreationExtras extras = new MutableCreationExtras(
                        );
                extras.set(
                        AndroidViewModelFactory.getLIFECYCLE_OWNER_KEY(), fragment);

                AndroidViewModelFactory factory = new AndroidViewModelFactory(ResettingPasswordFragment.this);
                return factory.create(
                        AuthViewModel.class, extras);
            }
        });
    }

    /**
     * The single Companion instance, created through the marker constructor.
     */
    public static final Companion Companion = new Companion(
            (DefaultConstructorMarker) null
    );

    public final Lazy viewModelLazy;
    /**
     * Assigned in onAttach only when the context implements FragmentHost; while it is null, a
     * successful reset skips navigation and only toasts.
     */
    public FragmentHost listener;


    public final AuthViewModel getViewModel() {

        return (AuthViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void initData() {
        // Missing arguments or keys fall back to empty strings, so the values handed to
        // submitReset are never null.
        Bundle arguments = this.getArguments();
        String mobile =
                arguments != null ? arguments.getString("extras_mobile") : (String) null;
        if (mobile == null) {
            mobile = "";
        }

        arguments = this.getArguments();
        String securityCode =
                arguments != null ? arguments.getString("extras_security_code") : (String) null;
        if (securityCode == null) {
            securityCode = "";
        }

        // The values are copied into final locals so the click lambda can capture them; they are
        // read once, when initData runs.
        final ResettingPasswordFragment provider = this;
        final String mobileProvider = mobile;
        final String securityCodeProvider = securityCode;

        (this.getBinding()).submitButton.setOnClickListener(
                (view) -> onResetClick(provider, mobileProvider, securityCodeProvider, view)
        );

        // Each reset Resource is handed to renderResetState through onResetState. The Object
        // overload casts the value and returns Unit, as Kotlin function types require.
        ResourceObserver.observe(this.getViewModel().getResetPasswordResult(), this, new Function1() {
            public Object invoke(Object value) {
                this.invoke((Resource) value);
                return Unit.INSTANCE;
            }

            public final void invoke(Resource it) {
                onResetState(ResettingPasswordFragment.this, it);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof FragmentHost) {
            final FragmentHost fragmentHost = (FragmentHost) context;
            listener = fragmentHost;
        }
    }

    public static final void onResetClick(ResettingPasswordFragment fragment, String mobile, String securityCode, View it) {
        fragment.submitReset(it, mobile, securityCode);
    }

    public static final void onResetState(ResettingPasswordFragment fragment, Resource resource) {
        fragment.renderResetState(resource);
    }

    /**
     * Validation stops at the first failure with a toast: blank password, fewer than 6 or more
     * than 20 characters, blank repeat, then mismatch. "abc123" entered twice passes, while
     * "abc123" and "abc124" show the mismatch toast. Only then does resetPassword run, and its
     * result arrives through the observer.
     */
    public final void submitReset(View view, String mobile, String securityCode) {
        KeyboardUtils.hideKeyboard(view);

        String password = TextHelper.getTextString((this.getBinding()).forgetPasswordPasswordInput);
        if (TextHelper.isBlank(password)) {

            ToastUtil.show(this, "请输入密码!");
        } else {

            if (password.length() < 6) {
                ToastUtil.show(this, "密码长度不能少于6位!");
            } else if (password.length() > 20) {

                ToastUtil.show(this, "密码长度不能超过20位!");
            } else {

                String againPassword = TextHelper.getTextString(
                        (this.getBinding()).forgetPasswordAgainPasswordInput);

                if (TextHelper.isBlank(againPassword)) {

                    ToastUtil.show(this, "请再次输入密码!");
                } else if (!Intrinsics.areEqual(password, againPassword)) {
                    ToastUtil.show(this, "两次输入密码不一致!");
                } else {

                    this.getViewModel().resetPassword(mobile, securityCode, password);
                }
            }
        }
    }

    /**
     * LOADING shows the loading view, and SUCCEED and FAILED hide it; unlike the login screen, the
     * submit button's clickability is never changed.
     */
    public final void renderResetState(Resource resource) {
        switch (resource.getStatus()) {
            case LOADING:

                View loadingView = (this.getBinding()).forgetPasswordLoading;
                loadingView.setVisibility(View.VISIBLE);
                break;
            case SUCCEED:
                loadingView = (this.getBinding()).forgetPasswordLoading;
                loadingView.setVisibility(View.GONE);
                // The host gets code 0 with an empty bundle before the success toast is shown.
                FragmentHost host = this.listener;
                if (host != null) {
                        final Bundle bundle = Bundle.EMPTY;
                    host.navigate(0, bundle);
                }

                ToastUtil.show(this, "重置密码成功,请使用新密码登录!");
                break;
            case FAILED:

                loadingView = (this.getBinding()).forgetPasswordLoading;
                loadingView.setVisibility(View.GONE);
                String msg;
                ApiException error = resource.getError();
                // A missing error or a missing message falls back to a fixed failure text.
                if (error == null
                        || (msg = error.getMsg()) == null) {
                    msg = "修改密码失败!";
                }
                ToastUtil.show(this, msg);
                break;
            default:
                break;
        }
    }


    @Override
    public int getLayoutResId() {
        return com.yhjy.app.R.layout.fragment_reseting_password;
    }

    /**
     * Has no members beyond constructors; the DefaultConstructorMarker overload ignores its
     * argument and delegates to the no-argument constructor.
     */
    public static final class Companion {
        public Companion() {
        }


        public Companion( DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
