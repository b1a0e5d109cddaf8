/*
 * Exercises the profile page against the local backend and checks each change both in the server's
 * account record and in the local UserDatabase. The changes covered are the avatar, nickname,
 * settlement account, real-name check, a two-step SMS-verified mobile change, password change,
 * logout and account removal. openProfile starts the page with no extras and waits for the
 * overview, click taps a view and advances the clock, and type sets a field's text directly. sheet
 * takes the newest dialog, and account finds user 10001's record in the server data, or returns
 * null once it is gone. Each test logs in first, since every step edits that account.
 */
package com.gartelix.app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import apiserver.ApiServer;

import com.gartelix.app.auth.AuthActivity;
import com.gartelix.app.main.MainActivity;
import com.gartelix.platform.data.db.UserDatabase;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.yhjy.app.R;
import com.yhjy.app.testing.Backend;
import com.yhjy.app.testing.Screens;
import com.yhjy.app.testing.Session;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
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
public class UserDetailActivityTest {
    @Before
    public void setUp() {
        Backend.start();
        Session.grantStartupPermissions();
    }

    /** The profile as the user centre's header opens it (no extras: the overview, page 10). */
    private static UserDetailActivity openProfile() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserDetailActivity.class);
        // Built from an explicit intent with no extras, which the page answers with its overview.
        UserDetailActivity detail = Robolectric.buildActivity(UserDetailActivity.class, intent).setup().get();
        // The overview counts as shown once the account's player name appears.
        Screens.waitUntil("the overview", () -> shows(detail, "player10001"), 5000);
        return detail;
    }

    private static boolean shows(UserDetailActivity detail, String... texts) {
        // All the given texts must appear, in any order on screen.
        return Screens.texts(detail.getWindow().getDecorView()).containsAll(List.of(texts));
    }

    /**
     * The text is set directly on the field, without any key or input events.
     */
    private static void type(UserDetailActivity detail, int id, String text) {
        ((TextView) detail.findViewById(id)).setText(text);
    }

    private static void click(UserDetailActivity detail, int id) {
        detail.findViewById(id).performClick();
        // Every click is followed by the same 600 ms advance, so no step looks up a view right
        // after the click that brings it.
        Screens.advance(600);
    }

    /** The newest dialog's view (the main screen's notice may still show below it). */
    private static View sheet() {
        List<Dialog> shown = Screens.dialogs();
        // The list's last entry is taken as the newest dialog; with no dialog shown, get(-1)
        // throws.
        return shown.get(shown.size() - 1).getWindow().getDecorView();
    }

    private static JsonObject account() {
        for (JsonElement e : ApiServer.data().getAsJsonArray("accounts")) {
            // Matches user_id 10001, the logged-in account in these tests. The method returns null
            // after the account is removed, which logOffRemovesTheAccount relies on.
            if (e.getAsJsonObject().get("user_id").getAsInt() == 10001) return e.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void overviewShowsTheAccountOpensThePickerAndLogsOut() {
        Session.login();
        MainActivity main = UserCenterFragmentTest.openUserCentre("星河旅人");
        main.findViewById(R.id.user_center_info).performClick();
        UserDetailActivity detail = Screens.launchNext(UserDetailActivity.class);
        // The mobile number must show masked, and the verification and settlement rows must show
        // their unset states.
        Screens.waitUntil("the account", () -> shows(detail, "个人资料", "星河旅人", "player10001", "138******00", "未认证", "未设置"), 5000);

        click(detail, R.id.user_detail_avatar);
        Screens.waitUntil("the picture sheet", () -> Screens.texts(sheet()).containsAll(List.of("拍照", "从相册选择", "取消")), 5000);
        Screens.tap(sheet(), "从相册选择");
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it
        // with getNextStartedActivity.
        Screens.waitUntil("the picker", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 5000);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), next.getComponent().getClassName());
        // The picker library hands the picked photo back as it does when the user picks one.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An 8 by 8 bitmap is written as a PNG, so the upload has a real image file to send.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        ArrayList<LocalMedia> picked = new ArrayList<>(List.of(LocalMedia.generateLocalMedia(photo.getPath(), "image/png")));
        // Calling the selector config's result listener delivers the photo as the library does
        // after a pick; the picker activity itself is not started.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        // Both the server record and the local UserDatabase must hold an uploads path, which shows
        // the avatar was uploaded and also saved locally.
        Screens.waitUntil("the new avatar", () -> account().get("avatar").getAsString().contains("/uploads/")
                && UserDatabase.Companion.getInstance().getAvatar().contains("/uploads/"), 5000);

        Screens.tap(detail.getWindow().getDecorView(), "退出登录");
        // Logging out finishes the profile at once, before the local login has been cleared.
        assertTrue(detail.isFinishing());
        Screens.waitUntil("the login to be cleared", () -> !UserDatabase.Companion.getInstance().hasMobile(), 5000);
        // The still-open main screen's user centre must switch to its logged-out greeting.
        Screens.waitUntil("the user centre logged out", () -> Screens.texts(main.getWindow().getDecorView()).contains("Hi,登录/注册"), 5000);
    }

    @Test
    public void editsChangeTheAccount() {
        Session.login();
        UserDetailActivity detail = openProfile();

        // Each sub-page is entered by clicking its row on the overview and left through its own
        // submit button or back.
        click(detail, R.id.user_detail_nickname);
        type(detail, R.id.modify_nickname_edit, "新的昵称");
        click(detail, R.id.submit_button);
        Screens.waitUntil("the new nickname", () -> shows(detail, "个人资料", "新的昵称"), 5000);
        // Each edit is checked on the server's record as well as on screen.
        assertEquals("新的昵称", account().get("nickname").getAsString());

        click(detail, R.id.user_detail_settlement);
        type(detail, R.id.modify_settlement_name_input, "张三");
        type(detail, R.id.modify_settlement_account_input, "zhangsan@example.com");
        click(detail, R.id.modify_settlement_submit);
        // Submitting the settlement form returns the page to the overview.
        Screens.waitUntil("back on the overview", () -> shows(detail, "个人资料"), 5000);
        assertEquals("zhangsan@example.com", account().get("settle_account").getAsString());

        click(detail, R.id.user_detail_real_name);
        type(detail, R.id.real_name_auth_input_name, "张三");
        type(detail, R.id.real_name_auth_input_idCard, "11010519491231002X");
        click(detail, R.id.real_name_auth_submit);
        Screens.waitUntil("the verified page", () -> shows(detail, "已完成实名认证"), 5000);
        // The server must store the full id number, even though the result page later shows it
        // masked.
        assertEquals("11010519491231002X", account().get("id_card").getAsString());
        // Back from the verified page returns to the overview, whose rows must now show the
        // verified and set states.
        detail.getOnBackPressedDispatcher().onBackPressed();
        Screens.waitUntil("back on the overview", () -> shows(detail, "个人资料", "已认证", "已设置"), 5000);
        click(detail, R.id.user_detail_real_name);
        // The name keeps only its first character, and the 18-character id keeps its first five
        // and last two, with eleven stars between them.
        Screens.waitUntil("the result page", () -> shows(detail, "认证结果", "张*", "11010***********2X"), 5000);
        detail.getOnBackPressedDispatcher().onBackPressed();
        Screens.waitUntil("back on the overview", () -> shows(detail, "个人资料"), 5000);

        click(detail, R.id.user_detail_mobile);
        click(detail, R.id.get_security_code_button);
        // ApiServer.lastSmsCode exposes the code the server issued for a number, and the test
        // types it in as a user would.
        Screens.waitUntil("the SMS code", () -> ApiServer.lastSmsCode(Session.MOBILE) != null, 5000);
        type(detail, R.id.modify_mobile_password_input, Session.PASSWORD);
        type(detail, R.id.modify_mobile_security_code_input, ApiServer.lastSmsCode(Session.MOBILE));
        click(detail, R.id.submit_button);
        // The first step verifies the current number with the password and its code, and only then
        // does the new-number step show.
        Screens.waitUntil("step 2", () -> shows(detail, "新手机号验证"), 5000);
        String mobile = "13900139000";
        type(detail, R.id.modify_mobile_input, mobile);
        click(detail, R.id.get_security_code_button);
        // The second code is issued to the new number, so it is looked up under that number.
        Screens.waitUntil("the new number's SMS code", () -> ApiServer.lastSmsCode(mobile) != null, 5000);
        type(detail, R.id.modify_mobile_security_code_input, ApiServer.lastSmsCode(mobile));
        click(detail, R.id.submit_button);
        // The new number shows masked, keeping its first three and last two digits.
        Screens.waitUntil("the new number on the overview", () -> shows(detail, "个人资料", "139******00"), 5000);
        assertEquals(mobile, account().get("mobile").getAsString());

        click(detail, R.id.user_detail_password);
        type(detail, R.id.modify_password_input_old_password, Session.PASSWORD);
        type(detail, R.id.modify_password_input_new_password, "abcdef");
        type(detail, R.id.modify_password_input_confirm_password, "abcdef");
        click(detail, R.id.submit_button);
        // Changing the password ends the session: the profile finishes, the local login is
        // cleared, and the login page is started.
        Screens.waitUntil("the login page", detail::isFinishing, 5000);
        // The server's record must hold the new password exactly as entered.
        assertEquals("abcdef", account().get("password").getAsString());
        assertFalse(UserDatabase.Companion.getInstance().hasMobile());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void logOffRemovesTheAccount() {
        Session.login();
        UserDetailActivity detail = openProfile();
        click(detail, R.id.user_detail_unregister);
        // A wrong password comes first. The server refuses it with a toast and the page stays
        // open, so the account must survive.
        type(detail, R.id.account_password_edit, "654321");
        click(detail, R.id.now_log_off);
        Screens.waitUntil("the server's refusal", () -> "密码错误".equals(Screens.lastToast()), 5000);
        assertFalse(detail.isFinishing());

        type(detail, R.id.account_password_edit, Session.PASSWORD);
        click(detail, R.id.now_log_off);
        Screens.waitUntil("the profile to close", detail::isFinishing, 5000);
        // account() returns null once the record has gone from the server data.
        assertNull(account());
        assertFalse(UserDatabase.Companion.getInstance().hasMobile());
    }
}
