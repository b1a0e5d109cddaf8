/*
 * Opens the task centre's rules sheet from its title-bar text, checks the sheet's heading and
 * rules text, and closes it with its close view. sheet finds the rules sheet among the shown
 * dialogs by its text view, whose id is resolved by name at run time. It returns null once no
 * dialog holds that view, which is how the close is verified.
 */
package com.gartelix.app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.gartelix.app.user.UserCenterFragmentTest;
import com.yhjy.app.testing.Screens;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class TaskDescribeDialogTest {
    @Before
    public void setUp() {
        new UserCenterFragmentTest().setUp();
    }

    @Test
    public void showsTheRulesAndCloses() {
        TaskCenterActivity task = TaskCenterActivityTest.openFromUserCentre();
        Screens.tap(task.getWindow().getDecorView(), "任务说明");
        Screens.waitUntil("the rules sheet", () -> sheet(task) != null, 2000);
        // The sheet's title, then the rules one a line.
        List<String> texts = Screens.texts(sheet(task).getWindow().getDecorView());
        assertEquals("任务说明", texts.get(0));
        // Only the opening of rule 1 and the ending of rule 4 are matched, so the middle rules can
        // change without breaking this check.
        assertTrue(texts.toString(), texts.get(1).startsWith("1. 完成任务即可获得对应数量的扣扣币奖励；\n2. ")
                && texts.get(1).endsWith("\n4. 如有疑问，请联系在线客服。"));

        Screens.find(task, "task_center_describe_close").performClick();
        Screens.settle(200);
        assertNull(sheet(task));
    }

    private static Dialog sheet(TaskCenterActivity task) {
        // The id is looked up by resource name through getIdentifier rather than taken from R.id.
        int id = task.getResources().getIdentifier("task_center_describe_text", "id", task.getPackageName());
        for (Dialog d : Screens.dialogs()) {
            if (d.findViewById(id) != null) return d;
        }
        return null;
    }
}
