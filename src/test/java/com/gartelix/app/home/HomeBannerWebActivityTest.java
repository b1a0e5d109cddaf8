/*
 * Builds the banner web page with a title and a link served by the local test server. It then
 * checks that the title is shown and that the web view's current URL equals the link exactly. The
 * link uses ApiServer.port(), so it only resolves while the backend started in setUp is running.
 */
package com.gartelix.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import apiserver.ApiServer;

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
public class HomeBannerWebActivityTest {
    @Before
    public void setUp() {
        Backend.start();
        SdkInitHelper.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aBannerWithALinkOpensItsPage() {
        String link = "http://127.0.0.1:" + ApiServer.port() + "/page/banner_2.html";
        // The extras HomeBannerAdapter puts for a banner with a link and no game.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeBannerWebActivity.class)
                .putExtra("banner_web_title", "新人福利 领券立减")
                .putExtra("banner_web_link", link);
        HomeBannerWebActivity screen = Robolectric.buildActivity(HomeBannerWebActivity.class, intent).setup().get();
        // A short settle lets the page start loading before getUrl is read.
        Screens.settle(200);
        assertTrue(Screens.texts(screen.getWindow().getDecorView()).contains("新人福利 领券立减"));
        com.tencent.smtt.sdk.WebView web = screen.findViewById(R.id.web_view);
        assertEquals(link, web.getUrl());
    }
}
