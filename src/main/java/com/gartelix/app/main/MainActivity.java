/*
 * Hosts the main fragment and handles back-key exit and permission results. initData applies a
 * colour of 0 (fully transparent) to the status bar, hides the system bars and adds MainFragment
 * with the launch intent's extras. A first back press shows a toast; a second press within 2000 ms
 * sends the user to the home screen and releases SDK and app-context state. Permission results go
 * first to the base class, then to the SDK helper.
 */
package com.gartelix.app.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.gartelix.app.databinding.ActivityMainBinding;
import com.gartelix.component.base.BaseActivity;
import com.gartelix.component.helper.FragmentNavigator;
import com.yhjy.app.R;

import app.AppHolder;


import java.util.Arrays;

import logger.LogUtils;

import app.sdk.SdkInitHelper;

import app.snackbar.ToastUtil;

import app.ui2.DeviceUtils;
import app.ui2.FragmentHost;
import app.ui2.FragmentNavigatorKt;

public final class MainActivity extends BaseActivity<ActivityMainBinding> implements FragmentHost {
    /**
     * Milliseconds of the last back press that showed the toast; starting at 0 makes the first
     * press always show it.
     */
    public long lastBackPressTime;
    /**
     * Only stored here and exposed through isPopupFinished and setPopupFinished.
     */
    public boolean dataInitialized;
    public final FragmentNavigator fragmentNavigator = FragmentNavigatorKt.getNavigator(this);

    @Override
    public void initData() {
        setStatusBarColor(0);
        DeviceUtils.setSystemBarsVisible(this, false);
        Intent intent = getIntent();
        Bundle args;
        // A missing intent or missing extras fall back to Bundle.EMPTY, so navigate always gets a
        // non-null bundle.
        if (intent == null || (args = intent.getExtras()) == null) {
            args = Bundle.EMPTY;
        }
        navigate(0, args);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a toast press at t=10000 and another at t=11500 differ by 1500 ms, so the
            // exit path runs; a press at t=12500 instead (2500 ms later) shows the toast again and
            // restarts the window.
            if (System.currentTimeMillis() - lastBackPressTime > 2000L) {
                lastBackPressTime = System.currentTimeMillis();
                ToastUtil.makeShortToast(this, "再按一次退出程序");
            } else {
                // A failure to start the home intent is only printed, and the cleanup below still
                // runs.
                try {
                    // 模拟 Home 键，使应用程序处于后台执行状态
                    Intent home = new Intent(Intent.ACTION_MAIN);
                    home.addCategory(Intent.CATEGORY_HOME);
                    home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(home);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                SdkInitHelper.INSTANCE.revokePolicyGrant();
                AppHolder.AppContextHolder.release();
            }
            // Consuming the key keeps the base class from handling the back press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        LogUtils.debug("权限是否被调用MainActivity：requestCode=" + requestCode + "\tpermissions="
                + Arrays.toString(permissions));
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SdkInitHelper.INSTANCE.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main;
    }

    /**
     * layoutId is ignored; MainFragment is always added under the tag "main_content", and
     * commitAllowingStateLoss keeps the commit from throwing after state has been saved.
     */
    @Override
    public void navigate(int layoutId, Bundle args) {
        // 240：后四个参数使用默认值
        FragmentNavigator.addFragment$default(fragmentNavigator, getBinding().mainContainer.getId(), MainFragment.class, args,
                "main_content", 0, 0, 0, 0, 240, null).commitAllowingStateLoss();
    }

    public final boolean isPopupFinished() {
        return dataInitialized;
    }

    public final void setPopupFinished(boolean dataInitialized) {
        this.dataInitialized = dataInitialized;
    }
}
