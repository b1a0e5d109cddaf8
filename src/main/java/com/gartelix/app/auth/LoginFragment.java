/*
 * Drives a sign-in screen that takes a mobile number and a password. initView wires clicks on the
 * title, the agreement check image, the register link and the submit button. initData sets up the
 * linked agreement texts and subscribes renderLoginState to the view model's password-login
 * result. A submit runs attemptLogin, which validates input in a fixed order and only then calls
 * loginWithPassword; the outcome arrives later through the observer. The check image's selected
 * flag is the shared state recording agreement: toggleAgreement flips it and attemptLogin reads
 * it.
 */
package com.gartelix.app.auth;

import app.request.Resource;
import app.request.ResourceObserver;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.util.Patterns;
import android.view.View;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

import app.errors.ApiException;
import app.home.UserDetail;
import app.ui2.ActivityStack;
import app.ui2.FragmentHost;
import app.ui2.KeyboardUtils;
import app.ui2.TextHelper;
import app.ui2.ThemeUtils;
import app.ui2.ViewExtensionsKt;

import com.gartelix.app.auth.viewmodel.AuthViewModel;
import com.gartelix.app.databinding.FragmentLoginBinding;
import com.gartelix.component.arch.AndroidViewModelFactory;
import com.gartelix.component.base.BaseFragment;
import com.gartelix.platform.route.RouteHelper;
import com.google.android.material.button.MaterialButton;

import app.snackbar.ToastUtil;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.gartelix.app.common.CommonUtils;

import com.gartelix.widget.autolink.AutoLinkMode;
import com.gartelix.widget.autolink.AutoLinkOnClickListener;

public final class LoginFragment extends BaseFragment<FragmentLoginBinding> {
    public LoginFragment() {

        // The view model is built lazily on the first getViewModel call, and building it off the
        // main thread throws a RuntimeException. The factory receives this fragment as the
        // lifecycle owner through the creation extras.
        this.viewModelLazy = LazyKt.lazy(new Function0<AuthViewModel>() {
            @Override
            public final AuthViewModel invoke() {

                LoginFragment fragment = LoginFragment.this;
                if (!Intrinsics.areEqual(
                        Thread.currentThread(), (Looper.getMainLooper()).getThread()
                )) {
                    throw new RuntimeException("create ViewModel must call in mainThread!");
                }
                final MutableCreationExtras extras = new MutableCreationExtras(

                );
                extras.set(
                        AndroidViewModelFactory.getLIFECYCLE_OWNER_KEY(),
                        fragment

                );
                AndroidViewModelFactory factory = new AndroidViewModelFactory(LoginFragment.this);
                return factory.create(
                        AuthViewModel.class, extras
                );
            }
        });
    }

    public final AuthViewModel getViewModel() {

        return (AuthViewModel) this.viewModelLazy.getValue();
    }

    public final Lazy viewModelLazy;
    /**
     * Assigned in onAttach only when the context implements FragmentHost; while it is null, the
     * register and title clicks do nothing.
     */
    public FragmentHost listener;

    /**
     * Switches the check image between two states. Selected: tinted with themeColor and showing
     * the checked drawable. Unselected: tinted with textHint and showing the unchecked drawable.
     * The selected flag it leaves is what attemptLogin checks before submitting.
     */
    public static final void toggleAgreement(LoginFragment fragment,
                                             int themeColor, int textHint, View view
    ) {

        if (!(fragment.getBinding()).logoImage.isSelected()) {

            (fragment.getBinding()).logoImage.setImageTintList(
                    (ColorStateList.valueOf(themeColor)));
            (fragment.getBinding()).logoImage.setImageResource(
                    com.yhjy.app.R.drawable.svg_circle_check_sel);
            (fragment.getBinding()).logoImage.setSelected(true);
        } else {
            fragment.getBinding().logoImage.setImageTintList(
                    ColorStateList.valueOf(textHint));
            fragment.getBinding().logoImage.setImageResource(
                    com.yhjy.app.R.drawable.svg_circle_check_opt);

            fragment.getBinding().logoImage.setSelected(false);
        }
    }

    @Override
    public void onAttach(
            Context context
    ) {
        super.onAttach(context);

        if (context instanceof FragmentHost) {
            final FragmentHost fragmentHost = (FragmentHost) context;
            listener = fragmentHost;
        }
    }

    /**
     * Static bridge used by the observer in initData to hand each emitted Resource to
     * renderLoginState.
     */
    public static final void onLoginState(
            LoginFragment fragment,
            Resource<UserDetail> resource
    ) {

        fragment.renderLoginState(resource);
    }

    /**
     * Checks run in order and stop at the first failure with a toast: mobile via isValidMobile,
     * then a blank password, then fewer than 6 or more than 20 characters, then agreement. A
     * 5-character password shows the too-short toast, while 6 to 20 characters pass.
     * loginWithPassword runs only when every check passes, and its result comes back through the
     * observed login result rather than a return value.
     */
    public final void attemptLogin(View view) {
        KeyboardUtils.hideKeyboard(view);
        String account = TextHelper.getTextString(this.getBinding().loginMobileInput);

        String mobile = account;
        if (this.isValidMobile(mobile)) {

            String password = TextHelper.getTextString((this.getBinding()).loginPasswordInput);
            if (TextHelper.isBlank(password)) {
                ToastUtil.show(this, "请输入密码!");
            } else {

                if (password.length() < 6) {
                    ToastUtil.show(this, "密码长度不能少于6位!");
                } else if (password.length() > 20) {
                    ToastUtil.show(this, "密码长度不能超过20位!");
                } else if (!(this.getBinding()).logoImage.isSelected()) {
                    this.shakeLoginForm();
                    ToastUtil.show(this, "请先阅读并同意用户协议!");
                }else{
                    this.getViewModel().loginWithPassword(mobile, password);
                }
            }
        }
    }

    /**
     * LOADING makes the submit button unclickable and shows the loading view, so no further submit
     * can start while it shows. SUCCEED and FAILED both restore clickability and hide the loader.
     * Any other status leaves the UI untouched.
     */
    public final void renderLoginState(Resource<UserDetail> resource) {

        switch (resource.getStatus()) {
            case LOADING:

                (this.getBinding()).loginSubmit.setClickable(false);
                View loadingView = this.getBinding().loginLoading;
                loadingView.setVisibility(View.VISIBLE);
                break;
            case SUCCEED:

                this.getBinding().loginSubmit.setClickable(true);
                loadingView = this.getBinding().loginLoading;
                loadingView.setVisibility(View.GONE);

                // On success the route target is dispatched with the current activity before
                // ActivityStack.finishTo is called with AuthActivity.
                RouteHelper.Companion.getInstance().dispatchJumpTarget(this.requireActivity());
                ActivityStack.getInstance().finishTo(
                        AuthActivity.class
                );

                break;
            case FAILED:

                this.getBinding().loginSubmit.setClickable(true);
                loadingView = this.getBinding().loginLoading;
                loadingView.setVisibility(View.GONE);
                String msg;
                ApiException error = resource.getError();
                // Falls back to a fixed failure text when there is no error or the error carries
                // no message; the assignment inside the condition keeps the server message
                // otherwise.
                if (error == null ||
                        (msg = error.getMsg()) == null
                ) {
                    msg = "登陆失败!";
                }
                ToastUtil.showError(this, msg);
                break;
            default:
                break;
        }
    }
    /**
     * The spring has final position 0, damping ratio 0.05 and stiffness 1500. A ratio that far
     * below 1 is strongly underdamped, so the agreement text, starting 10 px to the left, swings
     * back and forth around its resting place many times before settling.
     */
    public final void shakeLoginForm() {

        SpringForce force = new SpringForce(0.0F).setDampingRatio(0.05F).setStiffness(1500.0F);
        SpringAnimation animation = (new SpringAnimation(
                this.getBinding().userAgreementText, DynamicAnimation.TRANSLATION_X)).setSpring(
                force);
        animation.setStartValue(-10.0F);
        animation.start();
    }

    /**
     * Returns true only for a non-blank string of exactly 11 characters that matches
     * Patterns.PHONE. Each rejection shows its own toast, so a 10-character entry fails on length
     * before the pattern is tried. Callers rely on these toasts and show nothing themselves.
     */
    public final boolean isValidMobile(String mobile) {

        if (TextHelper.isBlank(mobile)) {

            ToastUtil.show(LoginFragment.this, "请输入手机号");
            return false;
        } else if (mobile.length() != 11) {
            ToastUtil.show(this, "请输入完整的手机号");
            return false;
        } else if (!Patterns.PHONE.matcher(mobile).matches()) {

            ToastUtil.show(this, "输入的手机号格式有误");
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void initData() {

        // Only MODE_CUSTOM is enabled, so just the two bracketed titles given as regexes become
        // links, colored with the fixed blue.
        this.getBinding().userAgreementText.addAutoLinkMode(new AutoLinkMode[]{AutoLinkMode.MODE_CUSTOM});
        this.getBinding().userAgreementText.setCustomRegex("《用户服务协议》", "《隐私政策》");
        this.getBinding().userAgreementText.setCustomModeColor(Color.parseColor("#619df8"));

        this.getBinding().userAgreementText.setText(this.getString(
                com.yhjy.app.R.string.register_agreement));
        this.getBinding().userAgreementText.setAutoLinkOnClickListener(
                new AutoLinkOnClickListener() {
                    // The matched link text itself is what gets passed to CommonUtils.openUrl.
                    @Override
                    public void onAutoLinkClick(AutoLinkMode mode, String content) {

                        Context context = LoginFragment.this.requireContext();
                        CommonUtils.openUrl(context, content);
                    }
                }
        );

        // The register prompt gets one custom link colored with the theme accent; its click
        // handler is attached in initView.
        this.getBinding().privacyPolicyText.addAutoLinkMode(new AutoLinkMode[]{
                AutoLinkMode.MODE_CUSTOM});
        this.getBinding().privacyPolicyText.setCustomRegex("去注册");
        this.getBinding().privacyPolicyText.setCustomModeColor(
                ThemeUtils.resolveColor(
                        LoginFragment.this.requireContext(),
                        com.yhjy.app.R.attr.colorAccent
                ));
        this.getBinding().privacyPolicyText.setText(this.getString(
                com.yhjy.app.R.string.login_to_register));


        // Observing with this fragment as owner hands each login Resource to renderLoginState. The
        // Object overload casts the value and returns Unit, as Kotlin function types require.
        ResourceObserver.observe(this.getViewModel().getPasswordLoginResult(), this, new Function1() {
            public Object invoke(Object value) {
                this.invoke((Resource) value);
                return Unit.INSTANCE;
            }

            public final void invoke(Resource it) {
                onLoginState(LoginFragment.this, it);
            }
        });
    }

    /**
     * Sets the root background to -1, which as an ARGB int is opaque white, before wiring the
     * click handlers.
     */
    @Override
    public void initView() {
        (this.getBinding()).getRoot().setBackgroundColor(
                -1);

        this.getBinding().titleText.setOnClickListener(
                (view) -> onRegisterClick(this, view)
        );

        // Both colors are resolved once here and captured by the check-image listener, so every
        // toggle reuses them.
        final int textHint =
                ThemeUtils.resolveColor(this.requireContext(), com.yhjy.app.R.attr.textColorHint);

        final int themeColor=   ThemeUtils.resolveColor(this.requireContext(), com.yhjy.app.R.attr.colorAccent);

        this.getBinding().logoImage.setOnClickListener(
                view -> this.toggleAgreement(this, themeColor, textHint, view)
        );

        // Clicking the register link sends code 2 with an empty bundle to the host; without a host
        // the click is ignored.
        this.getBinding().privacyPolicyText.setAutoLinkOnClickListener(new AutoLinkOnClickListener() {
            @Override
            public void onAutoLinkClick(AutoLinkMode mode,
                                        String content) {

                FragmentHost host = LoginFragment.this.listener;
                if (host != null) {
                        final Bundle bundle = Bundle.EMPTY;
                    host.navigate(2, bundle);
                }
            }
        }
        );

        MaterialButton loginButton = this.getBinding().loginSubmit;
        // mask 1 keeps the default click interval
        ViewExtensionsKt.setDebouncedClickListener(
                loginButton, 0L, (view) -> this.onLoginClick(this, view));
    }

    /**
     * Static entry used by the submit button's listener; it hands the click straight to
     * attemptLogin.
     */
    public static final void onLoginClick(LoginFragment fragment, View it) {

        fragment.attemptLogin(it);
    }

    /**
     * Title clicks send code 3 with an empty bundle to the host and are ignored when no host is
     * attached.
     */
    public static final void onRegisterClick(
            LoginFragment fragment,
            View view
    ) {

        FragmentHost host = fragment.listener;
        if (host != null) {
            Bundle bundle = Bundle.EMPTY;
            host.navigate(3, bundle);
        }
    }

    @Override
    public int getLayoutResId() {
        return com.yhjy.app.R.layout.fragment_login;
    }
}
