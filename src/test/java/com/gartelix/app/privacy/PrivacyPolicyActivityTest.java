/*
 * Opens the settings screen, taps the user-agreement row and follows the launched policy page
 * until its web view has been given HTML through loadDataWithBaseURL. The test then checks a
 * sentence of the agreement in that HTML, and the page title as the first text in the window. No
 * login is needed here, only the started backend and the app's start-up init.
 */
package com.gartelix.app.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import app.sdk.SdkInitHelper;

import com.gartelix.app.user.SettingActivity;
import com.yhjy.app.testing.Backend;
import com.yhjy.app.testing.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class PrivacyPolicyActivityTest {
    @Before
    public void setUp() {
        Backend.start();
        SdkInitHelper.init(RuntimeEnvironment.getApplication());
    }

    /** A settings row opens its policy page: the row's title over the page the server keeps under its id. */
    @Test
    public void showsThePolicyASettingsRowOpens() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Screens.tap(settings.getWindow().getDecorView(), "用户协议");
        PrivacyPolicyActivity page = Screens.launchNext(PrivacyPolicyActivity.class);
        // The layout holds a wrapper WebView; getView() yields the platform WebView, whose
        // Robolectric shadow records the data loaded into it.
        WebView web = (WebView) ((com.tencent.smtt.sdk.WebView) Screens.find(page, "privacy_policy_web_view")).getView();
        // Polls until any data has been loaded, then reads the same record for the content check.
        Screens.waitUntil("the policy", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null, 5000);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("注册即表示您同意遵守本协议的全部条款。"));
        // Index 0 relies on the title being the first text the window shows.
        assertEquals("用户服务协议", Screens.texts(page.getWindow().getDecorView()).get(0));
    }
}
