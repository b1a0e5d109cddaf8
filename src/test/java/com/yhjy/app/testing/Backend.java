package com.yhjy.app.testing;

import apiserver.ApiServer;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.lang.reflect.Field;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowView;

/** Starts the API server stand-in once per test JVM and points the app's base-URL setting at it. */
public final class Backend {
    private Backend() {
    }

    /** Starts the stand-in (first call) and resets its data, so that each test sees the stored state. */
    public static synchronized int start() {
        // A port of 0 or less means the server is not running yet in this JVM. The port start
        // returns is used from then on.
        int port = ApiServer.port();
        if (port <= 0) {
            port = ApiServer.start(0);
        }
        // Both URLs are set on every call. One ends in a slash, the other does not.
        System.setProperty("api.base.url", "http://127.0.0.1:" + port + "/");
        System.setProperty("service.base.url", "http://127.0.0.1:" + port);
        // The reset runs on every call, so each test begins from the same stored data.
        ApiServer.reset();
        // View animations run as on a device: Robolectric's stand-in animator cannot move a view
        // added straight to a window (the support-message banner), it throws instead.
        ShadowView.setUseRealViewAnimations(true);
        // Storage with free space, as a device has (Robolectric's StatFs reports none): the
        // downloader checks it before it writes a package.
        ShadowStatFs.registerStats("/", 1 << 20, 1 << 19, 1 << 19);
        followThisApplication(RuntimeEnvironment.getApplication());
        return port;
    }

    /**
     * Robolectric makes a new Application for every test of one JVM, while the process-wide
     * LocalBroadcastManager and ProcessLifecycleOwner (made once, by the first one) keep that first
     * Application. Hands them this test's Application, as a fresh process with no activity started.
     */
    private static void followThisApplication(Application app) {
        try {
            Field appContext = LocalBroadcastManager.class.getDeclaredField("mAppContext");
            appContext.setAccessible(true);
            // The shared manager keeps the first test's Application until it is handed this one.
            appContext.set(LocalBroadcastManager.getInstance(app), app);
            Field callbacks = Application.class.getDeclaredField("mActivityLifecycleCallbacks");
            callbacks.setAccessible(true);
            // toArray copies the list before it is walked. A ProcessLifecycleOwner callback
            // already on this Application means it was attached to it, and nothing more is done.
            for (Object callback : ((List<?>) callbacks.get(app)).toArray()) {
                if (callback.getClass().getName().startsWith(ProcessLifecycleOwner.class.getName())) return;
            }
            // Counters at 0 and pause and stop marked sent is the state with no activity started,
            // set before attaching to the new Application.
            LifecycleOwner owner = ProcessLifecycleOwner.get();
            for (String counter : new String[]{"startedCounter", "resumedCounter"}) field(counter).setInt(owner, 0);
            for (String sent : new String[]{"pauseSent", "stopSent"}) field(sent).setBoolean(owner, true);
            ProcessLifecycleOwner.init$lifecycle_process(app);
        } catch (ReflectiveOperationException e) {
            // These names are the libraries' private fields. If one is missing, every test that
            // starts the backend fails here.
            throw new IllegalStateException(e);
        }
    }

    private static Field field(String name) throws NoSuchFieldException {
        Field field = ProcessLifecycleOwner.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
