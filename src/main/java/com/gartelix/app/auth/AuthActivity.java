package com.gartelix.app.auth;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.gartelix.app.databinding.ActivityAuthBinding;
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
 * The auth page every route that needs a login goes through. The "auth_mode" extra picks the first
 * page: 0 password login (the default), 1 reset password, 2 register, 3 forgot password (the reset's
 * first step). The extras stay on the
 * intent, so a successful login can forward them to the page named in "jump_to_target_page".
 */
public final class AuthActivity extends BaseActivity<ActivityAuthBinding> implements FragmentHost {

    /**
     * A field initializer, so the navigator exists before initView and initData run.
     */
    public final FragmentNavigator navigator = FragmentNavigatorKt.getNavigator(this);

    @Override
    public int getLayoutResId() {
        return R.layout.activity_auth;
    }

    @Override
    public void initView() {
        MaterialToolbar toolbar = getBinding().toolbar;
        setToolbar(toolbar);
        // The title follows the page that became current, from its display name; dialogs are
        // skipped because the page is read from the container.
        navigator.setBackStackListener(fragment -> {
            Fragment page = getSupportFragmentManager().findFragmentById(getBinding().fragmentContainer.getId());
            if (page instanceof BaseFragment) {
                getBinding().toolbar.setTitle(DisplayNames.getAnnotationName(page.getClass()));
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // A launch with no extras falls back to Bundle.EMPTY, so mode 0 opens the login page.
        Bundle bundle = intent != null ? intent.getExtras() : null;
        if (bundle == null) {
            bundle = Bundle.EMPTY;
        }
        int mode = bundle.getInt("auth_mode", 0);
        // The whole extras bundle goes on to the page, including auth_mode and
        // jump_to_target_page.
        navigate(mode, bundle);
    }

    @Override
    public void navigate(int mode, Bundle args) {
        // Bundle.EMPTY is shared and cannot be changed, so pages must not write into args.
        Bundle bundle = args != null ? args : Bundle.EMPTY;
        switch (mode) {
            case 0: {
                // Back to the login page: when it is already below the current page the back
                // stack is popped down to it, otherwise it is opened.
                Fragment login = navigator.findFragment(LoginFragment.class.getSimpleName());
                if (login != null) {
                    // A null name with INCLUSIVE pops every back-stack entry, leaving only the
                    // page that was added off the back stack.
                    getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                } else {
                    showPage(LoginFragment.class, bundle);
                }
                break;
            }
            case 1:
                showPage(ResettingPasswordFragment.class, bundle);
                break;
            case 2:
                showPage(RegisterFragment.class, bundle);
                break;
            case 3:
                showPage(ForgetPasswordFragment.class, bundle);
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
