/*
 * Runs a withdrawal screen. It prefills identity and payee fields from the stored user, checks the
 * entered values on the device, and submits them through the view model. initData registers two
 * observers. One listens to the view model's withdraw result and drives handleWithdrawState; the
 * other listens to the user LiveData and fills the fields and the balance. initView sets up back
 * handling and the two debounced buttons. A successful result posts a wallet_refresh fragment
 * result to the parent manager and then leaves the screen.
 */
package com.gartelix.app.wallet;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

import app.annotations.DisplayName;
import app.home.UserDetail;
import app.errors.ApiException;
import app.ui2.DecimalInputFilter;
import app.request.Resource;
import app.request.ResourceObserver;
import app.request.ResourceStatus;
import net.ellazo.ResultBody;
import app.snackbar.ToastUtil;
import app.ui2.NumberParser;
import app.ui2.TextHelper;
import app.ui2.ViewExtensionsKt;

import com.gartelix.app.databinding.FragmentWalletWithdrawalBinding;
import com.gartelix.app.wallet.viewmodel.WalletViewModel;
import com.gartelix.component.arch.AndroidViewModelFactory;
import com.gartelix.component.base.BaseFragment;
import com.gartelix.platform.data.db.UserDatabase;
import com.gartelix.platform.route.RouteHelper;
import com.gartelix.platform.route.RouteLauncher;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.yhjy.app.R;

import java.math.RoundingMode;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

@DisplayName(name = "提现")
public final class WalletWithdrawalFragment extends BaseFragment<FragmentWalletWithdrawalBinding> {

    /**
     * The view model is built on the first getViewModel call, and Kotlin's lazy returns that same
     * instance on every later call. Building it off the main thread throws. This fragment is given
     * to the factory under the lifecycle-owner key.
     */
    public final Lazy viewModel$delegate = LazyKt.lazy(() -> {
        if (!Intrinsics.areEqual(Thread.currentThread(), Looper.getMainLooper().getThread())) {
            throw new RuntimeException("create ViewModel must call in mainThread!");
        }
        MutableCreationExtras extras = new MutableCreationExtras();
        extras.set(AndroidViewModelFactory.getLIFECYCLE_OWNER_KEY(), this);
        return new AndroidViewModelFactory(this).create(WalletViewModel.class, extras);
    });

    public final WalletViewModel getViewModel() {
        return (WalletViewModel) viewModel$delegate.getValue();
    }

    @Override
    public void initData() {
        // Every Resource emitted by the withdraw result goes to handleWithdrawState. Returning
        // Unit satisfies the Kotlin function type that ResourceObserver expects.
        Function1<Resource<ResultBody<Object>>, Unit> withdrawObserver = resource -> {
            handleWithdrawState(resource);
            return Unit.INSTANCE;
        };
        ResourceObserver.observe(getViewModel().getWithdrawResult(), this, withdrawObserver);

        getBinding().walletWithdrawalDescribe.setText(getDescribeText());
        // setFilters replaces the whole filter array, so any filters declared in the layout are
        // dropped and only this DecimalInputFilter stays.
        getBinding().walletWithdrawalAmountEdit.setFilters(new DecimalInputFilter[]{new DecimalInputFilter(2)});

        LiveData userLiveData = UserDatabase.Companion.getInstance().getUserLiveData();
        Function1<UserDetail, Unit> userObserver = user -> {
            // A null user changes nothing, and the fields keep their current text. Identity fields
            // are filled only when the identity is verified, and payee fields only when settlement
            // is verified.
            if (user != null) {
                if (user.isIdentityVerified()) {
                    getBinding().walletWithdrawalRealName.setText(user.getRealName());
                    getBinding().walletWithdrawalIdCard.setText(user.getIdCard());
                }
                if (user.isSettleVerified()) {
                    // select the prefilled text once the view has laid it out
                    getBinding().walletWithdrawalPayNameEdit.setText(user.getSettleRealName());
                    // Selecting the range from 0 to the length selects the whole prefilled value,
                    // so the first keystroke replaces it instead of appending to it.
                    getBinding().walletWithdrawalPayNameEdit.postDelayed(
                            () -> getBinding().walletWithdrawalPayNameEdit
                                    .setSelection(0, user.getSettleRealName().length()), 200L);
                    getBinding().walletWithdrawalPayAccountEdit.setText(user.getSettleAccount());
                    getBinding().walletWithdrawalPayAccountEdit.postDelayed(
                            () -> getBinding().walletWithdrawalPayAccountEdit
                                    .setSelection(0, user.getSettleAccount().length()), 200L);
                }
                // RoundingMode.DOWN truncates instead of rounding. A profit of 12345.678 is shown
                // with the digits 12345.67, not 12345.68, so the displayed balance never exceeds
                // the stored figure.
                String balanceText = NumberParser.formatWithGrouping(NumberParser.parseNumber(user.getUserProfit()), 2, RoundingMode.DOWN);
                MaterialTextView balanceView = getBinding().walletWithdrawalBalance;
                Intrinsics.checkNotNullExpressionValue(balanceView, "binding.walletWithdrawalBalance");
                ViewExtensionsKt.setAmountText(balanceView, balanceText);
            }
            return Unit.INSTANCE;
        };
        // With this fragment as the lifecycle owner, every later change to the stored user runs
        // this again and may overwrite what the user has typed into the payee fields.
        userLiveData.observe(this, new FunctionObserver(userObserver));
    }

    @Override
    public void initView() {
        // Back presses go through BaseFragment's goBack, the same path the success case uses.
        setOnHandleBackPressed(() -> {
            super.goBack();
            return Unit.INSTANCE;
        });

        MaterialTextView allButton = getBinding().walletWithdrawalAll;
        Intrinsics.checkNotNullExpressionValue(allButton, "binding.walletWithdrawalAll");
        // fill in the whole balance and put the cursor at its end
        ViewExtensionsKt.setDebouncedClickListener(allButton, 0L, view -> {
            // The text comes from getUserBalance, the same value submitWithdrawal compares
            // against, not from the formatted userProfit shown in the balance view.
            String balance = UserDatabase.Companion.getInstance().getUserBalance();
            getBinding().walletWithdrawalAmountEdit.setText(balance);
            getBinding().walletWithdrawalAmountEdit.postDelayed(
                    () -> getBinding().walletWithdrawalAmountEdit
                            .setSelection(balance.length()), 200L);
        });

        MaterialButton nowButton = getBinding().walletWithdrawalNow;
        Intrinsics.checkNotNullExpressionValue(nowButton, "binding.walletWithdrawalNow");
        ViewExtensionsKt.setDebouncedClickListener(nowButton, 0L, view -> submitWithdrawal());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_wallet_withdrawal;
    }

    /**
     * Blank input is replaced by "0.00" before parsing. The result is then zero, and
     * submitWithdrawal reports a missing amount instead of trying to parse empty text.
     */
    public final Number getWithdrawalAmount() {
        String amountText = TextHelper.getTextString(getBinding().walletWithdrawalAmountEdit);
        Intrinsics.checkNotNullExpressionValue(amountText, "getEditText(binding.walletWithdrawalAmountEdit)");
        return NumberParser.parseNumber(TextHelper.isNotBlank(amountText) ? amountText : "0.00");
    }

    /**
     * The checks run in a fixed order: login, payee name, payee account, password, then the amount
     * rules and the balance. The first check that fails shows its toast and returns, so each tap
     * shows at most one message and sends a request only when every check passes.
     */
    public final void submitWithdrawal() {
        UserDatabase.Companion companion = UserDatabase.Companion;
        UserDetail user = companion.getInstance().getUser();
        if (user == null || !user.hasToken()) {
            // not logged in: open the login route instead
            RouteHelper routeHelper = RouteHelper.Companion.getInstance();
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            // The return after opening the auth route means no request is ever built without a
            // token.
            RouteLauncher.launchDefaults(RouteHelper.createAuthRouteDefaults(routeHelper, context, 0, 2, null), null, 1, null);
            return;
        }
        String payName = TextHelper.getTextString(getBinding().walletWithdrawalPayNameEdit);
        Intrinsics.checkNotNullExpressionValue(payName, "getEditText(binding.walletWithdrawalPayNameEdit)");
        if (!TextHelper.isNotBlank(payName)) {
            ToastUtil.show(this, "请输入支付宝姓名!");
            return;
        }
        String payAccount = TextHelper.getTextString(getBinding().walletWithdrawalPayAccountEdit);
        Intrinsics.checkNotNullExpressionValue(payAccount, "getEditText(binding.wall…WithdrawalPayAccountEdit)");
        if (!TextHelper.isNotBlank(payAccount)) {
            ToastUtil.show(this, "请输入支付宝账号!");
            return;
        }
        String password = TextHelper.getTextString(getBinding().walletWithdrawalPasswordEdit);
        Intrinsics.checkNotNullExpressionValue(password, "getEditText(binding.walletWithdrawalPasswordEdit)");
        if (!TextHelper.isNotBlank(password)) {
            ToastUtil.show(this, "请输入登录密码!");
            return;
        }
        double doubleValue = getWithdrawalAmount().doubleValue();
        if (doubleValue <= 0.0d) {
            ToastUtil.show(this, "请输入提现金额!");
            return;
        }
        // Amounts from 10 to 10000 inclusive pass the range checks. For example, 9.99 stops here,
        // 10000 passes, and 10000.01 stops at the next check.
        if (doubleValue < 10.0d) {
            ToastUtil.show(this, "最小提现额度不能低于10元!");
            return;
        }
        if (doubleValue > 10000.0d) {
            ToastUtil.show(this, "每日累计提现金额不能高于10000元!");
            return;
        }
        // The balance is parsed again at submit time, not taken from the view. With a balance of
        // 50 and an amount of 60, the range checks pass but this shows the toast and sends
        // nothing.
        if (doubleValue > NumberParser.parseNumber(companion.getInstance().getUserBalance()).doubleValue()) {
            ToastUtil.show(this, "输入金额大于余额，请重新输入!");
        } else {
            // The real name and ID card come from the stored user, not from the text views. The
            // payee fields and the password come from the inputs, and the amount is sent as a
            // double.
            getViewModel().withdraw(user.getRealName(), user.getIdCard(), payName, payAccount, password, doubleValue);
        }
    }

    /**
     * Joins the resource array with a newline between entries and none after the last one. For
     * example, ["a","b","c"] becomes "a\nb\nc", and an empty array yields an empty string.
     */
    public final String getDescribeText() {
        String[] stringArray = getResources().getStringArray(R.array.wallet_withdrawal_describe);
        Intrinsics.checkNotNullExpressionValue(stringArray, "resources.getStringArray…llet_withdrawal_describe)");
        StringBuilder builder = new StringBuilder();
        int index = 0;
        for (String line : stringArray) {
            int next = index + 1;
            builder.append(line);
            if (index != stringArray.length - 1) {
                builder.append("\n");
            }
            index = next;
        }
        String describe = builder.toString();
        Intrinsics.checkNotNullExpressionValue(describe, "StringBuilder().apply(builderAction).toString()");
        return describe;
    }

    /**
     * LOADING shows the loading overlay, and both SUCCEED and FAILED hide it before showing a
     * toast.
     */
    public final void handleWithdrawState(Resource<ResultBody<Object>> resource) {
        ResourceStatus status = resource.getStatus();
        switch (status) {
            case LOADING: {
                View loadingView = getBinding().walletWithdrawalLoading;
                Intrinsics.checkNotNullExpressionValue(loadingView, "binding.walletWithdrawalLoading");
                loadingView.setVisibility(View.VISIBLE);
                break;
            }
            case SUCCEED: {
                String message = "提现失败!";
                View loadingView = getBinding().walletWithdrawalLoading;
                Intrinsics.checkNotNullExpressionValue(loadingView, "binding.walletWithdrawalLoading");
                loadingView.setVisibility(View.GONE);
                // When the body or its msg is null, the toast shows the default text set above.
                ResultBody<Object> data = resource.getData();
                if (data != null) {
                    String msg = data.getMsg();
                    if (msg != null) {
                        message = msg;
                    }
                }
                ToastUtil.show(this, message);
                // Posting under wallet_refresh before goBack lets a listener registered on the
                // parent fragment manager under that key react. Bundle.EMPTY carries no data.
                getParentFragmentManager().setFragmentResult("wallet_refresh", Bundle.EMPTY);
                super.goBack();
                break;
            }
            case FAILED: {
                String fallback = "提现失败!";
                View loadingView = getBinding().walletWithdrawalLoading;
                Intrinsics.checkNotNullExpressionValue(loadingView, "binding.walletWithdrawalLoading");
                loadingView.setVisibility(View.GONE);
                ApiException apiException = resource.getError();
                String msg;
                // A null error or a null msg becomes an empty string. The blank check below then
                // uses the fallback, and it does the same for a whitespace-only server message.
                if (apiException == null || (msg = apiException.getMsg()) == null) {
                    msg = "";
                }
                ToastUtil.show(this, TextHelper.isNotBlank(msg) ? msg : fallback);
                break;
            }
            // Any other status is ignored, so the overlay keeps whatever visibility it had.
            default:
                break;
        }
    }
}
