package com.yhjy.app.testing;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import api.AccountApi;

import app.home.UserDetail;

import com.gartelix.app.auth.viewmodel.AuthViewModel;

import com.gartelix.platform.data.db.UserDatabase;

import net.ellazo.ApiClient;
import net.ellazo.ResultBody;

import org.robolectric.RuntimeEnvironment;

/** Logs the stand-in's account in through the app's own client and user store. */
public final class Session {
    /**
     * The account the tests log in with; the wrong-password test in ApiClientTest reuses this
     * mobile.
     */
    public static final String MOBILE = "13800138000";
    public static final String PASSWORD = "123456";

    private Session() {
    }

    /**
     * Starts from a logged-out store, logs in through AccountApi and waits up to 5000 ms for the
     * login to be stored.
     */
    public static UserDetail login() {
        // A login stored by an earlier test would pass the wait below before this one is written.
        logout();
        ResultBody<UserDetail> body = ApiClient.instance.createService(AccountApi.class)
                .login(MOBILE, PASSWORD).blockingGet();
        // The store is polled next because hasMobile() may not be true yet when this returns.
        UserDetail user = AuthViewModel.UserSessionParser.INSTANCE.invoke(body);
        Screens.waitUntil("the login to be stored", () -> UserDatabase.Companion.getInstance().hasMobile(), 5000);
        return user;
    }

    /** Grants what the main screen's permission prompt asks for, as a user who allowed it earlier. */
    public static void grantStartupPermissions() {
        // This only marks the permissions as granted, so the app sees them as already allowed. The
        // last permission given as a plain string is passed as it stands.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.POST_NOTIFICATIONS, "com.android.permission.GET_INSTALLED_APPS",
                Manifest.permission.READ_PHONE_STATE);
    }

    /** Clears the app's stored login (it outlives a test), as the app's own log-out does. */
    public static void logout() {
        UserDatabase.Companion.getInstance().clear(null);
        // Polled for up to 5000 ms because the clear may not show at once.
        Screens.waitUntil("the login to be cleared", () -> !UserDatabase.Companion.getInstance().hasMobile(), 5000);
    }
}
