/*
 * Robolectric test that the home banner web page, opened with the extras its banner sends,
 * registers an AndroidJsBridge on its WebView as the JavaScript interface named android.
 * findWebView walks the decor view tree to reach that WebView.
 */
package com.gartelix.app.common;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.gartelix.app.home.HomeBannerWebActivity;
import com.yhjy.app.R;
import com.yhjy.app.testing.Backend;

import apiserver.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AndroidJsBridgeTest {
    /** The app's web pages get the bridge as "android" (here the home banner page, opened as its banner does). */
    @Test
    public void aWebPageIsGivenTheBridgeAsAndroid() {
        Backend.start();
        // The link points at the local ApiServer's port, so the page loads from the test server.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeBannerWebActivity.class)
                .putExtra("banner_web_title", "新服活动")
                .putExtra("banner_web_link", "http://127.0.0.1:" + ApiServer.port() + "/page/event");
        HomeBannerWebActivity page = Robolectric.buildActivity(HomeBannerWebActivity.class, intent).setup().get();
        WebView web = findWebView(page.getWindow().getDecorView());
        // The Robolectric shadow records the interfaces added with addJavascriptInterface, keyed
        // by name.
        assertTrue(shadowOf(web).getJavascriptInterface("android") instanceof AndroidJsBridge);
    }

    /**
     * Depth-first search that returns the first WebView found, or null when the tree holds none.
     */
    private static WebView findWebView(android.view.View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                WebView w = findWebView(g.getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
