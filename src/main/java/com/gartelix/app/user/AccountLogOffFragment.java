/*
 * Builds the user view model lazily on the main thread and shows the stored mobile number masked.
 * A debounced tap checks the password field before handing it to the repository's setPassword
 * call. Each Resource that call reports goes to renderState. renderState locks the button and
 * shows the loading view while LOADING, and unlocks them again on SUCCEED or FAILED. On success
 * the local user database is cleared, and the activity finishes only from the clear callback, so
 * the page stays open until clearing has run.
 */
package com.gartelix.app.user;

import android.os.Looper;
import android.view.View;

import androidx.lifecycle.viewmodel.MutableCreationExtras;

import com.gartelix.app.databinding.FragmentAccountLogOffBinding;
import com.gartelix.app.user.viewmodel.UserViewModel;
import com.gartelix.component.arch.AndroidViewModelFactory;
import com.gartelix.component.base.BaseFragment;
import com.gartelix.platform.data.db.UserDatabase;
import com.yhjy.app.R;

import app.annotations.DisplayName;
import app.errors.ApiException;
import app.request.Resource;
import app.snackbar.ToastUtil;
import app.ui2.KeyboardUtils;
import app.ui2.TextHelper;
import app.ui2.ViewExtensionsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import net.ellazo.ResultBody;

/**
 * Log-off page (user detail page 18): shows the account, asks for the login password and sends the
 * log-off request (apiuser_withdraw). Once the server accepts, the stored user is cleared and the
 * page closes.
 */
@DisplayName(name = "注销账号")
public final class AccountLogOffFragment extends BaseFragment<FragmentAccountLogOffBinding> {

    /**
     * Created on the first getViewModel call, not at construction. The factory gets this fragment
     * as lifecycle owner through the creation extras. Building it from any thread but the main one
     * throws instead of creating the model.
     */
    public final Lazy<UserViewModel> viewModel = LazyKt.lazy(() -> {
        if (!Intrinsics.areEqual(Thread.currentThread(), Looper.getMainLooper().getThread())) {
            throw new RuntimeException("create ViewModel must call in mainThread!");
        }
        MutableCreationExtras extras = new MutableCreationExtras();
        extras.set(AndroidViewModelFactory.getLIFECYCLE_OWNER_KEY(), this);
        return new AndroidViewModelFactory(this).create(UserViewModel.class, extras);
    });

    public final UserViewModel getViewModel() {
        return viewModel.getValue();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_account_log_off;
    }

    @Override
    public void initView() {
        ViewExtensionsKt.setDebouncedClickListener(getBinding().logOffButton, 0L, view -> submitLogOff(view));
    }

    @Override
    public void initData() {
        // Passes the stored mobile number through TextHelper.maskMiddleShort, so the label holds
        // the masked form only.
        getBinding().accountEditLabel.setText(TextHelper.maskMiddleShort(UserDatabase.Companion.getInstance().getMobile()));
    }

    /**
     * Hides the keyboard first. When the password is blank it stops with a toast, so no request
     * goes out for an empty field.
     */
    public final void submitLogOff(View view) {
        KeyboardUtils.hideKeyboard(view);
        String password = TextHelper.getTextString(getBinding().passwordEdit);
        if (TextHelper.isBlank(password)) {
            ToastUtil.show(this, "请输入登录密码!");
            return;
        }
        // Passes the view lifecycle owner along with the password. Every Resource the call reports
        // is handed to renderState on this fragment.
        getViewModel().repository.setPassword(getViewLifecycleOwner(), password, resource -> {
            renderState(resource);
            return Unit.INSTANCE;
        });
    }

    /**
     * Only LOADING, SUCCEED and FAILED change the page; any other status is ignored. The button
     * stays unclickable from LOADING until the next result, so a second submit cannot start while
     * one is pending.
     */
    public final void renderState(Resource<ResultBody<Object>> resource) {
        switch (resource.getStatus()) {
            case LOADING:
                getBinding().logOffButton.setClickable(false);
                getBinding().loadingView.setVisibility(View.VISIBLE);
                break;
            case SUCCEED: {
                getBinding().logOffButton.setClickable(true);
                getBinding().loadingView.setVisibility(View.GONE);
                ResultBody<Object> body = resource.getData();
                String msg = body != null ? body.getMsg() : null;
                // Prefers the server's message. A null body, a null msg or a blank msg falls back
                // to the fixed success text.
                ToastUtil.showSuccess(this, TextHelper.isBlank(msg) ? "账号已注销" : msg);
                // The account no longer exists, so the local login is dropped with it.
                UserDatabase.Companion.getInstance().clear(() -> {
                    requireActivity().finish();
                    return Unit.INSTANCE;
                });
                break;
            }
            case FAILED: {
                getBinding().logOffButton.setClickable(true);
                getBinding().loadingView.setVisibility(View.GONE);
                ApiException error = resource.getError();
                String msg;
                // Falls back to the fixed failure text when there is no error or the error has no
                // message. An empty message is shown as it is.
                if (error == null || (msg = error.getMsg()) == null) {
                    msg = "注销失败!";
                }
                ToastUtil.show(this, msg);
                break;
            }
            default:
                break;
        }
    }
}
