/*
 * Hosts the user-detail pages in one fragment container and switches between them by an integer
 * page code. initData reads the code from the launching Intent's extras and hands the whole extras
 * bundle to navigate as the page arguments. Page 10 adds the overview fragment as the base page,
 * and pages 11 to 18 replace it and push a back-stack entry, so Back unwinds toward the overview.
 * Every transaction is tagged with the target class's display-name annotation. initView's
 * back-stack listener reads the same annotation to retitle the toolbar.
 */
package com.gartelix.app.user;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.annotations.DisplayNames;

import com.gartelix.app.databinding.ActivityUserDetailBinding;
import com.gartelix.component.base.BaseActivity;
import com.gartelix.component.base.BaseDialogFragment;
import com.gartelix.component.helper.FragmentNavigator;
import com.google.android.material.appbar.MaterialToolbar;

import kotlin.Unit;

import app.ui2.FragmentHost;
import app.ui2.FragmentNavigatorKt;

public final class UserDetailActivity extends BaseActivity<ActivityUserDetailBinding> implements FragmentHost {
    /**
     * Shared by every branch of navigate and by the back-stack listener, so all transactions and
     * title updates go through one navigator bound to this activity.
     */
    public final FragmentNavigator fragmentNavigator = FragmentNavigatorKt.getNavigator(this);

    @Override
    public int getLayoutResId() {
        return com.yhjy.app.R.layout.activity_user_detail;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        Bundle bundle;
        // A missing Intent and an Intent without extras both fall back to Bundle.EMPTY. In either
        // case getInt returns the default 10, so the overview opens with no arguments.
        if (intent == null || (bundle = intent.getExtras()) == null) {
            bundle = Bundle.EMPTY;
        }
        int mode = bundle.getInt("user_detail_mode", 10);
        navigate(mode, bundle);
    }

    @Override
    public void initView() {
        MaterialToolbar toolbar = getBinding().userDetailToolbar;
        setToolbar(toolbar);
        // Fires with the fragment the navigator reports after a back-stack change. The listener is
        // a Kotlin function type, which is why it returns Unit.INSTANCE.
        fragmentNavigator.setBackStackListener(fragment -> {
            // Dialog fragments are skipped so a dialog over a page leaves that page's title in the
            // toolbar.
            if (!(fragment instanceof androidx.fragment.app.DialogFragment)) {
                String title = DisplayNames.getAnnotationName(fragment.getClass());
                getBinding().userDetailToolbar.setTitle(title);
            }
            return Unit.INSTANCE;
        });
    }

    // The mask 240 marks the last four int arguments as defaulted.
    @Override
    public void navigate(int page, Bundle args) {
        // All branches target this one container, so each replace swaps out whatever page is
        // currently visible there.
        int containerId = getBinding().fragmentContainer.getId();
        switch (page) {
            case 10: {
                String tag = DisplayNames.getAnnotationName(UserDetailFragment.class);
                // The overview is added without addToBackStack, so no entry records it and it
                // stays the bottom page the later pages return to. commitAllowingStateLoss lets
                // the commit go through even after state has been saved, at the cost of the change
                // not being restored.
                FragmentNavigator.addFragment$default(fragmentNavigator, containerId, UserDetailFragment.class, args, tag, 0, 0, 0, 0, 240, null)
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        .commitAllowingStateLoss();
                break;
            }

            case 11: {
                String tag = DisplayNames.getAnnotationName(ModifyNicknameFragment.class);
                // Pages 11 to 18 share one pattern: the display name is both the fragment tag and
                // the back-stack entry name. That lets pages 13 and 15 pop an earlier step by the
                // same string.
                FragmentNavigator.replaceFragment$default(fragmentNavigator, containerId, ModifyNicknameFragment.class, args, tag, 0, 0, 0, 0, 240, null)
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        .addToBackStack(tag)
                        .setReorderingAllowed(true)
                        .commitAllowingStateLoss();
                break;
            }

            case 12: {
                String tag = DisplayNames.getAnnotationName(ModifyMobileFragment.class);
                FragmentNavigator.replaceFragment$default(fragmentNavigator, containerId, ModifyMobileFragment.class, args, tag, 0, 0, 0, 0, 240, null)
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        .addToBackStack(tag)
                        .setReorderingAllowed(true)
                        .commitAllowingStateLoss();
                break;
            }

            case 13: {
                String tag = DisplayNames.getAnnotationName(ModifyMobile2Fragment.class);
                // The first mobile step is popped off the back stack before the second is shown, so
                // Back from step two returns to the overview instead of reopening step one.
                getSupportFragmentManager().popBackStack(DisplayNames.getAnnotationName(ModifyMobileFragment.class), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                FragmentNavigator.replaceFragment$default(fragmentNavigator, containerId, ModifyMobile2Fragment.class, args, tag, 0, 0, 0, 0, 240, null)
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        .addToBackStack(tag)
                        .setReorderingAllowed(true)
                        .commitAllowingStateLoss();
                break;
            }

            case 14: {
                String tag = DisplayNames.getAnnotationName(RealNameAuthFragment.class);
                FragmentNavigator.replaceFragment$default(fragmentNavigator, containerId, RealNameAuthFragment.class, args, tag, 0, 0, 0, 0, 240, null)
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        .addToBackStack(tag)
                        .setReorderingAllowed(true)
                        .commitAllowingStateLoss();
                break;
            }

            case 15: {
                String tag = DisplayNames.getAnnotationName(RealNameAuthResultFragment.class);
                // Page 15 pops the auth step only when a fragment is found under its display name.
                // Back from the result page then skips the form and returns to whatever preceded
                // it.
                Fragment previous = fragmentNavigator.findFragment(DisplayNames.getAnnotationName(RealNameAuthFragment.class));
                if (previous != null) {
                    getSupportFragmentManager().popBackStack(DisplayNames.getAnnotationName(RealNameAuthFragment.class), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
                FragmentNavigator.replaceFragment$default(fragmentNavigator, containerId, RealNameAuthResultFragment.class, args, tag, 0, 0, 0, 0, 240, null)
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        .addToBackStack(tag)
                        .setReorderingAllowed(true)
                        .commitAllowingStateLoss();
                break;
            }

            case 16: {
                String tag = DisplayNames.getAnnotationName(ModifyPasswordFragment.class);
                FragmentNavigator.replaceFragment$default(fragmentNavigator, containerId, ModifyPasswordFragment.class, args, tag, 0, 0, 0, 0, 240, null)
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        .addToBackStack(tag)
                        .setReorderingAllowed(true)
                        .commitAllowingStateLoss();
                break;
            }

            case 17: {
                String tag = DisplayNames.getAnnotationName(ModifySettlementFragment.class);
                FragmentNavigator.replaceFragment$default(fragmentNavigator, containerId, ModifySettlementFragment.class, args, tag, 0, 0, 0, 0, 240, null)
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        .addToBackStack(tag)
                        .setReorderingAllowed(true)
                        .commitAllowingStateLoss();
                break;
            }

            case 18: {
                String tag = DisplayNames.getAnnotationName(AccountLogOffFragment.class);
                FragmentNavigator.replaceFragment$default(fragmentNavigator, containerId, AccountLogOffFragment.class, args, tag, 0, 0, 0, 0, 240, null)
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        .addToBackStack(tag)
                        .setReorderingAllowed(true)
                        .commitAllowingStateLoss();
                break;
            }

            // Codes outside 10 to 18 run no transaction. An unknown launch mode leaves the
            // container empty.
            default:
                break;
        }
    }
}
