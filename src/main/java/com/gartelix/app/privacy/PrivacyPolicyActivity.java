/*
 * Hosts PrivacyPolicyFragment under a toolbar. initView installs the binding's toolbar. initData
 * reads the launch extras, shows "privacy_policy_title" as the toolbar title and passes the same
 * bundle on as the fragment's arguments, so keys such as the policy id reach the fragment
 * unchanged.
 */
package com.gartelix.app.privacy;

import android.content.Intent;
import android.os.Bundle;

import com.gartelix.app.databinding.ActivityPrivacyPolicyBinding;
import com.gartelix.component.base.BaseActivity;
import com.gartelix.component.helper.FragmentNavigator;
import com.google.android.material.appbar.MaterialToolbar;
import com.yhjy.app.R;

import app.annotations.DisplayNames;

import app.ui2.FragmentNavigatorKt;

import logger.LogUtils;

public final class PrivacyPolicyActivity extends BaseActivity<ActivityPrivacyPolicyBinding> {
    /**
     * Built once at field initialization and bound to this activity; initData adds the fragment
     * through it.
     */
    public final FragmentNavigator fragmentNavigator = FragmentNavigatorKt.getNavigator(this);

    @Override
    public void initData() {
        Intent intent = getIntent();
        Bundle bundle;
        // A missing intent or missing extras fall back to Bundle.EMPTY, so the reads below get
        // their defaults instead of throwing.
        if (intent == null || (bundle = intent.getExtras()) == null) {
            bundle = Bundle.EMPTY;
        }
        String string = bundle.getString("privacy_policy_title", "");
        LogUtils.debug(string + "");
        getBinding().privacyPolicyToolbar.setTitle(string);
        String tag = DisplayNames.getAnnotationName(PrivacyPolicyFragment.class);
        // mask 240: the last four int arguments keep their default values
        FragmentNavigator.addFragment$default(this.fragmentNavigator, getBinding().fragmentContainer.getId(), PrivacyPolicyFragment.class, bundle, tag, 0, 0, 0, 0, 240, null).commitAllowingStateLoss();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_privacy_policy;
    }

    @Override
    public void initView() {
        MaterialToolbar materialToolbar = getBinding().privacyPolicyToolbar;
        setToolbar(materialToolbar);
    }
}
