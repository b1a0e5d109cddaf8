/*
 * Collects a name and an ID card number, checks them locally, and sends them through a
 * UserViewModel, then shows the request's progress in the UI. initView shows the first switcher
 * child and wires the submit button to submitAuth. initData subscribes handleResult to the view
 * model's result stream, so each LOADING, SUCCEED or FAILED resource shows or hides the loading
 * view. The view model is built lazily on the first getViewModel call, which must be on the main
 * thread. On success the switcher moves to its second child, and the fragment goes back unless its
 * activity is a UserDetailActivity.
 */
package com.gartelix.app.user;

import app.request.Resource;
import app.request.ResourceObserver;
import app.request.ResourceStatus;

import android.os.Looper;
import android.view.View;

import androidx.lifecycle.viewmodel.MutableCreationExtras;

import app.annotations.DisplayName;
import app.errors.ApiException;
import app.ui2.FragmentHost;
import app.ui2.IdCardValidator;
import app.ui2.KeyboardUtils;
import app.ui2.TextHelper;

import com.gartelix.app.databinding.FragmentRealNameAuthBinding;
import com.gartelix.app.user.viewmodel.UserViewModel;
import com.gartelix.component.arch.AndroidViewModelFactory;
import com.gartelix.component.base.BaseFragment;

import app.snackbar.ToastUtil;

import net.ellazo.ResultBody;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import com.gartelix.component.arch.EventHub;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

@DisplayName(name = "实名认证")
public final class RealNameAuthFragment extends BaseFragment<FragmentRealNameAuthBinding> {

    /**
     * Built once per fragment instance, with the fragment passed as lifecycle owner in the
     * creation extras so the factory can scope the view model to it.
     */
    public final Lazy viewModelLazy;
    public FragmentHost listener;

    public RealNameAuthFragment() {
        viewModelLazy = LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                final RealNameAuthFragment fragment = RealNameAuthFragment.this;

                // Throws instead of building the view model off the main thread. Kotlin's lazy
                // keeps no value when its initializer throws, so a later access on the main thread
                // builds it again.
                if (!Intrinsics.areEqual(Thread.currentThread(), Looper.getMainLooper().getThread())) {
                    throw new RuntimeException("create ViewModel must call in mainThread!");
                }

                MutableCreationExtras mCreationExtras = new MutableCreationExtras();
                mCreationExtras.set(AndroidViewModelFactory.getLIFECYCLE_OWNER_KEY(), fragment);
                return new AndroidViewModelFactory(RealNameAuthFragment.this).create(UserViewModel.class, mCreationExtras);
            }
        });
    }

    /**
     * Each handled status first sets the loading view's visibility. Any other status leaves the UI
     * as it is.
     */
    public final void handleResult(Resource<ResultBody<Object>> result) {
        ResourceStatus status = result.getStatus();
        switch (status) {
            case LOADING:
                View loading = getBinding().realNameAuthLoading;
                Intrinsics.checkNotNullExpressionValue(loading, "binding.realNameAuthLoading");
                loading.setVisibility(View.VISIBLE);
                break;
            case SUCCEED:
                View loading2 = getBinding().realNameAuthLoading;
                Intrinsics.checkNotNullExpressionValue(loading2, "binding.realNameAuthLoading");
                loading2.setVisibility(View.GONE);
                // Child 1 of the switcher is the success view. initView resets it to child 0 each
                // time the view is set up.
                getBinding().switcher.setDisplayedChild(1);
                // Publishes event code 8 on the shared hub so other subscribers can react to the
                // completed authentication.
                EventHub.instance.update(8);
                ToastUtil.show(this, "实名认证成功");

                // Inside UserDetailActivity the fragment stays on screen showing the success
                // child. In any other host it navigates back.
                if (!(requireActivity() instanceof UserDetailActivity)) {
                    super.goBack();
                }
                break;
            case FAILED:
                View loading3 = getBinding().realNameAuthLoading;
                Intrinsics.checkNotNullExpressionValue(loading3, "binding.realNameAuthLoading");
                loading3.setVisibility(View.GONE);
                ApiException error = result.getError();
                // The fixed fallback message is used both when there is no error object and when
                // the error carries a null message.
                String msg = error != null ? error.getMsg() : null;
                if (msg == null) {
                    msg = "实名认证失败";
                }
                ToastUtil.show(this, msg);
                break;
            default:
                break;
        }
    }


    /**
     * Checks run in a fixed order and stop at the first failure: blank name, name rejected by
     * isChineseName, blank ID number, then ID number rejected by IdCardValidator. Each failure
     * shows its own toast and sends nothing. For example, a filled name with a blank ID field
     * shows only the third toast. The keyboard is hidden and the request sent only when all four
     * checks pass.
     */
    public final void submitAuth(View view) {
        String name = TextHelper.getTextString(getBinding().realNameAuthInputName);
        Intrinsics.checkNotNullExpressionValue(name, "getEditText(binding.realNameAuthInputName)");
        String idCard = TextHelper.getTextString(getBinding().realNameAuthInputIdCard);
        Intrinsics.checkNotNullExpressionValue(idCard, "getEditText(binding.realNameAuthInputIdCard)");

        if (TextHelper.isBlank(name)) {
            ToastUtil.show(this, "请输入真实姓名");
            return;
        }
        if (!TextHelper.isChineseName(name)) {
            ToastUtil.show(this, "请输入正确的姓名");
            return;
        }
        if (TextHelper.isBlank(idCard)) {
            ToastUtil.show(this, "请输入身份证号码");
            return;
        }
        if (!IdCardValidator.isValid(idCard)) {
            ToastUtil.show(this, "请输入正确的身份证号码");
            return;
        }

        KeyboardUtils.hideKeyboard(view);
        getViewModel().realNameAuth(name, idCard);
    }

    @Override
    public int getLayoutResId() {
        return com.yhjy.app.R.layout.fragment_real_name_auth;
    }

    @Override
    public void initData() {
        // The subscription is bound to this fragment as lifecycle owner. Each emitted Resource
        // passes through dispatchResult to handleResult.
        ResourceObserver.observe(
                getViewModel().getRealNameAuthResult(),
                this,
                new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        Resource result = (Resource) obj;
                        Intrinsics.checkNotNullParameter(result, "");

                        dispatchResult(RealNameAuthFragment.this, result);

                        return Unit.INSTANCE;
                    }
                }
        );
    }

    /**
     * Static bridge called by the observer lambda in initData.
     */
    public static final void dispatchResult(RealNameAuthFragment fragment, Resource resource) {
        fragment.handleResult(resource);
    }

    @Override
    public void initView() {
        getBinding().switcher.setDisplayedChild(0);
        final RealNameAuthFragment fragment = this;
        getBinding().submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                handleSubmitClick(fragment, view);
            }
        });
    }

    /**
     * Click bridge: it throws if the fragment or view is null, otherwise it runs the validation
     * and submission in submitAuth.
     */
    public static final void handleSubmitClick(RealNameAuthFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "");
        Intrinsics.checkNotNullExpressionValue(view, "");
        fragment.submitAuth(view);
    }

    public final UserViewModel getViewModel() {
        return (UserViewModel) viewModelLazy.getValue();
    }

    @Override
    public void onAttach(android.content.Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // If the host context does not implement FragmentHost, listener stays null.
        if (context instanceof FragmentHost) {
            listener = (FragmentHost) context;
        }
    }
}
