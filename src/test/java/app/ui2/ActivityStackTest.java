/*
 * Robolectric test that an ActivityStack registered as lifecycle callbacks tracks created
 * activities, with the newest on top, and finishes all activities of a class at once.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ActivityStackTest {
    @Test
    public void tracksActivitiesAndFinishesByClass() {
        // The stack sees activities only through these callbacks, so it must be registered before
        // the activities are built.
        ActivityStack stack = new ActivityStack();
        ((Application) RuntimeEnvironment.getApplication()).registerActivityLifecycleCallbacks(stack);
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).create();
        Activity second = Robolectric.buildActivity(Activity.class).create().get();

        assertEquals(second, stack.getTopActivity());
        assertEquals(2, stack.getActivities().size());

        // Both activities are plain Activity, so this one call finishes both and empties the list.
        stack.finishActivities(Activity.class);
        assertTrue(first.get().isFinishing());
        assertTrue(stack.getActivities().isEmpty());
    }
}
