/*
 * Checks that a route marked as needing login sends a logged-out user to the auth page instead of
 * the target. The auth intent carries the target's class name under jump_to_target_page and keeps
 * the route's extras. After login, the same kind of route starts the target activity directly.
 */
package com.gartelix.platform.route;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.sdk.SdkInitHelper;

import com.gartelix.app.auth.AuthActivity;
import com.gartelix.app.user.UserDetailActivity;
import com.yhjy.app.testing.Backend;
import com.yhjy.app.testing.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RouteLauncherTest {
    @Test
    public void aRouteThatNeedsLoginSendsAGuestToTheAuthPage() {
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        // The SDK helper is initialised with the application before any route is built.
        SdkInitHelper.init(app);
        Session.logout();
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        RouteHelper.getInstance().createRoute(from, UserDetailActivity.class).putInt("user_detail_page", 10).setRequireAuth(true).launch();
        // getNextStartedActivity pops the oldest start that Robolectric recorded, so each check
        // sees the intent its own launch produced.
        Intent auth = shadowOf(app).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), auth.getComponent().getClassName());
        assertEquals(UserDetailActivity.class.getCanonicalName(), auth.getStringExtra("jump_to_target_page"));
        assertEquals(10, auth.getIntExtra("user_detail_page", 0));

        Session.login();
        RouteHelper.getInstance().createRoute(from, UserDetailActivity.class).setRequireAuth(true).launch();
        assertEquals(UserDetailActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
