/*
 * Robolectric test that the running Application is App and that start-up registers the context
 * holder, the activity stack and the auth route. Once routed to main through the splash screen, it
 * must also register local receivers for four broadcast actions. hasReceiver reads
 * LocalBroadcastManager's private action map through reflection.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.ui2.ActivityStack;

import com.gartelix.app.auth.AuthActivity;
import com.gartelix.app.main.SplashScreenActivity;
import com.gartelix.app.main.SplashScreenActivityTest;
import com.gartelix.platform.route.RouteHelper;
import com.yhjy.app.testing.Backend;
import com.yhjy.app.testing.Screens;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /** The Application and the consented start-up: holder, activity stack, auth route, the local receivers. */
    @Test
    public void theApplicationRunsTheStartupTheCodeImplies() throws Exception {
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        assertSame(app, AppHolder.getContext());

        // The top activity is checked only after this routing, when the splash screen is expected
        // on top.
        SplashScreenActivityTest.routeToMain();
        assertTrue(ActivityStack.getInstance().getTopActivity() instanceof SplashScreenActivity);
        assertEquals(AuthActivity.class, RouteHelper.getInstance().getAuthPage());
        for (String action : new String[]{"com.android.LOGIN_CHANGED_BROADCAST_ACTION", "com.android.PAY_RESULT_ACTION",
                "com.android.SHARE_RESULT_ACTION", "com.android.DOWNLOAD_TASK_ACTION"}) {
            // Each action is polled up to the given limit instead of checked once, so a receiver
            // registered after start-up returns still counts.
            Screens.waitUntil("a receiver for " + action, () -> hasReceiver(app, action), 10000);
        }
    }

    /** Whether a local receiver is registered for the action (LocalBroadcastManager keeps them in mActions). */
    public static boolean hasReceiver(Application app, String action) {
        // Any reflection failure is rethrown as an AssertionError, so the test fails with the
        // cause attached.
        try {
            Field actions = LocalBroadcastManager.class.getDeclaredField("mActions");
            actions.setAccessible(true);
            LocalBroadcastManager manager = LocalBroadcastManager.getInstance(app);
            // The map's monitor is held while containsKey runs, so any code that also locks on
            // this map cannot change it during the lookup.
            synchronized (actions.get(manager)) {
                return ((Map<?, ?>) actions.get(manager)).containsKey(action);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
