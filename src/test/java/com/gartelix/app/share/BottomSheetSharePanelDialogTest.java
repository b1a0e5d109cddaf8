/*
 * Drives the invite page's share panel through three of its entries against the local ApiServer:
 * copying the invite link, sharing to an app that is not installed, and sharing to one that is.
 * openPanel clicks the invite button and waits until panel finds the dialog holding the share
 * list. panel scans every shown dialog and returns null when none has that list, which is how the
 * test checks that the panel closed. shareTaskDone reads the server's task_done records, so a
 * share is judged by what the server stored rather than by the screen.
 */
package com.gartelix.app.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.view.View;

import apiserver.ApiServer;

import com.google.gson.JsonElement;
import com.yhjy.app.R;
import com.yhjy.app.testing.Screens;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class BottomSheetSharePanelDialogTest {
    @Before
    public void setUp() {
        // A throwaway UserCenterFragmentTest is created only to run its setUp, which starts the
        // backend and grants the start-up permissions that openFromUserCentre needs.
        new com.gartelix.app.user.UserCenterFragmentTest().setUp();
    }

    @Test
    public void copiesTheInviteLinkOrHandsTheShareOver() {
        InviteFriendsActivity invite = InviteFriendsActivityTest.openFromUserCentre();
        View root = invite.getWindow().getDecorView();
        Dialog panel = openPanel(invite);
        // The panel's texts are compared as a whole and in order, so adding, removing or
        // reordering any entry fails here.
        assertEquals(List.of("分享到", "微信", "朋友圈", "QQ", "QQ空间", "复制链接", "取消"), Screens.texts(panel.getWindow().getDecorView()));

        Screens.tap(panel.getWindow().getDecorView(), "复制链接");
        Screens.settle(300);
        // After the copy the panel must be dismissed; panel returns null only when no shown dialog
        // still contains the share list.
        assertNull(panel(invite));
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        // The port comes from ApiServer.port() rather than being written into the test, so the
        // expected link matches whichever port the server listens on.
        assertEquals("http://127.0.0.1:" + ApiServer.port() + "/page/invite.html?code=YX10001",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Screens.waitUntil("the copied notice", () -> Screens.texts(root).contains("复制成功!"), 3000);

        // No WeChat here: the user is told so, and nothing is counted.
        Screens.tap(openPanel(invite).getWindow().getDecorView(), "微信");
        Screens.waitUntil("the WeChat notice", () -> Screens.texts(root).contains("未检测到微信客户端，请安装后再进行分享!"), 3000);
        assertFalse(shareTaskDone());

        // With QQ installed the share goes over to it, and the stand-in counts the share task done.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Registering the package with the shadow package manager makes the installed-app check
        // pass for the next tap, and it stays registered for the rest of this test.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        Screens.tap(openPanel(invite).getWindow().getDecorView(), "QQ");
        Screens.waitUntil("the share to be counted", BottomSheetSharePanelDialogTest::shareTaskDone, 3000);
        // The missing-app notice for this target must not appear, which tells the installed path
        // apart from the one the first target took.
        assertFalse(Screens.texts(root).contains("未检测到QQ客户端，请安装后再进行分享!"));
    }

    private static Dialog openPanel(InviteFriendsActivity invite) {
        invite.findViewById(R.id.now_button).performClick();
        Screens.waitUntil("the share panel", () -> panel(invite) != null, 2000);
        return panel(invite);
    }

    private static Dialog panel(InviteFriendsActivity invite) {
        for (Dialog d : Screens.dialogs()) {
            // The panel is found by its share_list view rather than by position, so any other
            // shown dialog is skipped.
            if (d.findViewById(R.id.share_list) != null) return d;
        }
        return null;
    }

    /** Whether the stand-in's account has the "share a game" task (6) done. */
    private static boolean shareTaskDone() {
        for (JsonElement e : ApiServer.data().getAsJsonArray("task_done")) {
            // Any record with task_id 6 counts; how many such records exist does not matter.
            if (e.getAsJsonObject().get("task_id").getAsInt() == 6) return true;
        }
        return false;
    }
}
