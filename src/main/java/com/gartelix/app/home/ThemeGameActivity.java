/*
 * Hosts ThemeGameFragment in a single container. initData passes the launch intent's extras, or an
 * empty bundle, as the fragment's arguments, and the fragment calls navigate back through the
 * FragmentHost interface to open another topic.
 */
package com.gartelix.app.home;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.gartelix.app.databinding.ActivityThemeGameBinding;
import com.gartelix.component.base.BaseActivity;
import com.gartelix.component.helper.FragmentNavigator;
import com.yhjy.app.R;

import app.ui2.FragmentHost;
import app.ui2.FragmentNavigatorKt;
import app.ui2.ThemeUtils;

public final class ThemeGameActivity extends BaseActivity<ActivityThemeGameBinding> implements FragmentHost {

    public final FragmentNavigator navigator = FragmentNavigatorKt.getNavigator(this);

    @Override
    public int getLayoutResId() {
        return R.layout.activity_theme_game;
    }

    @Override
    public void initView() {
        View rootView = getBinding().getRoot();
        rootView.setBackgroundColor(ThemeUtils.resolveColor(ThemeGameActivity.this, android.R.attr.windowBackground));
    }

    @Override
    public void initData() {
        Bundle extras = getIntent().getExtras();
        Bundle bundle = extras != null ? extras : Bundle.EMPTY;
        // The first fragment is added here, after the view is set up, using whatever extras the
        // activity was started with.
        navigate(0, bundle);
    }

    @Override
    public void navigate(int index, Bundle args) {
        int containerId = getBinding().fragmentContainer.getId();
        String tag = ThemeGameFragment.class.getSimpleName();
        FragmentTransaction fragmentTransaction = navigator.addFragment(containerId, ThemeGameFragment.class, args, tag);
        fragmentTransaction.commitAllowingStateLoss();
    }
}
