/*
 * Hosts the notice screens in one fragment container and implements FragmentHost so fragments can
 * ask it to switch destination. initData opens destination 0, which replaces the container with
 * the tabbed NoticeFragment. Destination 1 adds NoticeDetailFragment on top of it, keyed by the
 * notice title.
 */
package com.gartelix.app.notice;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import app.ui2.FragmentHost;
import app.ui2.FragmentNavigatorKt;

import com.gartelix.app.databinding.ActivityNoticeBinding;
import com.gartelix.component.base.BaseActivity;
import com.gartelix.component.helper.FragmentNavigator;
import com.yhjy.app.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NoticeActivity extends BaseActivity<ActivityNoticeBinding> implements FragmentHost {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final FragmentNavigator navigator = FragmentNavigatorKt.getNavigator(this);

    @Override
    public int getLayoutResId() {
        return R.layout.activity_notice;
    }

    @Override
    public void initData() {
        // Opens destination 0 and leaves the bundle argument to its default.
        FragmentHost.DefaultImpls.navigate$default(this, 0, null, 2, null);
    }

    @Override
    public void navigate(int i, Bundle bundle) {
        // Destination 0 replaces the container content, and destination 1 adds on top of it; any
        // other value does nothing.
        if (i == 0) {
            FragmentNavigator.replaceFragment$default(this.navigator, getBinding().fragmentContainer.getId(), NoticeFragment.class, null, null, 0, 0, 0, 0, 252, null).commitAllowingStateLoss();
        } else if (i == 1) {
            // For destination 1 the bundle must not be null; a missing title falls back to the
            // empty string, which is then used as the fragment tag and the back stack name.
            String string = bundle.getString("notice_title", "");
            // Adding instead of replacing, and putting the transaction on the back stack, lets
            // back pop the detail and reveal the still-present list; 4099 is the standard fragment
            // fade transition.
            FragmentTransaction addToBackStack = FragmentNavigator.addFragment$default(this.navigator, getBinding().fragmentContainer.getId(), NoticeDetailFragment.class, bundle, string, 0, 0, 0, 0, 240, null).setTransition(4099).setReorderingAllowed(true).addToBackStack(string);
            addToBackStack.commitAllowingStateLoss();
        }
    }
}
