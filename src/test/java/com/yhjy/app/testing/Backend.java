package com.yhjy.app.testing;

import apiserver.ApiServer;

/** Starts the API server stand-in once per test JVM and points the app's base-URL setting at it. */
public final class Backend {
    private Backend() {
    }

    /** Starts the stand-in (first call) and resets its data, so that each test sees the stored state. */
    public static synchronized int start() {
        int port = ApiServer.port();
        if (port <= 0) {
            port = ApiServer.start(0);
        }
        System.setProperty("api.base.url", "http://127.0.0.1:" + port + "/");
        ApiServer.reset();
        return port;
    }
}
