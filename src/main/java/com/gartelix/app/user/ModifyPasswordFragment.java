/*
 * Lets a user change their password. submitPasswordChange checks the three input fields and, only
 * when every check passes, hands the old and new passwords to the lazily created UserViewModel.
 * initData subscribes to that view model's result and reacts to the request's states. On LOADING
 * it shows one shared LoadingDialog. On SUCCEED it dismisses the dialog, clears the user database
 * and relaunches the auth route. On FAILED it dismisses the dialog and toasts the error message.
 * The view model lazy must first be read on the main thread.
 */
package com.gartelix.app.user;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

import app.request.Resource;
import app.request.ResourceObserver;

import com.gartelix.app.common.LoadingDialog;
import com.gartelix.app.databinding.FragmentModifyPasswordBinding;
import com.gartelix.app.user.viewmodel.UserViewModel;
import com.gartelix.component.arch.AndroidViewModelFactory;
import com.gartelix.component.base.BaseFragment;
import com.gartelix.platform.data.db.UserDatabase;
import com.gartelix.platform.route.RouteExtensions;
import com.gartelix.platform.route.RouteHelper;
import com.yhjy.app.R;

import app.annotations.DisplayName;

import app.errors.ApiException;

import app.snackbar.ToastUtil;

import net.ellazo.ResultBody;

import app.ui2.KeyboardUtils;
import app.ui2.TextHelper;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

@DisplayName(name = "修改密码")
public final class ModifyPasswordFragment extends BaseFragment<FragmentModifyPasswordBinding> {
    /**
     * Created on first access and reused for every LOADING state, so each show and dismiss acts on
     * the same dialog instance.
     */
    public final Lazy<LoadingDialog> loadingDialog = LazyKt.lazy(() -> new LoadingDialog());
    /**
     * Built once, on the first getViewModel call, with this fragment passed as lifecycle owner
     * through the creation extras; that first call throws unless it runs on the main thread.
     */
    public final Lazy<UserViewModel> viewModel = LazyKt.lazy(() -> {
        if (!Intrinsics.areEqual(Thread.currentThread(), Looper.getMainLooper().getThread())) {
            throw new RuntimeException("create ViewModel must call in mainThread!");
        }
        MutableCreationExtras extras = new MutableCreationExtras();
        extras.set(AndroidViewModelFactory.getLIFECYCLE_OWNER_KEY(), this);
        return new AndroidViewModelFactory(this).create(UserViewModel.class, extras);
    });

    /**
     * Checks run in a fixed order and stop at the first failure with one toast. The order is: old
     * password not blank, new password not blank, new length from 6 to 20 inclusive, confirmation
     * not blank, confirmation equal to new. For example, a 5-character new password stops at the
     * length check, so the confirmation field is never read.
     */
    public final void submitPasswordChange() {
        String oldPassword = TextHelper.getTextString(getBinding().modifyPasswordInputOldPassword);
        Intrinsics.checkNotNullExpressionValue(oldPassword, "getEditText(binding.modi…PasswordInputOldPassword)");
        if (TextHelper.isBlank(oldPassword)) {
            ToastUtil.show(this, "请输入原密码!");
            return;
        }
        String newPassword = TextHelper.getTextString(getBinding().modifyPasswordInputNewPassword);
        Intrinsics.checkNotNullExpressionValue(newPassword, "getEditText(binding.modi…PasswordInputNewPassword)");
        if (TextHelper.isBlank(newPassword)) {
            ToastUtil.show(this, "请输入新密码!");
            return;
        }
        // Length counts Java chars, so 6 and 20 are both accepted, while 21 fails the next check.
        if (newPassword.length() < 6) {
            ToastUtil.show(this, "密码长度不能少于6位!");
            return;
        }
        if (newPassword.length() > 20) {
            ToastUtil.show(this, "密码长度不能超过20位!");
            return;
        }
        String confirmNewPassword = TextHelper.getTextString(getBinding().modifyPasswordInputConfirmPassword);
        Intrinsics.checkNotNullExpressionValue(confirmNewPassword, "getEditText(binding.modi…wordInputConfirmPassword)");
        if (TextHelper.isBlank(confirmNewPassword)) {
            ToastUtil.show(this, "请再次输入新密码!");
            return;
        }
        if (!Intrinsics.areEqual(newPassword, confirmNewPassword)) {
            ToastUtil.show(this, "两次输入密码不一致!");
            return;
        }
        // Reached only when every check passed; the outcome arrives later through the observer
        // registered in initData, not as a return value.
        getViewModel().changePassword(oldPassword, newPassword);
    }

    /**
     * The keyboard is hidden first, whichever way validation then turns out.
     */
    public static final void onConfirmClick(ModifyPasswordFragment this$, View view) {
        Intrinsics.checkNotNullParameter(this$, "this$0");
        KeyboardUtils.hideKeyboard(view);
        this$.submitPasswordChange();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_modify_password;
    }

    @Override
    public void initView() {
        getBinding().submitButton.setOnClickListener((v) -> onConfirmClick(this, v));
    }

    @Override
    public void initData() {
        // Each emitted Resource is dispatched on its status; any status other than the three
        // handled here is ignored.
        ResourceObserver.observe(getViewModel().getResult(), this, (Resource<ResultBody<Object>> it) -> {
            Intrinsics.checkNotNullParameter(it, "it");
            switch (it.getStatus()) {
                case LOADING: {
                    DialogFragment dialog = getLoadingDialog();
                    FragmentManager childFragmentManager = getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                    // The dialog's simple class name is the fragment tag, so a lookup by that tag
                    // finds an earlier instance of this dialog.
                    String tag = dialog.getClass().getSimpleName();
                    Intrinsics.checkNotNullExpressionValue(tag, "this.javaClass.simpleName");
                    // Any exception from removing or showing is printed and swallowed, so a failed
                    // show does not stop the observer.
                    try {
                        // Remove a still visible dialog with the same tag before showing it again
                        Fragment existing = childFragmentManager.findFragmentByTag(tag);
                        if (existing != null && existing.isVisible()) {
                            childFragmentManager.beginTransaction().remove(existing).commitAllowingStateLoss();
                        }
                        dialog.show(childFragmentManager, tag);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case SUCCEED:
                    // The activity is finished and the auth route launched only from the callback
                    // given to clear, not directly after the toast.
                    getLoadingDialog().dismissAllowingStateLoss();
                    ToastUtil.showSuccess(this, "修改密码成功，请使用新密码重新登录!");
                    UserDatabase.Companion.getInstance().clear(() -> {
                        requireActivity().finish();
                        RouteHelper instance = RouteHelper.Companion.getInstance();
                        Context requireContext = requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        RouteExtensions.launch(instance.createAuthRoute(requireContext, 0));
                        return Unit.INSTANCE;
                    });
                    break;
                case FAILED: {
                    getLoadingDialog().dismissAllowingStateLoss();
                    ApiException error = it.getError();
                    String msg;
                    // Falls back to a fixed message when there is no error object or it carries no
                    // message.
                    if (error == null || (msg = error.getMsg()) == null) {
                        msg = "修改密码失败!";
                    }
                    ToastUtil.show(this, msg);
                    break;
                }
                default:
                    break;
            }

            return Unit.INSTANCE;
        });
    }

    public final LoadingDialog getLoadingDialog() {
        return (LoadingDialog)this.loadingDialog.getValue();
    }

    public final UserViewModel getViewModel() {
        return (UserViewModel)this.viewModel.getValue();
    }
}
