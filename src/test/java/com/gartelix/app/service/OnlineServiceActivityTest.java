/*
 * Opens the support screen with order id 3 and checks how it loads. The web view must request the
 * support page on the local backend with the session's token and the order, and the cookie store
 * must hold the token for that URL. The page's file input must bring up a three-choice picture
 * dialog.
 */
package com.gartelix.app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import apiserver.ApiServer;

import com.tencent.smtt.sdk.CookieManager;
import com.yhjy.app.R;
import com.yhjy.app.testing.Backend;
import com.yhjy.app.testing.Screens;
import com.yhjy.app.testing.Session;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class OnlineServiceActivityTest {
    private Application app;

    @Before
    public void setUp() {
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        Session.login();
    }

    /** Opened from an order notice (its order id): the service desk page on the set host, with the login's token and cookie; the page's file input opens the picture chooser. */
    @Test
    public void loadsTheServiceDeskWithTheOrderAndOffersThePictureChooser() {
        Intent intent = new Intent(app, OnlineServiceActivity.class).putExtra("extras_online_service_order_id", 3);
        OnlineServiceActivity service = Robolectric.buildActivity(OnlineServiceActivity.class, intent).setup().get();
        WebView page = (WebView) ((com.tencent.smtt.sdk.WebView) service.findViewById(R.id.web_view)).getView();
        // Built from the backend's port and Session.MOBILE, so it matches whatever port the
        // backend started on.
        String url = "http://127.0.0.1:" + ApiServer.port() + "/addons/kefu/index/mobile?token=" + Session.MOBILE + "&order=3";
        // Exact string equality: a different parameter order or an extra parameter fails the wait.
        Screens.waitUntil("the page to load", () -> url.equals(shadowOf(page).getLastLoadedUrl()), 5000);
        assertTrue(CookieManager.getInstance().getCookie(url).contains("token=" + Session.MOBILE));

        // Calls the chrome client directly, as a page's file input would; true means the client
        // took the request, and the empty callback ignores any result.
        assertTrue(shadowOf(page).getWebChromeClient().onShowFileChooser(page, uris -> { }, null));
        Screens.settle(200);
        // List.equals checks the dialog's texts and their order.
        assertEquals(List.of("拍照", "从相册选择", "取消"), Screens.texts(Screens.dialogs().get(0).getWindow().getDecorView()));
    }
}
