/*
 * Listens, while the app process is started, for the local login-changed broadcast and passes its
 * code and description to a callback; it also keeps a set of login-state listeners.
 * initLoginStateListener wires it up: it adds this object as a process lifecycle observer, resets
 * the show_alert preference to false and sets LoginChangedHandler as the receiver's callback. The
 * process onStart registers the receiver with LocalBroadcastManager, and onDestroy unregisters it.
 * The alertShowing flag is set by LoginChangedAlert and read by LoginChangedHandler so that
 * prompts do not stack.
 */
package com.gartelix.platform.work.auth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.AppHolder;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import logger.LogUtils;

/**
 * 监听登录状态变化广播,弹出重新登录提示
 */
public final class AuthTaskCore implements DefaultLifecycleObserver {

    public static final AuthTaskCore INSTANCE = new AuthTaskCore();

    /**
     * Guards registration of the receiver, so repeated process onStart calls register it only
     * once.
     */
    public static final AtomicBoolean registered = new AtomicBoolean(false);

    public static final AuthReceiver receiver = new AuthReceiver();

    /**
     * Copy-on-write set: notifyObservers iterates over a snapshot, so a listener may add or remove
     * itself while being notified without a ConcurrentModificationException.
     */
    public static final CopyOnWriteArraySet<LoginStateListener> observers =
            new CopyOnWriteArraySet<>();

    /**
     * A plain static field, written from LoginChangedAlert's lifecycle and read by
     * LoginChangedHandler when a broadcast arrives.
     */
    public static boolean alertShowing = false;

    /**
     * Adding the same observer twice still leaves one entry, so it is notified once per change.
     */
    public static void addObserver(LoginStateListener observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    /**
     * Calls each listener on the caller's thread, one after another.
     */
    public static void notifyObservers(boolean login) {
        Iterator<LoginStateListener> it = observers.iterator();
        while (it.hasNext()) {
            it.next().onLoginStateChanged(login);
        }
    }

    /**
     * addObserver can bring this observer up to the current process state at once, so onStart may
     * register the receiver before setCallback runs. The null check in onReceive drops any
     * broadcast that arrives in that gap.
     */
    public final void initLoginStateListener() {
        ProcessLifecycleOwner.Companion.get().getLifecycle().addObserver(this);
        AppHolder.AppContextHolder.getContext().getSharedPreferences(
                "com.android.LOGIN_CHANGED_ALERT", Context.MODE_PRIVATE
        ).edit().putBoolean("show_alert", false).apply();
        receiver.setCallback(LoginChangedHandler.INSTANCE);
    }

    // The names some callers register and unregister under.
    public static void addObserver3(LoginStateListener observer) { addObserver(observer); }

    public static void register(LoginStateListener observer) { addObserver(observer); }

    public static void unregister(LoginStateListener observer) { removeObserver(observer); }

    public static void removeObserver(LoginStateListener observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        if (observers.contains(observer)) {
            observers.remove(observer);
        }
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public void onDestroy(LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
        // Unregisters only when onStart has registered the receiver.
        boolean isRegistered = registered.get();
        if (isRegistered) {
            LogUtils.debug("移除登录状态变化广播");
            LocalBroadcastManager.getInstance(AppHolder.AppContextHolder.getContext())
                    .unregisterReceiver(receiver);
        }
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public void onStart(LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
        // compareAndSet makes the check and the set one atomic step, so two calls cannot both
        // register.
        if (registered.compareAndSet(false, true)) {
            LogUtils.debug("注册登录状态变化广播");
            IntentFilter intentFilter = new IntentFilter();
            Context context = AppHolder.AppContextHolder.getContext();
            intentFilter.addAction("com.android.LOGIN_CHANGED_BROADCAST_ACTION");
            LocalBroadcastManager.getInstance(context).registerReceiver(receiver, intentFilter);
        }
    }

    private AuthTaskCore() {
    }

    public final boolean getAlertShowing() {
        return alertShowing;
    }

    public final void setAlertShowing(boolean showing) {
        alertShowing = showing;
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public void onCreate(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onCreate(lifecycleOwner);
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public void onPause(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onPause(lifecycleOwner);
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public void onResume(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onResume(lifecycleOwner);
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public void onStop(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onStop(lifecycleOwner);
    }

    public static final class AuthReceiver extends BroadcastReceiver {

        public Function3<? super Context, ? super Integer, ? super String, Unit> callback;

        @Override // android.content.BroadcastReceiver
        public void onReceive(Context context, Intent intent) {
            Intrinsics.checkNotNullParameter(context, "context");
            // A null intent yields a null action and fails this comparison, so only the
            // login-changed action goes on.
            boolean isReceive = Intrinsics.areEqual(intent != null ? intent.getAction() : null,
                    "com.android.LOGIN_CHANGED_BROADCAST_ACTION");
            if (isReceive) {
                Bundle bundle = intent.getExtras();
                Bundle extras = bundle == null ? Bundle.EMPTY : bundle;
                // Missing keys fall back to code 401 and the default description, and getString
                // with a default never returns null here, so the callback always gets a non-null
                // desc.
                int code = extras.getInt(
                        "com.android.LOGIN_CHANGED_RESULT_CODE", 401
                );
                String desc = extras.getString(
                        "com.android.LOGIN_CHANGED_RESULT_DESC", "登录失效!"
                );
                // Read into a local once, so the null check and the call see the same callback.
                Function3<? super Context, ? super Integer, ? super String, Unit> currentCallback = this.callback;
                if (currentCallback != null) {
                    Intrinsics.checkNotNullExpressionValue(desc, "desc");
                    currentCallback.invoke(context, Integer.valueOf(code), desc);
                }
            }
        }

        /**
         * A later call replaces the earlier callback.
         */
        public final void setCallback(
                Function3<? super Context, ? super Integer, ? super String, Unit> callback
        ) {
            Intrinsics.checkNotNullParameter(callback, "callback");
            this.callback = callback;
        }

    }

}
