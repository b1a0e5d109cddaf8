package com.gartelix.app.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.gartelix.app.databinding.ActivityWalletBinding;
import com.gartelix.app.user.ModifySettlementFragment;
import com.gartelix.app.user.RealNameAuthFragment;
import com.gartelix.component.base.BaseActivity;
import com.gartelix.component.base.BaseFragment;
import com.gartelix.component.helper.FragmentNavigator;
import com.google.android.material.appbar.MaterialToolbar;
import com.yhjy.app.R;

import app.annotations.DisplayNames;
import app.ui2.FragmentHost;
import app.ui2.FragmentNavigatorKt;

import kotlin.Unit;

/**
 * Hosts the wallet pages, choosing the first one from the "wallet_page_mode" extra: 20 the wallet
 * recharge (the default), 21 the account details, 22 the income page. The pages open 23 to 26 on
 * top: 23 withdraw, 24 settlement account, 25 refund, 26 real-name verification.
 */
public final class WalletActivity extends BaseActivity<ActivityWalletBinding> implements FragmentHost {

    /**
     * Created at construction and bound to this activity.
     */
    public final FragmentNavigator navigator = FragmentNavigatorKt.getNavigator(this);

    public Fragment currentPage;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_wallet;
    }

    @Override
    public void initView() {
        MaterialToolbar toolbar = getBinding().toolbar;
        setToolbar(toolbar);
        // The title follows the page that became current, and the details entry is offered only
        // on the recharge page.
        // Nested pages (the record tabs) resume too, so the page is read from the container.
        navigator.setBackStackListener(fragment -> {
            Fragment page = getSupportFragmentManager().findFragmentById(getBinding().fragmentContainer.getId());
            // Fragments in the container that are not BaseFragment leave the title, the menu and
            // currentPage as they were.
            if (page instanceof BaseFragment) {
                currentPage = page;
                getBinding().toolbar.setTitle(DisplayNames.getAnnotationName(page.getClass()));
                // Re-runs onPrepareOptionsMenu, so the details entry follows currentPage.
                invalidateOptionsMenu();
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        Bundle bundle = intent != null ? intent.getExtras() : null;
        if (bundle == null) {
            // Without extras the recharge page (20) opens. The whole bundle, wallet_page_mode
            // included, is handed on as the page's arguments.
            bundle = Bundle.EMPTY;
        }
        int mode = bundle.getInt("wallet_page_mode", 20);
        navigate(mode, bundle);
    }

    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu) {
        // The entry's title is WalletRecordFragment's display name, the same title the toolbar
        // shows once that page is current.
        menu.add(Menu.NONE, Menu.FIRST, Menu.NONE, DisplayNames.getAnnotationName(WalletRecordFragment.class))
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(@NonNull Menu menu) {
        MenuItem item = menu.findItem(Menu.FIRST);
        if (item != null) {
            // Hidden until the back-stack listener has set currentPage, and on every page but the
            // recharge one.
            item.setVisible(currentPage instanceof WalletCenterFragment);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == Menu.FIRST) {
            // Opened with no arguments, so nothing from the activity's intent reaches the details
            // page.
            navigate(21, Bundle.EMPTY);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void navigate(int mode, Bundle args) {
        // A null args is treated as empty, so pages always receive a non-null Bundle.
        Bundle bundle = args != null ? args : Bundle.EMPTY;
        switch (mode) {
            case 20:
                showPage(WalletCenterFragment.class, bundle);
                break;
            case 21:
                showPage(WalletRecordFragment.class, bundle);
                break;
            case 22:
                showPage(WalletIncomeFragment.class, bundle);
                break;
            case 23:
                showPage(WalletWithdrawalFragment.class, bundle);
                break;
            case 24:
                showPage(ModifySettlementFragment.class, bundle);
                break;
            case 25:
                showPage(WalletRefundFragment.class, bundle);
                break;
            case 26:
                showPage(RealNameAuthFragment.class, bundle);
                break;
            // Unknown modes open nothing.
            default:
                break;
        }
    }

    /** The first page is added off the back stack; later ones go on it (FragmentNavigator.showPage). */
    public final void showPage(Class<? extends BaseFragment<?>> page, Bundle args) {
        navigator.showPage(getBinding().fragmentContainer.getId(), page, args);
    }
}
