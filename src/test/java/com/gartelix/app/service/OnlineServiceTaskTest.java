/*
 * Checks the support-message poller. The service is bound and the helper initialised while logged
 * out. A later login plus five seconds of advanced time must then lead to notification id 100,
 * which carries the newest support message and opens the support screen. Setup runs inside the
 * test because the order of logout, bind, init and login is what is being tested.
 */
package com.gartelix.app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;

import com.yhjy.app.testing.Backend;
import com.yhjy.app.testing.Screens;
import com.yhjy.app.testing.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OnlineServiceTaskTest {
    /** After login the bound OnlineServiceTask asks apiLastMessages and posts the latest support message. */
    @Test
    public void aLoginPollsTheLatestSupportMessageIntoANotification() {
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        // Grants the runtime permission that posting notifications needs on newer platform
        // versions.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Logging out first makes the later login a change the helper can react to.
        Session.logout();
        // Robolectric creates no service on bind: the test host hands the bind the real service's binder.
        OnlineServiceTask service = Robolectric.buildService(OnlineServiceTask.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, OnlineServiceTask.class), service.onBind(null));
        // Initialised after the binder is registered, so the helper's bind reaches the real
        // service.
        OnlineServiceTaskHelper.INSTANCE.init(app);
        Screens.settle(100);

        Session.login();
        // Moves time forward five seconds so a timed poll can run.
        Screens.advance(5000);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Screens.waitUntil("the support notification", () -> shadowOf(notifications).getNotification(100) != null, 5000);

        Notification notification = shadowOf(notifications).getNotification(100);
        assertEquals("新一期福利活动已开启，欢迎参与。", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(OnlineServiceActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        // The ternary yields null when the read state is false, so this passes only when
        // isReadState() returns true.
        assertNotNull(OnlineServiceTaskHelper.INSTANCE.isReadState() ? "read-state set" : null);
    }
}
