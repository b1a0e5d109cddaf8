package com.gartelix.app.quick;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.gartelix.app.databinding.ActivityNorteRexBinding;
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
 * Hosts the quick recharge pages, choosing the first one from the "quick_recharge_mode" extra: 30
 * the recharge form, 31 the recharge orders, 32 the recently recharged games to pick from.
 */
public final class NorteRexActivity extends BaseActivity<ActivityNorteRexBinding> implements FragmentHost {

    /**
     * Created with the activity so the back-stack listener set in initView and every page shown
     * later use one navigator.
     */
    public final FragmentNavigator navigator = FragmentNavigatorKt.getNavigator(this);

    @Override
    public int getLayoutResId() {
        return R.layout.activity_quick_recharge;
    }

    @Override
    public void initView() {
        MaterialToolbar toolbar = getBinding().toolbar;
        setToolbar(toolbar);
        // The title follows the page that became current, from its display name.
        // Dialogs and nested fragments resume too, so the page is read from the container.
        navigator.setBackStackListener(fragment -> {
            Fragment page = getSupportFragmentManager().findFragmentById(getBinding().fragmentContainer.getId());
            // Only BaseFragment pages get their display name as title; anything else in the
            // container keeps the previous title.
            if (page instanceof BaseFragment) {
                getBinding().toolbar.setTitle(DisplayNames.getAnnotationName(page.getClass()));
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        Bundle bundle = intent != null ? intent.getExtras() : null;
        if (bundle == null) {
            // A missing intent or extras becomes Bundle.EMPTY, so the mode falls back to 30 and
            // the page gets empty arguments.
            bundle = Bundle.EMPTY;
        }
        // With no mode the recharge form opens.
        int mode = bundle.getInt("quick_recharge_mode", 30);
        // The whole extras bundle is passed on, so the first page reads its own arguments from the
        // activity's extras.
        navigate(mode, bundle);
    }

    @Override
    public void navigate(int mode, Bundle args) {
        // Null args become Bundle.EMPTY, so every page is shown with a non-null bundle.
        Bundle bundle = args != null ? args : Bundle.EMPTY;
        switch (mode) {
            case 30:
                showPage(NorteRexFragment.class, bundle);
                break;
            case 31:
                showPage(NorteRexOrderFragment.class, bundle);
                break;
            case 32:
                showPage(NorteRexGameSelectorFragment.class, bundle);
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
