/*
 * Hosts the question screens in one container. initView adds the list fragment, and navigate,
 * called by that list through FragmentHost, replaces it with the detail fragment and pushes the
 * change on the back stack so Back returns to the list.
 */
package com.gartelix.app.user;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.gartelix.app.databinding.ActivityQuestionBinding;
import com.gartelix.component.base.BaseActivity;
import com.gartelix.component.helper.FragmentNavigator;
import com.yhjy.app.R;

import app.ui2.FragmentHost;
import app.ui2.FragmentNavigatorKt;

import kotlin.jvm.internal.Intrinsics;

public final class QuestionActivity extends BaseActivity<ActivityQuestionBinding> implements FragmentHost {
    public final FragmentNavigator navigator = FragmentNavigatorKt.getNavigator(this);

    @Override
    public int getLayoutResId() {
        return R.layout.activity_question;
    }

    @Override
    public void initView() {
        navigator.addFragment(getBinding().fragmentContainer.getId(), QuestionListFragment.class)
                .commitAllowingStateLoss();

    }

    @Override
    public void navigate(int id, Bundle args) {
        Intrinsics.checkNotNullParameter(args, "args");
        navigator.replaceFragment(getBinding().fragmentContainer.getId(), QuestionDetailFragment.class, args)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .addToBackStack(QuestionDetailFragment.class.getSimpleName())
                .setReorderingAllowed(true)
                .commitAllowingStateLoss();
    }
}
