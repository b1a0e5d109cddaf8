package com.yhjy.app.testing;

import api.AccountApi;

import app.home.UserDetail;

import com.gartelix.platform.data.db.UserDatabase;

import net.ellazo.ApiClient;
import net.ellazo.ResultBody;

/** Logs the stand-in's account in through the app's own client and user store. */
public final class Session {
    public static final String MOBILE = "13800138000";
    public static final String PASSWORD = "123456";

    private Session() {
    }

    public static UserDetail login() {
        ResultBody<UserDetail> body = ApiClient.instance.createService(AccountApi.class)
                .login(MOBILE, PASSWORD).blockingGet();
        UserDetail user = body.getResult();
        UserDatabase.Companion.getInstance().save(user);
        Screens.waitUntil("the login to be stored", () -> UserDatabase.Companion.getInstance().hasMobile(), 5000);
        return user;
    }
}
