/*
 * Shows the user's earnings screen: a profit amount, a withdraw button and a two-tab pager of
 * income and expense record lists. initData asks WalletViewModel to load wallet info and observes
 * the result, which updateIncome renders. A wallet_refresh fragment result from the parent manager
 * starts the same load again, so the same observer repaints the screen. initView styles the
 * screen, links the pager to its tabs and sends withdraw taps to requestWithdraw. requestWithdraw
 * checks the locally stored user and either sends them to sign in, asks them to finish a
 * verification step, or navigates through the FragmentHost captured in onAttach.
 */
package com.gartelix.app.wallet;

import app.request.Resource;
import app.request.ResourceObserver;
import app.request.ResourceStatus;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

import com.gartelix.app.databinding.FragmentWalletIncomeBinding;
import com.gartelix.app.wallet.viewmodel.WalletViewModel;
import com.gartelix.component.adapter.ViewPagerAdapter;
import com.gartelix.component.alert.MsgAlertDialog;
import com.gartelix.component.alert.MsgAlertDialogKt;
import com.gartelix.component.arch.AndroidViewModelFactory;
import com.gartelix.component.base.BaseFragment;
import com.gartelix.platform.data.db.UserDatabase;
import com.gartelix.platform.route.RouteHelper;
import com.gartelix.platform.route.RouteLauncher;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textview.MaterialTextView;
import com.yhjy.app.R;

import app.annotations.DisplayName;

import java.math.RoundingMode;

import app.home.UserDetail;

import app.ui2.FragmentHost;
import app.ui2.NumberParser;
import app.ui2.ViewExtensionsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

@DisplayName(name = "我的收益")
public final class WalletIncomeFragment extends BaseFragment<FragmentWalletIncomeBinding> {

    /**
     * Evaluated on the first getValue call, so the view model is created the first time
     * getViewModel runs; the factory receives this fragment as lifecycle owner through the
     * creation extras.
     */
    public final Lazy viewModel$delegate = LazyKt.lazy(() -> {
        WalletIncomeFragment fragment = this;
        // Fails fast with a RuntimeException when that first access comes from any thread other
        // than the main one.
        if (!Intrinsics.areEqual(Thread.currentThread(), Looper.getMainLooper().getThread())) {
            throw new RuntimeException("create ViewModel must call in mainThread!");
        }
        MutableCreationExtras extras = new MutableCreationExtras();
        extras.set(AndroidViewModelFactory.getLIFECYCLE_OWNER_KEY(), fragment);
        return new AndroidViewModelFactory(fragment).create(WalletViewModel.class, extras);
    });
    /**
     * Set in onAttach only when the host context implements FragmentHost; it stays null otherwise,
     * and every navigation below is then skipped silently.
     */
    public FragmentHost listener;

    public final WalletViewModel getViewModel() {
        return (WalletViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_wallet_income;
    }

    @Override
    public void initData() {
        WalletIncomeFragment walletIncomeFragment = this;
        // Wallet info is loaded here once on setup; in this class, the only later reload comes
        // from the wallet_refresh result below.
        getViewModel().loadWalletInfo();
        ResourceObserver.observe(getViewModel().getWalletInfo(), walletIncomeFragment, new Function1<Resource<UserDetail>, Unit>() {
            @Override
            public Unit invoke(Resource<UserDetail> resource) {
                WalletIncomeFragment.this.updateIncome(resource);
                return Unit.INSTANCE;
            }
        });
        // Registered on the parent's fragment manager with this fragment as lifecycle owner, so
        // another fragment can post a wallet_refresh result to make this screen reload.
        getParentFragmentManager().setFragmentResultListener("wallet_refresh", walletIncomeFragment, new FragmentResultListener() {
            @Override
            public final void onFragmentResult(String str, Bundle bundle) {
                WalletIncomeFragment.initData$lambda$3(WalletIncomeFragment.this, str, bundle);
            }
        });
    }

    public static final void initData$lambda$3(WalletIncomeFragment walletIncomeFragment, String requestKey, Bundle bundle) {
        // Any other key is ignored; a match only reloads, and the walletInfo observer from
        // initData then updates the amount.
        if (requestKey.equals("wallet_refresh")) {
            walletIncomeFragment.getViewModel().loadWalletInfo();
        }
    }

    @Override
    public void initView() {
        // -1 is the ARGB int 0xFFFFFFFF, opaque white; the same value tints the pill-shaped
        // withdraw background below.
        getBinding().getRoot().setBackgroundColor(-1);
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(ShapeAppearanceModel.builder().setAllCornerSizes(ShapeAppearanceModel.PILL).build());
        materialShapeDrawable.setTint(-1);
        MaterialTextView walletIncomeWithdrawal = getBinding().walletIncomeWithdrawal;
        walletIncomeWithdrawal.setBackground(materialShapeDrawable);
        ViewPagerAdapter pagerAdapter = createPagerAdapter();
        getBinding().walletIncomeViewPager.setAdapter(pagerAdapter);
        // With only two tabs, a limit of one keeps the page that is not on screen attached, so
        // switching tabs does not rebuild its list.
        getBinding().walletIncomeViewPager.setOffscreenPageLimit(1);
        getBinding().walletIncomeTabs.setupWithViewPager(getBinding().walletIncomeViewPager);
        ViewExtensionsKt.setDebouncedClickListener(walletIncomeWithdrawal, 0L, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                WalletIncomeFragment.initView$lambda$5(WalletIncomeFragment.this, view);
            }
        });
    }

    public static final void initView$lambda$5(WalletIncomeFragment walletIncomeFragment, View it) {
        walletIncomeFragment.requestWithdraw();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentHost) {
            this.listener = (FragmentHost) context;
        }
    }

    public final void updateIncome(Resource<UserDetail> resource) {
        ResourceStatus state = resource.getState();
        // Only a SUCCEED state with a non-null user changes the screen; loading and failed states
        // leave the previous amount and button visibility in place.
        switch (state) {
            case SUCCEED:
                UserDetail user = resource.getResult();
                if (user != null) {
                    // Withdrawal is offered only when isPromote is exactly 1; 0 is View.VISIBLE
                    // and 8 is View.GONE, so any other value removes the button from the layout.
                    boolean allowWithdraw = user.getIsPromote() == 1;
                    View walletIncomeWithdrawal = getBinding().walletIncomeWithdrawal;
                    walletIncomeWithdrawal.setVisibility(allowWithdraw ? 0 : 8);
                    // RoundingMode.DOWN rounds toward zero, so the displayed profit is never
                    // rounded up past the parsed value.
                    String amount = NumberParser.format(NumberParser.parseNumber(user.getUserProfit()), 2, true, RoundingMode.DOWN);
                    getBinding().walletIncomeAmount.setText(amount);
                    return;
                }
                return;
            default:
                return;
        }
    }

    public final void requestWithdraw() {
        // Reads the user from the local UserDatabase rather than from the walletInfo just loaded,
        // so the checks use whichever user record was last stored.
        final UserDetail user = UserDatabase.Companion.getInstance().getUser();
        // The checks run in a fixed order: signed in, identity verified, settlement account set;
        // only a user who passes all three reaches the withdraw destination.
        if (user == null) {
            // With no stored user, the auth route built from this fragment is launched and no
            // dialog is shown.
            RouteLauncher.launchDefaults(RouteHelper.Companion.getInstance().createAuthRouteFromFragment(this), null, 1, null);
        } else if (!user.isIdentityVerified()) {
            MsgAlertDialogKt.showMsgAlert(this, new Function1<MsgAlertDialog.Builder, Unit>() {
                @Override
                public Unit invoke(MsgAlertDialog.Builder showMsgAlert) {
                    showMsgAlert.setTitle("提示");
                    showMsgAlert.setContent("未完成实名认证，请先完成实名认证!");
                    showMsgAlert.withCancelButton("取消", null);
                    showMsgAlert.withConfirmButton("去实名", new Function1<MsgAlertDialog, Unit>() {
                        @Override
                        public Unit invoke(MsgAlertDialog it) {
                            FragmentHost fragmentHost = WalletIncomeFragment.this.listener;
                            if (fragmentHost != null) {
                                // Destination 26 is requested from the host; the dialog is
                                // dismissed afterward whether or not a host was attached.
                                FragmentHost.DefaultImpls.navigate$default(fragmentHost, 26, null, 2, null);
                            }
                            it.dismissAllowingStateLoss();
                            return Unit.INSTANCE;
                        }
                    });
                    return Unit.INSTANCE;
                }
            });
        } else if (!user.isSettleVerified()) {
            MsgAlertDialogKt.showMsgAlert(this, new Function1<MsgAlertDialog.Builder, Unit>() {
                @Override
                public Unit invoke(MsgAlertDialog.Builder showMsgAlert) {
                    showMsgAlert.setTitle("提示");
                    showMsgAlert.setContent("未设置结算账号，请先设置结算账号!");
                    showMsgAlert.withCancelButton("取消", null);
                    showMsgAlert.withConfirmButton("去设置", new Function1<MsgAlertDialog, Unit>() {
                        @Override
                        public Unit invoke(MsgAlertDialog it) {
                            FragmentHost fragmentHost = WalletIncomeFragment.this.listener;
                            if (fragmentHost != null) {
                                // Same flow as the identity dialog, but the confirm button
                                // requests destination 24.
                                FragmentHost.DefaultImpls.navigate$default(fragmentHost, 24, null, 2, null);
                            }
                            it.dismissAllowingStateLoss();
                            return Unit.INSTANCE;
                        }
                    });
                    return Unit.INSTANCE;
                }
            });
        } else {
            FragmentHost fragmentHost = this.listener;
            // A fully verified user goes straight to destination 23 with no prompt; nothing
            // happens if no FragmentHost was attached.
            if (fragmentHost != null) {
                FragmentHost.DefaultImpls.navigate$default(fragmentHost, 23, null, 2, null);
            }
        }
    }

    public final ViewPagerAdapter createPagerAdapter() {
        // The page order here sets the tab order: income (type 1) first, expense (type 2) second.
        ViewPagerAdapter pageAdapter = new ViewPagerAdapter(this).setPagesVarargs(new IncomeTab(), new ExpenseTab());
        return pageAdapter;
    }
}
