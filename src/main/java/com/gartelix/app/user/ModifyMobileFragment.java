/*
 * Lets the user confirm the currently stored mobile number with a password and an SMS code before
 * binding a new one. The stored number is read once when the view is built, shown in the input,
 * and captured by both button handlers. One handler asks the shared UserViewModel to send a code;
 * the other validates the password and code, then asks the view model to change the binding. Two
 * observers registered in initData route each request's LOADING, SUCCEED and FAILED states to
 * handlers that show or dismiss one lazily created loading dialog and report messages in a
 * snackbar. A successful send starts a 60-second countdown on the code button, and a successful
 * change asks the attached FragmentHost to navigate.
 */
package com.gartelix.app.user;

import app.request.Resource;
import app.request.ResourceObserver;
import app.request.ResourceStatus;
import app.annotations.DisplayName;
import app.errors.ApiException;
import app.snackbar.ToastUtil;
import app.ui2.FragmentHost;
import app.ui2.TextHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import net.ellazo.ResultBody;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

import com.gartelix.app.common.LoadingDialog;
import com.gartelix.app.databinding.FragmentModifyMobileBinding;
import com.gartelix.app.user.viewmodel.UserViewModel;
import com.gartelix.component.arch.AndroidViewModelFactory;
import com.gartelix.component.base.BaseFragment;
import com.gartelix.component.countdown.LifecycleCountDownTimer;
import com.gartelix.platform.data.db.UserDatabase;

import java.util.Arrays;

/**
 * 原手机号验证
 */
@DisplayName(name = "原手机号验证")
public final class ModifyMobileFragment extends BaseFragment<FragmentModifyMobileBinding> {

    /**
     * Created on first use and then reused, so both request handlers show and dismiss the same
     * LoadingDialog instance.
     */
    public final Lazy<LoadingDialog> loadingDialog = LazyKt.lazy(LoadingDialogProvider.INSTANCE);
    /**
     * Set in onAttach only when the host context implements FragmentHost and stays null otherwise.
     * When it is null, a successful change only dismisses the dialog.
     */
    public FragmentHost listener;
    /**
     * Built on first access. The factory receives this fragment both as its constructor argument
     * and as the lifecycle owner in the creation extras.
     */
    public final Lazy<UserViewModel> viewModel = LazyKt.lazy(new Function0<UserViewModel>() {
        @Override
        public final UserViewModel invoke() {
            ModifyMobileFragment fragment = ModifyMobileFragment.this;
            // If the first access happens off the main thread, this throws a RuntimeException
            // instead of creating the ViewModel.
            if (!Intrinsics.areEqual(Thread.currentThread(), Looper.getMainLooper().getThread())) {
                throw new RuntimeException("create ViewModel must call in mainThread!");
            }
            MutableCreationExtras extras = new MutableCreationExtras();
            extras.set(AndroidViewModelFactory.getLIFECYCLE_OWNER_KEY(), fragment);
            return new AndroidViewModelFactory(ModifyMobileFragment.this).create(UserViewModel.class, extras);
        }
    });

    public ModifyMobileFragment() {
        super();
    }

    @Override
    public void initData() {
        // Each emission of the send-code result is forwarded to handleSendCodeResult through the
        // static dispatcher, with this fragment as the observing lifecycle owner.
        ResourceObserver.observe(getViewModel().getSendCodeResult(), this, new Function1<Resource<ResultBody<Object>>, Unit>() {
            @Override
            public Unit invoke(Resource<ResultBody<Object>> it) {
                Intrinsics.checkNotNullParameter(it, "it");
                ModifyMobileFragment.dispatchSendCodeResult(ModifyMobileFragment.this, it);
                return Unit.INSTANCE;
            }
        });
        // Same wiring for the change-binding result, which goes to handleChangeResult.
        ResourceObserver.observe(getViewModel().getChangeBindingMobileResult(), this, new Function1<Resource<ResultBody<Object>>, Unit>() {
            @Override
            public Unit invoke(Resource<ResultBody<Object>> it) {
                Intrinsics.checkNotNullParameter(it, "it");
                ModifyMobileFragment.dispatchChangeResult(ModifyMobileFragment.this, it);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Static bridges that the observer callbacks use to reach the instance handlers.
     */
    public static final void dispatchChangeResult(ModifyMobileFragment fragment, Resource resource) {
        fragment.handleChangeResult(resource);
    }

    public static final void dispatchSendCodeResult(ModifyMobileFragment fragment, Resource resource) {
        fragment.handleSendCodeResult(resource);
    }

    @Override
    public int getLayoutResId() {
        return com.yhjy.app.R.layout.fragment_modify_mobile;
    }

    @Override
    public void initView() {
        // Read once here, so later changes to the stored number are not seen by the click
        // handlers, which keep this captured value.
        String mobile = UserDatabase.Companion.getInstance().getMobile();
        getBinding().mobileInput.setText(mobile);
        getBinding().getSecurityCodeButton.setOnClickListener((view) -> {
            onSendCodeClick(ModifyMobileFragment.this, mobile, view);
        });
        getBinding().submitButton.setOnClickListener((view) -> {
            onConfirmMobileClick(ModifyMobileFragment.this, mobile, view);
        });
    }

    /**
     * Requests a code for the stored number, tagged with the fixed purpose string "bindingmobile".
     * No local check is made before sending.
     */
    public static final void onSendCodeClick(ModifyMobileFragment modifyMobileFragment, String mobile, View it) {
        Intrinsics.checkNotNullParameter(modifyMobileFragment, "modifyMobileFragment");
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        modifyMobileFragment.getViewModel().sendSecurityCode(mobile, "bindingmobile");
    }

    /**
     * Validates in order and stops at the first failure with a snackbar: blank password, password
     * shorter than 6 or longer than 20 characters, then blank code. For example, a 5-character
     * password is rejected, lengths 6 through 20 pass, and 21 is rejected. Only when every check
     * passes is changeBindingMobile called with the stored number, the password and the code.
     */
    public static final void onConfirmMobileClick(ModifyMobileFragment modifyMobileFragment, String mobile, View it) {
        Intrinsics.checkNotNullParameter(modifyMobileFragment, "modifyMobileFragment");
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        String password = TextHelper.getTextString(modifyMobileFragment.getBinding().modifyMobilePasswordInput);
        Intrinsics.checkNotNullExpressionValue(password, "getEditText(binding.modifyMobilePasswordInput)");
        if (TextHelper.isBlank(password)) {
            ToastUtil.showFragmentSnackBar(modifyMobileFragment, "请输入密码!");
        } else if (password.length() < 6) {
            ToastUtil.showFragmentSnackBar(modifyMobileFragment, "密码长度不能少于6位!");
        } else if (password.length() > 20) {
            ToastUtil.showFragmentSnackBar(modifyMobileFragment, "密码长度不能超过20位!");
        } else {
            // The code field is read only after the password passes, so a bad password is reported
            // even when the code is also empty.
            String securityCode = TextHelper.getTextString(modifyMobileFragment.getBinding().modifyMobileSecurityCodeInput);
            Intrinsics.checkNotNullExpressionValue(securityCode, "getEditText(binding.modifyMobileSecurityCodeInput)");
            if (TextHelper.isBlank(securityCode)) {
                ToastUtil.showFragmentSnackBar(modifyMobileFragment, "请输入验证码!");
            } else {
                modifyMobileFragment.getViewModel().changeBindingMobile(mobile, password, securityCode);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        if (context instanceof FragmentHost) {
            this.listener = (FragmentHost)context;
        }
    }

    /**
     * Handles the send-code flow. LOADING shows the loading dialog; SUCCEED and FAILED dismiss it
     * and show the server message or a fallback. Only SUCCEED starts the resend countdown, and
     * other states are ignored.
     */
    public final void handleSendCodeResult(Resource<ResultBody<Object>> resource) {
        ResourceStatus status = resource.getState();
        switch(status) {
            case LOADING:
                DialogFragment dialog = getLoadingDialog();
                FragmentManager fragmentManager = getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
                // The tag is the dialog's simple class name, so a dialog still visible under that
                // tag is removed before the dialog is shown again.
                String tag = dialog.getClass().getSimpleName();
                Intrinsics.checkNotNullExpressionValue(tag, "this.javaClass.simpleName");

                try {
                    Fragment it = fragmentManager.findFragmentByTag(tag);
                    if (it != null && it.isVisible()) {
                        fragmentManager.beginTransaction().remove(it).commitAllowingStateLoss();
                    }

                    dialog.show(fragmentManager, tag);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case SUCCEED:
                ResultBody<Object> result = resource.getResult();
                // Prefers the message returned in the result body and falls back to a fixed
                // success text when the body or its message is null.
                String msg = null;
                if (result != null) {
                    msg = result.getMsg();
                }

                if (msg == null) {
                    msg = "验证码发送成功!";
                }

                ToastUtil.showFragmentSnackBar(this, msg);
                getLoadingDialog().dismissAllowingStateLoss();
                // The countdown starts only after a successful send, and it is what makes the
                // button unclickable during the wait.
                startCountDown();
                break;
            case FAILED:
                // Uses the exception's message when there is one, otherwise a fixed failure text.
                ApiException error = resource.getThrowable();
                msg = null;
                if (error != null) {
                    msg = error.getMsg();
                }

                if (msg == null) {
                    msg = "验证码发送失败!";
                }

                ToastUtil.showFragmentSnackBar(this, msg);
                getLoadingDialog().dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }

    /**
     * Handles the change-binding flow and shares the LOADING dialog logic with the send-code
     * handler. SUCCEED dismisses the dialog and navigates through the host with an empty bundle.
     * FAILED shows the error message or the fixed fallback text and dismisses the dialog.
     */
    public final void handleChangeResult(Resource<ResultBody<Object>> resource) {
        ResourceStatus status = resource.getState();
        switch(status) {
            case LOADING:
                DialogFragment dialog = getLoadingDialog();
                FragmentManager it = getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(it, "childFragmentManager");
                String tag = dialog.getClass().getSimpleName();
                Intrinsics.checkNotNullExpressionValue(tag, "this.javaClass.simpleName");

                try {
                    Fragment existing = it.findFragmentByTag(tag);
                    if (existing != null && existing.isVisible()) {
                        it.beginTransaction().remove(existing).commitAllowingStateLoss();
                    }

                    dialog.show(it, tag);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case SUCCEED:
                getLoadingDialog().dismissAllowingStateLoss();
                // No navigation happens when onAttach found no FragmentHost.
                FragmentHost host = this.listener;
                if (host != null) {
                    Bundle bundle = Bundle.EMPTY;
                    Intrinsics.checkNotNullExpressionValue(bundle, "EMPTY");
                    host.navigate(13, bundle);
                }
                break;
            case FAILED:
                ApiException error = resource.getThrowable();
                String msg = null;
                if (error != null) {
                    msg = error.getMsg();
                }

                // This fallback is the same failure text that the send-code handler uses.
                if (msg == null) {
                    msg = "验证码发送失败!";
                }

                ToastUtil.showFragmentSnackBar(this, msg);
                getLoadingDialog().dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }

    /**
     * Both getters unwrap their lazy holders, so the first call creates the instance.
     */
    public final LoadingDialog getLoadingDialog() {
        return (LoadingDialog)this.loadingDialog.getValue();
    }

    public final UserViewModel getViewModel() {
        return (UserViewModel)this.viewModel.getValue();
    }

    /**
     * Starts a 60000 ms lifecycle-bound timer after each successful send. Each tick shows the
     * remaining whole seconds and keeps the button unclickable; when the timer finishes, the
     * resend text and clickability are restored.
     */
    public final void startCountDown() {
        (new LifecycleCountDownTimer(this, 60000L)).setOnTickListener((Function1)(new Function1<Long, Unit>() {
            @Override
            public Unit invoke(Long it) {
                this.updateCountDownText(it);
                return Unit.INSTANCE;
            }

            public final void updateCountDownText(long millis) {
                // Skips the update once the button is detached from its window, so a tick that
                // arrives after the view is gone changes nothing.
                if (((FragmentModifyMobileBinding)ModifyMobileFragment.this.getBinding()).getSecurityCodeButton.isAttachedToWindow()) {
                    TextView button = ((FragmentModifyMobileBinding)ModifyMobileFragment.this.getBinding()).getSecurityCodeButton;
                    StringCompanionObject companion = StringCompanionObject.INSTANCE;
                    // Integer division truncates, so 42500 ms remaining becomes 42 and is shown as
                    // "42s".
                    Object[] args = new Object[]{millis / 1000};
                    String text = String.format("%ss", Arrays.copyOf(args, args.length));
                    Intrinsics.checkNotNullExpressionValue(text, "format(format, *args)");
                    button.setText(text);
                    ((FragmentModifyMobileBinding)ModifyMobileFragment.this.getBinding()).getSecurityCodeButton.setClickable(false);
                }

            }
        })).setOnFinishListener((Function0)(new Function0() {
            @Override
            public Object invoke() {
                this.resetSendCodeText();
                return Unit.INSTANCE;
            }

            public final void resetSendCodeText() {
                // Same detached-view guard as the tick handler.
                if (((FragmentModifyMobileBinding)ModifyMobileFragment.this.getBinding()).getSecurityCodeButton.isAttachedToWindow()) {
                    ((FragmentModifyMobileBinding)ModifyMobileFragment.this.getBinding()).getSecurityCodeButton.setText("重新获取");
                    ((FragmentModifyMobileBinding)ModifyMobileFragment.this.getBinding()).getSecurityCodeButton.setClickable(true);
                }

            }
        })).start();
    }

}
