/*
 * Covers the splash screen's consent and routing. Accepting the privacy dialog stores the consent
 * flag and leads to MainActivity. Clicking the dialog's title instead stores nothing, keeps the
 * dialog and starts nothing. routeToMain is public and static, so other tests can reach
 * MainActivity the same way. It starts with consent already stored, lets the advert's skip
 * countdown run out and returns the intent, whose extra carries the notice, advert and update.
 */
package com.gartelix.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.ui2.PreferenceStore;

import com.gartelix.platform.data.model.MainNoticeBody;
import com.yhjy.app.R;
import com.yhjy.app.testing.Backend;
import com.yhjy.app.testing.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {
    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void consentThenRoutesToMainWithTheStartupNotice() {
        // Clearing the flag makes the splash ask for consent, so exactly one dialog is expected
        // after the settle.
        PreferenceStore.getInstance().putBoolean("key_privacy_policy_alert_state", false);
        Application app = RuntimeEnvironment.getApplication();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Screens.settle(300);
        assertEquals(1, Screens.dialogs().size());

        Screens.dialogs().get(0).findViewById(R.id.agree_button).performClick();
        assertTrue(PreferenceStore.getInstance().getBoolean("key_privacy_policy_alert_state", false));

        Intent next = null;
        // Polls at most 100 times, each with 100 ms of clock and a 20 ms settle, about 10 seconds
        // in all, and stops at the first activity started.
        for (int i = 0; i < 100 && next == null; i++) {
            Screens.advance(100);
            Screens.settle(20);
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("routed on", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void rejectingTheConsentStoresNothingAndStaysOnTheSplash() {
        PreferenceStore.getInstance().putBoolean("key_privacy_policy_alert_state", false);
        Application app = RuntimeEnvironment.getApplication();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Screens.settle(300);

        // The title view is clicked instead of the agree button. Then 5 seconds pass, so any timed
        // routing would have fired by the checks below.
        Screens.dialogs().get(0).findViewById(R.id.title_text).performClick();
        Screens.advance(5000);
        Screens.settle(300);

        assertFalse(PreferenceStore.getInstance().getBoolean("key_privacy_policy_alert_state", false));
        assertEquals("the consent dialog cannot be closed without a choice", 1, Screens.dialogs().size());
        // Null means no activity was queued to start during those 5 seconds.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    /** MainTaskWork fetches update, advert and notice; the advert's skip countdown routes to Main with them. */
    @Test
    public void startupWorkShowsTheAdvertThenRoutesWithTheNotice() {
        Intent next = routeToMain();
        // The key must match the one the splash puts; a null body means the startup result was not
        // passed on.
        MainNoticeBody body = next.getParcelableExtra("com.android.MAIN_TASK_RESULT", MainNoticeBody.class);
        assertNotNull(body);
        assertEquals("平台公告", body.notice.getTitle());
        assertTrue(body.adv.getImage().endsWith("/img/poster_1.png"));
        assertEquals("1.0.0", body.update.getVersionName());
    }

    /**
     * Starts the splash with the consent stored, waits for the startup work's advert, lets its
     * skip countdown run out and returns the intent the splash starts MainActivity with.
     */
    public static Intent routeToMain() {
        PreferenceStore.getInstance().putBoolean("key_privacy_policy_alert_state", true);
        Application app = RuntimeEnvironment.getApplication();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        TextView countdown = splash.findViewById(R.id.count_down_timer);
        // Both conditions must hold: the skip view is visible and the countdown text ends with its
        // seconds suffix, so the countdown has begun.
        Screens.waitUntil("the advert's skip countdown", () -> splash.findViewById(R.id.welcome_next).getVisibility() == View.VISIBLE
                && countdown.getText().toString().endsWith("s后跳过"), 10000);
        // 3100 ms lets the countdown run out; if routing needs longer, getNextStartedActivity
        // returns null and the assertion below fails.
        Screens.advance(3100);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("routed on", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }
}
