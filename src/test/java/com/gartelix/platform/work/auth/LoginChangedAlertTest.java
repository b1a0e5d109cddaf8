/*
 * Sets login_changed on the backend's first account and makes one user-info call, so the server
 * answers with the code that triggers the alert. The test then finds the LoginChangedAlert intent
 * among started activities and launches it. It checks the message text, that the stored login gets
 * cleared, that the next button opens the auth page, and that the alert-showing flag is reset.
 */
package com.gartelix.platform.work.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import api.UserApi;

import apiserver.ApiServer;

import com.gartelix.app.auth.AuthActivity;
import com.gartelix.app.main.MainActivity;
import com.gartelix.app.main.SplashScreenActivityTest;
import com.gartelix.platform.data.db.UserDatabase;
import com.yhjy.app.R;
import com.yhjy.app.testing.Backend;
import com.yhjy.app.testing.Screens;
import com.yhjy.app.testing.Session;

import net.ellazo.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginChangedAlertTest {
    /** Server code 203 is broadcast by ApiClient; the start-up's AuthReceiver opens the alert, which logs out and leads to login. */
    @Test
    public void code203OpensTheReloginAlert() {
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        Session.login();
        // Starting MainActivity brings up the app as start-up does. The intents it started are
        // cleared next, so only the alert is searched for.
        Robolectric.buildActivity(MainActivity.class, SplashScreenActivityTest.routeToMain()).setup();
        shadowOf(app).clearNextStartedActivities();

        ApiServer.data().getAsJsonArray("accounts").get(0).getAsJsonObject().addProperty("login_changed", true);
        try {
            ApiClient.instance.createService(UserApi.class).reloadUserInfo().blockingGet();
        } catch (RuntimeException refused) {
            // code 203: the refusal reaches the caller too
        }
        // A one-element array lets the lambda keep the matching intent, since a lambda cannot
        // assign a local variable.
        Intent[] alert = new Intent[1];
        Screens.waitUntil("the re-login alert", () -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            // Other started intents are popped and skipped until the alert appears or 5000 ms
            // pass.
            if (next != null && LoginChangedAlert.class.getName().equals(next.getComponent().getClassName())) alert[0] = next;
            return alert[0] != null;
        }, 5000);

        LoginChangedAlert activity = Robolectric.buildActivity(LoginChangedAlert.class, alert[0]).setup().get();
        assertEquals("您的账号已在其他设备登录，请重新登录", ((TextView) activity.findViewById(R.id.message_text)).getText().toString());
        Screens.waitUntil("the stored login to be cleared", () -> !UserDatabase.Companion.getInstance().hasMobile(), 5000);

        activity.findViewById(R.id.next_button).performClick();
        assertEquals(AuthActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertFalse(AuthTaskCore.INSTANCE.getAlertShowing());
    }
}
