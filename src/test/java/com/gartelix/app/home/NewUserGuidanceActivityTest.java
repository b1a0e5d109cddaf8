/*
 * Starts the new-user guide with no extras and checks that it shows its title and loads the
 * server's guide content. The SDK web view is unwrapped to the platform WebView so Robolectric's
 * shadow can report the last loadDataWithBaseURL call. That call's data must contain the expected
 * line.
 */
package com.gartelix.app.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import app.sdk.SdkInitHelper;

import com.yhjy.app.R;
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
public class NewUserGuidanceActivityTest {
    @Before
    public void setUp() {
        Backend.start();
        SdkInitHelper.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void theGuideShowsTheServersPage() {
        // The home shortcut 新手引导 starts it with no extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewUserGuidanceActivity.class);
        NewUserGuidanceActivity screen = Robolectric.buildActivity(NewUserGuidanceActivity.class, intent).setup().get();
        WebView web = (WebView) ((com.tencent.smtt.sdk.WebView) screen.findViewById(R.id.web_view)).getView();
        // Waiting for a non-null last load means the guide arrived as data passed to
        // loadDataWithBaseURL, not as a URL.
        Screens.waitUntil("the guide", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null, 10000);
        assertTrue(Screens.texts(screen.getWindow().getDecorView()).contains("新手引导"));
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("注册登录领取新人券"));
    }
}
