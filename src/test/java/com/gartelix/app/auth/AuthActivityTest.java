/*
 * Robolectric tests that drive the authentication screen through login, SMS registration, a
 * refused permission and a password reset against the local API server, then check both the screen
 * and the server's stored data. setUp leaves every test logged out, with the startup permissions
 * granted. The first test reaches the screen from the user centre; openLogin builds it directly in
 * auth mode 0. type writes into a field by view id, and submit clicks a button and advances the
 * screens by 600 before the caller waits on the result. account reads an account back from the
 * server data by mobile, so tests can check the password the app sent.
 */
package com.gartelix.app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import apiserver.ApiServer;

import app.sdk.SdkInitHelper;

import com.gartelix.app.main.MainActivity;
import com.gartelix.app.user.UserCenterFragmentTest;
import com.gartelix.platform.data.db.UserDatabase;
import com.google.gson.JsonObject;
import com.yhjy.app.R;
import com.yhjy.app.testing.Backend;
import com.yhjy.app.testing.Screens;
import com.yhjy.app.testing.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AuthActivityTest {
    @Before
    public void setUp() {
        Backend.start();
        // Every test starts with no logged-in session. That is why the user centre shows the login
        // greeting and why the login page opens fresh.
        Session.logout();
        // The phone-state test denies READ_PHONE_STATE after this grant, so the screen sees the
        // denial rather than the grant.
        Session.grantStartupPermissions();
    }

    /**
     * Sets the text directly on the TextView found by id, with no key events. The id must belong
     * to the page now shown, or the lookup is null and the call throws.
     */
    private static void type(AuthActivity auth, int id, String text) {
        ((TextView) auth.findViewById(id)).setText(text);
    }

    /**
     * Clicks the view, then advances the screens by 600, so the click's work has started before
     * the caller begins waiting on its outcome.
     */
    private static void submit(AuthActivity auth, int id) {
        auth.findViewById(id).performClick();
        Screens.advance(600);
    }

    /** The login page as every route that needs a login opens it (auth mode 0). */
    private static AuthActivity openLogin() {
        // The SDK is set up first because this helper creates AuthActivity on its own, with no
        // earlier screen in the test.
        SdkInitHelper.init(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthActivity.class).putExtra("auth_mode", 0);
        // Robolectric's setup() takes the activity through create, start and resume. settle(300)
        // then runs before the caller looks up any view.
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, intent).setup().get();
        Screens.settle(300);
        return auth;
    }

    /**
     * Scans the server's accounts array and returns the first one whose mobile equals the
     * argument, or null when none matches.
     */
    private static JsonObject account(String mobile) {
        for (var e : ApiServer.data().getAsJsonArray("accounts")) {
            if (mobile.equals(e.getAsJsonObject().get("mobile").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void passwordLoginFromTheUserCentreFillsIt() {
        // The greeting passed in is the logged-out one, which setUp's logout makes sure of.
        MainActivity main = UserCenterFragmentTest.openUserCentre("Hi,登录/注册");
        main.findViewById(R.id.user_center_info).performClick();
        AuthActivity auth = Screens.launchNext(AuthActivity.class);

        type(auth, R.id.login_mobile_input, Session.MOBILE);
        type(auth, R.id.login_password_input, "654321");
        auth.findViewById(R.id.logo_image).performClick();
        submit(auth, R.id.login_submit);
        // The test relies on the server refusing 654321 with "密码错误". After the refusal the page
        // must stay open for the second try.
        Screens.waitUntil("the server's refusal", () -> "密码错误".equals(Screens.lastToast()), 5000);
        assertFalse(auth.isFinishing());

        type(auth, R.id.login_password_input, Session.PASSWORD);
        submit(auth, R.id.login_submit);
        // The page finishing is the sign that the login succeeded.
        Screens.waitUntil("the login page to close", auth::isFinishing, 5000);
        // Back on the user centre: no page to jump to, so no second login page opens.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The user centre is read from the main activity's decor view. The test waits until the
        // account's name, the amount and the VIP level all appear.
        View root = main.getWindow().getDecorView();
        Screens.waitUntil("the account in the user centre", () -> Screens.texts(root).containsAll(
                java.util.List.of("星河旅人", "128.50", "VIP2")), 5000);
    }

    @Test
    public void smsRegisterCreatesTheAccountAndLogsIn() {
        // A device has an Android ID (sent as "imei" with the registration); Robolectric has none.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // The Android ID is written before the page opens, so the registration has a value to
        // send.
        AuthActivity auth = openLogin();
        // Calling onClick on the first ClickableSpan of the privacy text moves the page to the
        // register form, whose fields are filled next.
        TextView link = auth.findViewById(R.id.privacy_policy_text);
        ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
        Screens.settle(300);

        // A mobile not yet among the server's accounts, so after registering, account() finds the
        // new entry.
        String mobile = "13700137000";
        type(auth, R.id.register_mobile_input, mobile);
        submit(auth, R.id.register_send_security_code);
        // The code is read from the server's record of the codes it sent, since no real SMS
        // arrives.
        Screens.waitUntil("the SMS code", () -> ApiServer.lastSmsCode(mobile) != null, 5000);
        type(auth, R.id.register_security_code_input, ApiServer.lastSmsCode(mobile));
        type(auth, R.id.register_password_input, "abc123");
        type(auth, R.id.register_confirm_password_input, "abc123");
        auth.findViewById(R.id.register_agree_check).performClick();
        submit(auth, R.id.register_submit);

        Screens.waitUntil("the registration", auth::isFinishing, 5000);
        // The server stores the password exactly as typed, abc123.
        assertEquals("abc123", account(mobile).get("password").getAsString());
        // The login is stored on a background thread, which may finish after the page closes.
        Screens.waitUntil("the stored login", () -> mobile.equals(UserDatabase.Companion.getInstance().getMobile()), 5000);
    }

    /** Phone-state access refused at the register page: the alert's 去设置 opens this app's permission settings. */
    @Test
    public void aRefusedPhoneStatePermissionLeadsToTheAppsSettings() {
        // The denial is set before the page opens, so the register submit meets a refused
        // phone-state permission.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        AuthActivity auth = openLogin();
        TextView link = auth.findViewById(R.id.privacy_policy_text);
        ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
        Screens.settle(300);
        // Submitting the register form raises the app's prompt first. Agreeing with "同意并继续" leads
        // on to the system request.
        submit(auth, R.id.register_submit);
        Screens.tap(Screens.dialogs().get(0).getWindow().getDecorView(), "同意并继续");
        Screens.waitUntil("the system's request", () -> shadowOf(auth).getLastRequestedPermission() != null, 5000);
        ShadowActivity.PermissionsRequest request = shadowOf(auth).getLastRequestedPermission();
        // The test answers the recorded request itself, passing the same request code and
        // permissions back through onRequestPermissionsResult with a denial.
        auth.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        Screens.waitUntil("the refusal's alert", () -> Screens.find(auth, "positive_button") != null, 5000);
        // Earlier starts are cleared, so the next started activity read below is the one the
        // alert's "去设置" started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Screens.tap(Screens.find(auth, "positive_button"), "去设置");
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
    }

    @Test
    public void forgottenPasswordIsResetWithAnSmsCode() {
        AuthActivity auth = openLogin();
        // Clicking the title text switches to the password recovery page, recognised by its "找回密码"
        // text.
        auth.findViewById(R.id.title_text).performClick();
        Screens.settle(300);
        assertTrue(Screens.texts(auth.getWindow().getDecorView()).contains("找回密码"));

        type(auth, R.id.forget_password_mobile_input, Session.MOBILE);
        submit(auth, R.id.forget_password_send_security_code);
        Screens.waitUntil("the SMS code", () -> ApiServer.lastSmsCode(Session.MOBILE) != null, 5000);
        // Picks a code that cannot match the one sent. If the server sent 000000, the test types
        // 111111; otherwise it types 000000.
        type(auth, R.id.forget_password_security_code_input, "000000".equals(ApiServer.lastSmsCode(Session.MOBILE)) ? "111111" : "000000");
        submit(auth, R.id.forget_password_next);
        Screens.waitUntil("the server's refusal", () -> "验证码错误".equals(Screens.lastToast()), 5000);
        // After the refusal, the page is still on the recovery step.
        assertTrue(Screens.texts(auth.getWindow().getDecorView()).contains("找回密码"));

        type(auth, R.id.forget_password_security_code_input, ApiServer.lastSmsCode(Session.MOBILE));
        submit(auth, R.id.forget_password_next);
        // The new-password fields only appear once the right code is accepted.
        Screens.waitUntil("the new-password page", () -> auth.findViewById(R.id.forget_password_password_input) != null, 5000);
        type(auth, R.id.forget_password_password_input, "abcdef");
        type(auth, R.id.forget_password_again_password_input, "abcdef");
        submit(auth, R.id.forget_password_submit);

        // The reset ends back on the login page with the success toast, and the server now holds
        // abcdef for the account.
        Screens.waitUntil("back on the login page", () -> auth.findViewById(R.id.login_submit) != null, 5000);
        assertEquals("重置密码成功,请使用新密码登录!", Screens.lastToast());
        assertEquals("abcdef", account(Session.MOBILE).get("password").getAsString());
    }
}
