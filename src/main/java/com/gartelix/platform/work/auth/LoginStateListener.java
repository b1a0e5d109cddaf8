package com.gartelix.platform.work.auth;

/**
 * Told by AuthTaskCore.notifyObservers when the user logs in (true) or out (false).
 */
public interface LoginStateListener {

    /**
     * isLogin is the new state: true after a login, false after a logout.
     */
    void onLoginStateChanged(boolean isLogin);
}
