package net.ellazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import api.AccountApi;
import api.UserApi;

import apiserver.ApiServer;

import app.errors.ApiException;

import com.gartelix.platform.data.db.UserDatabase;
import com.google.gson.JsonObject;
import com.yhjy.app.testing.Backend;
import com.yhjy.app.testing.Screens;
import com.yhjy.app.testing.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    @Test
    public void refusalsReachTheCallerAsApiErrorsAnd401LogsOut() {
        Backend.start();
        // A wrong password must reach the caller as an ApiException with code 0 and the server's
        // message.
        ApiException wrong = refusal(() -> ApiClient.instance.createService(AccountApi.class).login(Session.MOBILE, "000000").blockingGet());
        assertEquals(0, wrong.getCode());
        assertEquals("密码错误", wrong.getMsg());

        Session.login();
        JsonObject account = ApiServer.data().getAsJsonArray("accounts").get(0).getAsJsonObject();
        // The app's token is the account's mobile. Changing it on the server makes the next
        // authorised call answer 401.
        account.addProperty("mobile", "13900000000");
        ApiException loggedOut = refusal(() -> ApiClient.instance.createService(UserApi.class).reloadUserInfo().blockingGet());
        assertEquals(401, loggedOut.getCode());
        // The log-out may land after the exception reaches the caller, so poll before asserting.
        Screens.waitUntil("the app to log out", () -> !UserDatabase.Companion.getInstance().hasMobile(), 5000);
        assertFalse(UserDatabase.Companion.getInstance().hasMobile());
    }

    /**
     * Returns the ApiException the call throws. A call that returns normally fails the test.
     */
    private static ApiException refusal(Runnable call) {
        try {
            call.run();
        } catch (ApiException e) {
            return e;
        }
        throw new AssertionError("no refusal");
    }
}
