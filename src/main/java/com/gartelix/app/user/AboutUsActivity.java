/*
 * Hosts the about-us screens in one fragment container. It adds the entry list fragment at start,
 * and when that fragment calls navigate, it swaps in the web fragment with the given arguments.
 */
package com.gartelix.app.user;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.gartelix.app.databinding.ActivityAboutUsBinding;
import com.gartelix.component.base.BaseActivity;
import com.gartelix.component.helper.FragmentNavigator;
import com.yhjy.app.R;

import app.ui2.FragmentHost;
import app.ui2.FragmentNavigatorKt;

import kotlin.jvm.internal.Intrinsics;

public final class AboutUsActivity extends BaseActivity<ActivityAboutUsBinding> implements FragmentHost {
    public final FragmentNavigator navigator = FragmentNavigatorKt.getNavigator(this);

    @Override
    public int getLayoutResId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initView() {
        // commitAllowingStateLoss lets the transaction run even after state was saved, at the cost
        // of it not surviving a restore.
        FragmentNavigator.addFragment$default(navigator, getBinding().fragmentContainer.getId(), AboutUsCenterFragment.class, null, null, 0, 0, 0, 0, 252, null).commitAllowingStateLoss();
    }

    @Override
    public void navigate(int type, Bundle args) {
        Intrinsics.checkNotNullParameter(args, "args");
        // Adding the replacement to the back stack means a back press pops the web fragment and
        // shows the list again instead of closing the activity.
        FragmentNavigator.replaceFragment$default(navigator, getBinding().fragmentContainer.getId(), AboutUsWebFragment.class, args, null, 0, 0, 0, 0, 248, null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .addToBackStack(AboutUsWebFragment.class.getSimpleName())
                .setReorderingAllowed(true)
                .commitAllowingStateLoss();
    }
}
