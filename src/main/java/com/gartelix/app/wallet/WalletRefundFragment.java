/*
 * Screen for withdrawing the coin balance to a payee account. A user observer prefills the
 * verified identity and settlement fields and shows the balance, and a button can fill the amount
 * field with the whole stored balance. refund checks login first, then the payee name, account,
 * password and amount in that order, stopping at the first failure with a toast. Only when all
 * checks pass does it ask the view model to submit. The submit result, observed in initData,
 * drives the loading view and a toast; on success it also posts a "wallet_refresh" fragment result
 * and leaves the screen.
 */
package com.gartelix.app.wallet;

import app.request.Resource;
import app.request.ResourceObserver;
import app.request.ResourceStatus;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.text.InputFilter;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

import com.gartelix.app.databinding.FragmentWalletRefundBinding;
import com.gartelix.app.wallet.viewmodel.WalletViewModel;
import com.gartelix.component.arch.AndroidViewModelFactory;
import com.gartelix.component.base.BaseFragment;
import com.gartelix.platform.data.db.UserDatabase;
import com.gartelix.platform.route.RouteHelper;
import com.gartelix.platform.route.RouteLauncher;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.snackbar.ToastUtil;

import net.ellazo.ResultBody;

import app.errors.ApiException;

import app.ui2.DecimalInputFilter;

import java.math.RoundingMode;

import app.ui2.NumberParser;
import app.ui2.TextHelper;
import app.ui2.ViewExtensionsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.home.UserDetail;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import app.annotations.DisplayName;

@DisplayName(name = "")
public final class WalletRefundFragment extends BaseFragment<FragmentWalletRefundBinding> {
    /**
     * Lazily created WalletViewModel, shared by refund and the result observer; it is created on
     * the first getViewModel call.
     */
    public final Lazy viewModelDelegate;

    public WalletRefundFragment() {
        final class ViewModelInitializer extends Lambda<WalletViewModel> implements Function0<WalletViewModel> {
            @Override
            public final WalletViewModel invoke() {
                WalletRefundFragment fragment = WalletRefundFragment.this;
                // Throws RuntimeException when first reached off the main thread.
                if (!Intrinsics.areEqual(Thread.currentThread(), Looper.getMainLooper().getThread())) {
                    throw new RuntimeException("create ViewModel must call in mainThread!");
                }
                MutableCreationExtras extras = new MutableCreationExtras();
                extras.set(AndroidViewModelFactory.getLIFECYCLE_OWNER_KEY(), fragment);
                return new AndroidViewModelFactory(WalletRefundFragment.this).create(WalletViewModel.class, extras);
            }

            public ViewModelInitializer() {
                super(0);
            }
        }
        viewModelDelegate = LazyKt.lazy(new ViewModelInitializer());
    }

    public static final void onRefundAllClick(WalletRefundFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "");
        // Uses the stored game-coin balance string as is; refund checks the amount against this
        // same value.
        String balance = UserDatabase.Companion.getInstance().getGameCoinBalance();
        fragment.getBinding().walletRefundAmountEdit.setText(balance);
        // After 200 ms, moves the cursor to the end of the filled text; the length comes from the
        // balance string, not from the field.
        fragment.getBinding().walletRefundAmountEdit.postDelayed(() -> moveAmountCursor(fragment, balance), 200L);
    }

    public final void refund() {
        UserDatabase.Companion companion = UserDatabase.Companion;
        UserDetail user = companion.getInstance().getUser();
        // A missing user, or one without a token, skips all checks and goes to the login route at
        // the end.
        if (user != null && user.hasToken()) {
            String payName = TextHelper.getTextString(getBinding().walletRefundPayNameEdit);
            Intrinsics.checkNotNullExpressionValue(payName, "getEditText(binding.walletRefundPayNameEdit)");
            // Text is read through TextHelper; a blank value stops here, before the account or
            // password is read.
            if (!TextHelper.isNotBlank(payName)) {
                ToastUtil.show(this, "");
                return;
            }
            String payAccount = TextHelper.getTextString(getBinding().walletRefundPayAccountEdit);
            Intrinsics.checkNotNullExpressionValue(payAccount, "getEditText(binding.walletRefundPayAccountEdit)");
            if (!TextHelper.isNotBlank(payAccount)) {
                ToastUtil.show(this, "");
                return;
            }
            String password = TextHelper.getTextString(getBinding().walletRefundPasswordEdit);
            Intrinsics.checkNotNullExpressionValue(password, "getEditText(binding.walletRefundPasswordEdit)");
            if (!TextHelper.isNotBlank(password)) {
                ToastUtil.show(this, "");
                return;
            }
            // Blank input counts as 0 (see getWithdrawalAmount), so it fails this check.
            double doubleValue = getWithdrawalAmount().doubleValue();
            if (doubleValue <= 0.0) {
                ToastUtil.show(this, "");
                return;
            }
            // Worked trace: a stored balance of "100.5" and an input of "100.50" both give 100.5,
            // which is not greater, so the input passes; "100.51" is rejected.
            if (doubleValue > NumberParser.parseNumber(companion.getInstance().getGameCoinBalance()).doubleValue()) {
                ToastUtil.show(this, "");
                return;
            }
            // Real name and ID number come from the stored user, not from the displayed auth
            // fields; the result arrives through getBindResult.
            getViewModel().bindCard(user.getRealName(), user.getIdCard(), payName, payAccount, password, doubleValue);
            return;
        }
        // Not logged in: open the login route instead
        RouteHelper helper = RouteHelper.Companion.getInstance();
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // Only reached without a logged-in user; no request is sent.
        RouteLauncher.launchDefaults(RouteHelper.createAuthRouteDefaults(helper, context, 0, 2, null), null, 1, null);
    }

    public final void onRefundResult(Resource<ResultBody<Object>> resource) {
        ResourceStatus status = resource.getStatus();
        switch (status) {
            case LOADING:
                {
                    View loadingView = getBinding().walletRefundLoading;
                    Intrinsics.checkNotNullExpressionValue(loadingView, "binding.walletRefundLoading");
                    // Stays visible until a SUCCEED or FAILED result hides it.
                    loadingView.setVisibility(View.VISIBLE);
                    break;
                }
            case SUCCEED:
                {
                    String s = "";
                    View loadingView = getBinding().walletRefundLoading;
                    Intrinsics.checkNotNullExpressionValue(loadingView, "binding.walletRefundLoading");
                    loadingView.setVisibility(View.GONE);
                    // The toast text is the body message, or empty when the body or its message is
                    // null.
                    ResultBody<Object> body = resource.getResult();
                    if (body != null) {
                        String bodyMsg = body.getMsg();
                        if (bodyMsg != null) {
                            s = bodyMsg;
                        }
                    }
                    ToastUtil.show(this, s);
                    // Posts an empty-bundle result under "wallet_refresh" on the parent fragment
                    // manager, so a listener registered there for that key is told before this
                    // screen closes.
                    getParentFragmentManager().setFragmentResult("wallet_refresh", Bundle.EMPTY);
                    // Leaves the screen only after a successful submit; a failure keeps the form
                    // filled for another try.
                    super.goBack();
                    break;
                }
            case FAILED:
                {
                    String s = "";
                    View loadingView = getBinding().walletRefundLoading;
                    Intrinsics.checkNotNullExpressionValue(loadingView, "binding.walletRefundLoading");
                    loadingView.setVisibility(View.GONE);
                    // A null error and a null message both end as an empty string.
                    ApiException error = resource.getError();
                    String msg;
                    if (error == null || (msg = error.getMsg()) == null) {
                        msg = "";
                    }
                    // Shows the error message when it is non-blank, and an empty string otherwise.
                    ToastUtil.show(this, TextHelper.isNotBlank(msg) ? msg : s);
                    break;
                }
            // Only LOADING, SUCCEED and FAILED change the views; any other status does nothing.
            default:
                break;
        }
    }

    @Override
    public void initData() {
        final class RefundResultCallback extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke((Resource) o);
                return Unit.INSTANCE;
            }

            public final void invoke(Resource<ResultBody<Object>> it) {
                Intrinsics.checkNotNullParameter(it, "");
                WalletRefundFragment.access$onRefundResult(WalletRefundFragment.this, it);
            }

            public RefundResultCallback() {
                super(1);
            }
        }
        // Observing starts before any submit, so each bindCard call reported through getBindResult
        // reaches onRefundResult.
        ResourceObserver.observe(getViewModel().getBindResult(), this, new RefundResultCallback());
        // Replaces any filters already on the amount field with one DecimalInputFilter built with
        // 2.
        getBinding().walletRefundAmountEdit.setFilters((InputFilter[]) new DecimalInputFilter[]{new DecimalInputFilter(2)});
        LiveData data = UserDatabase.Companion.getInstance().getUserLiveData();
        final class UserCallback extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke((UserDetail) o);
                return Unit.INSTANCE;
            }

            public final void invoke(UserDetail user) {
                // Null user values are ignored and leave the fields as they are.
                if (user != null) {
                    WalletRefundFragment fragment = WalletRefundFragment.this;
                    // Identity fields are filled only for identity-verified users; otherwise they
                    // keep their layout text.
                    if (user.isIdentityVerified()) {
                        fragment.getBinding().walletRefundAuthName.setText(user.getRealName());
                        fragment.getBinding().walletRefundAuthIdCard.setText(user.getIdCard());
                    }
                    // Settlement fields are filled only for settle-verified users, and each field
                    // is then selected in full after a delay.
                    if (user.isSettleVerified()) {
                        fragment.getBinding().walletRefundPayNameEdit.setText(user.getSettleRealName());
                        // After 200 ms the whole prefilled name is selected; the selection end
                        // comes from the user value, so it relies on the field holding exactly
                        // that text.
                        fragment.getBinding().walletRefundPayNameEdit.postDelayed(() -> selectPayName(fragment, user), 200L);
                        fragment.getBinding().walletRefundPayAccountEdit.setText(user.getSettleAccount());
                        fragment.getBinding().walletRefundPayAccountEdit.postDelayed(() -> selectPayAccount(fragment, user), 200L);
                    }
                    // RoundingMode.DOWN rounds toward zero, so a positive displayed balance is
                    // never above the parsed money value.
                    String balanceText = NumberParser.formatWithGrouping(NumberParser.parseNumber(user.getMoney()), 2, RoundingMode.DOWN);
                    MaterialTextView balanceView = fragment.getBinding().walletRefundBalance;
                    Intrinsics.checkNotNullExpressionValue(balanceView, "binding.walletRefundBalance");
                    Intrinsics.checkNotNullExpressionValue(balanceText, "balanceText");
                    // The balance view is updated on every non-null user emission, whether or not
                    // either verification flag is set.
                    ViewExtensionsKt.setAmountText(balanceView, balanceText);
                }
            }

            public UserCallback() {
                super(1);
            }

            public static final void selectPayName(WalletRefundFragment walletRefundFragment, UserDetail user) {
                Intrinsics.checkNotNullParameter(walletRefundFragment, "");
                Intrinsics.checkNotNullParameter(user, "");
                // The selection runs from 0 to the length of the settlement name set just before.
                walletRefundFragment.getBinding().walletRefundPayNameEdit.setSelection(0, user.getSettleRealName().length());
            }

            public static final void selectPayAccount(WalletRefundFragment walletRefundFragment, UserDetail user) {
                Intrinsics.checkNotNullParameter(walletRefundFragment, "");
                Intrinsics.checkNotNullParameter(user, "");
                walletRefundFragment.getBinding().walletRefundPayAccountEdit.setSelection(0, user.getSettleAccount().length());
            }
        }
        UserCallback callback = new UserCallback();
        // Wrapped in FunctionObserver so the callback runs as a LiveData observer tied to this
        // fragment's lifecycle.
        data.observe(this, new FunctionObserver(callback));
    }

    @Override
    public void initView() {
        MaterialTextView allView = getBinding().walletRefundAll;
        Intrinsics.checkNotNullExpressionValue(allView, "binding.walletRefundAll");
        WalletRefundFragment fragment = this;
        // Both buttons use debounced listeners; the static helpers receive the fragment
        // explicitly.
        ViewExtensionsKt.setDebouncedClickListener(allView, 0L, view -> onRefundAllClick(fragment, view));
        MaterialButton nowButton = getBinding().walletRefundNow;
        Intrinsics.checkNotNullExpressionValue(nowButton, "binding.walletRefundNow");
        ViewExtensionsKt.setDebouncedClickListener(nowButton, 0L, view -> onRefundNowClick(fragment, view));
    }

    public final Number getWithdrawalAmount() {
        String amount = TextHelper.getTextString(getBinding().walletRefundAmountEdit);
        Intrinsics.checkNotNullExpressionValue(amount, "getEditText(binding.walletRefundAmountEdit)");
        // Blank text is read as "0.00", so an empty field yields zero instead of parsing blank
        // input.
        Number number = NumberParser.parseNumber(!TextHelper.isNotBlank(amount) ? "0.00" : amount);
        Intrinsics.checkNotNullExpressionValue(number, "format(withdrawalAmount)");
        return number;
    }

    /**
     * Static bridge that RefundResultCallback uses to reach onRefundResult.
     */
    public static final void access$onRefundResult(WalletRefundFragment fragment, Resource resource) {
        fragment.onRefundResult(resource);
    }

    public static final void moveAmountCursor(WalletRefundFragment walletRefundFragment, String balance) {
        Intrinsics.checkNotNullParameter(walletRefundFragment, "");
        Intrinsics.checkNotNullParameter(balance, "balance");
        // Puts the cursor right after the balance text written by onRefundAllClick.
        walletRefundFragment.getBinding().walletRefundAmountEdit.setSelection(balance.length());
    }

    public static final void onRefundNowClick(WalletRefundFragment walletRefundFragment, View view) {
        Intrinsics.checkNotNullParameter(walletRefundFragment, "");
        // Every validation and the login check live in refund.
        walletRefundFragment.refund();
    }

    @Override
    public int getLayoutResId() {
        return com.yhjy.app.R.layout.fragment_wallet_refund;
    }

    public final WalletViewModel getViewModel() {
        return (WalletViewModel) viewModelDelegate.getValue();
    }
}
