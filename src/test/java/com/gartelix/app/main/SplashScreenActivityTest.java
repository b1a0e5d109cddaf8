package com.gartelix.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import app.ui2.PreferenceStore;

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
        Application app = RuntimeEnvironment.getApplication();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Screens.settle(300);
        assertEquals(1, Screens.dialogs().size());

        Screens.dialogs().get(0).findViewById(R.id.agree_button).performClick();
        assertTrue(PreferenceStore.getInstance().getBoolean("key_privacy_policy_alert_state", false));

        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Screens.advance(100);
            Screens.settle(20);
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("routed on", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
