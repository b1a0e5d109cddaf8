/*
 * Builds RouteLauncher objects that open FragmentActivity pages, and forwards a user on to a page
 * that was put off until later. One shared instance, created lazily by Companion.getInstance,
 * holds the auth page class in authPage. setAuthPage must run before any createRoute or
 * createAuthRoute call, because both throw NullPointerException while it is unset. The static
 * *Defaults methods fill in omitted arguments from a bit mask and then call the full method.
 * dispatchJumpTarget reads the jump_to_target_page extra, which RouteLauncher.launch stores when
 * it redirects to the auth page, and opens that page.
 */
package com.gartelix.platform.route;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.ui2.ActivityStack;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RouteHelper implements DefaultLifecycleObserver {

    public static final Companion Companion = new Companion(null);

    /**
     * Holds the auth page class and stays null until setAuthPage runs; the AtomicReference lets a
     * class set on one thread be read as the newest value on another.
     */
    public final AtomicReference<Class<? extends FragmentActivity>> authPage = new AtomicReference<>();

    /**
     * Opens the page whose class name is in the jump_to_target_page extra and passes on the other
     * extras, then finishes this activity's class through ActivityStack. A null activity is
     * ignored. A missing, null or empty name skips the launch but still reaches the finishing
     * step.
     */
    public final void dispatchJumpTarget(Activity activity) {
        if (activity == null) {
            return;
        }
        Bundle bundle = activity.getIntent().getExtras();
        if (bundle == null) {
            // With no extras, Bundle.EMPTY stands in so the lookups below need no null checks; its
            // empty target means nothing is launched.
            bundle = Bundle.EMPTY;
        }
        String explicitTarget = bundle.getString("jump_to_target_page", "");
        boolean skipExplicitLaunch = explicitTarget == null || explicitTarget.length() == 0;
        if (!skipExplicitLaunch) {
            try {
                // The key is removed before the extras are copied into the new intent, so the
                // target page is not handed its own name as another jump target.
                bundle.remove("jump_to_target_page");
                // initialize=false loads the class without running its static initializers. Only
                // FragmentActivity subclasses are launched; any other class is passed over without
                // a message.
                Class<?> jumpTarget = Class.forName(explicitTarget, false, activity.getClassLoader());
                if (FragmentActivity.class.isAssignableFrom(jumpTarget)) {
                    Intent intent = new Intent(activity, jumpTarget)
                            .putExtras(bundle);
                    activity.startActivity(intent);
                    // Zero for both animations makes the hand-over to the target page show no
                    // transition.
                    activity.overridePendingTransition(0, 0);
                }
            } catch (ClassNotFoundException e) {
                // An unknown class name is only logged, and control still goes on to the finishing
                // step below.
                e.printStackTrace();
            }
        }
        // Skipped when the activity is already finishing.
        if (!activity.isFinishing()) {
            ActivityStack.getInstance().finishActivities(activity.getClass());
        }
    }

    /**
     * Needs setAuthPage to have run even though the auth page is not used here; the returned
     * launcher does not start anything until launch is called.
     */
    public final RouteLauncher createRoute(
            Context context,
            final Class<? extends FragmentActivity> tClass,
            Bundle extras
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(tClass, "tClass");
        Intrinsics.checkNotNullParameter(extras, "extras");
        if (authPage.get() == null) {
            throw new NullPointerException("RouteHelper未注册~");
        }
        return new RouteLauncher(context, tClass, extras);
    }

    /**
     * Fills in the omitted extras argument: bit 4 of mask replaces bundle with a new empty Bundle.
     * For example, createRoute(context, cls) passes null with mask 4; 4 & 4 is nonzero, so a fresh
     * Bundle reaches createRoute.
     */
    public static RouteLauncher createRouteDefaults(RouteHelper routeHelper, Context context, Class<? extends FragmentActivity> cls, Bundle bundle, int mask, Object obj) {
        if ((mask & 4) != 0) {
            bundle = new Bundle();
        }
        return routeHelper.createRoute(context, cls, bundle);
    }

    /**
     * The route opens the auth page itself, with no page to jump to after login, and is launched
     * with FLAG_ACTIVITY_NEW_TASK so it can start from a non-activity context; authMode is stored
     * under "auth_mode".
     */
    public final RouteLauncher createAuthRoute(Context context, int authMode) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (authPage.get() == null) {
            throw new NullPointerException("RouteHelper未注册~");
        }
        Class<? extends FragmentActivity> cls = authPage.get();
        Intrinsics.checkNotNullExpressionValue(cls, "authPage.get()");
        // The auth page itself is the destination and requireAuth stays false, so launch opens it
        // directly rather than redirecting.
        return createRouteDefaults(this, context, cls, null, 4, null)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putInt("auth_mode", authMode);
    }

    public static final RouteHelper getInstance() {
        return Companion.getInstance();
    }

    /**
     * Replaces the shared instance; Companion.getInstance then returns whatever was set here
     * instead of creating one.
     */
    public static final void setInstance(RouteHelper routeHelper) {
        instance = routeHelper;
    }

    /**
     * Bit 2 of mask replaces authMode with 0. For mask 2, 2 & 2 is nonzero, so the caller's
     * authMode is ignored.
     */
    public static RouteLauncher createAuthRouteDefaults(RouteHelper routeHelper, Context context, int authMode, int mask, Object obj) {
        if ((mask & 2) != 0) {
            authMode = 0;
        }
        return routeHelper.createAuthRoute(context, authMode);
    }

    /**
     * Throws NullPointerException through checkNotNull when setAuthPage has not run.
     */
    public final Class<? extends FragmentActivity> getAuthPage() {
        Class<? extends FragmentActivity> cls = this.authPage.get();
        Intrinsics.checkNotNull(cls);
        return cls;
    }

    /**
     * Calls route once, right away, and stores its result; a later call replaces the stored class.
     */
    public final void setAuthPage(Function0<? extends Class<? extends FragmentActivity>> route) {
        Intrinsics.checkNotNullParameter(route, "route");
        this.authPage.set(route.invoke());
    }

    public final RouteLauncher createRoute(Context context, Class<? extends FragmentActivity> tClass) {
        return createRouteDefaults(this, context, tClass, null, 4, null);
    }

    public final RouteLauncher createRouteFromFragment(Fragment fragment, Class<? extends FragmentActivity> cls) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(cls, "tClass");
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "fragment.requireContext()");
        return createRouteDefaults(this, requireContext, cls, null, 4, null);
    }

    public final RouteLauncher createAuthRouteFromFragment(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "fragment.requireContext()");
        return createAuthRouteDefaults(this, requireContext, 0, 2, null);
    }

    /**
     * The lifecycle callbacks only call the interface defaults, which do nothing.
     */
    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public void onCreate(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onCreate(lifecycleOwner);
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public void onDestroy(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onDestroy(lifecycleOwner);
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
    public void onStart(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onStart(lifecycleOwner);
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public void onStop(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onStop(lifecycleOwner);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Double-checked locking. The volatile read skips the lock once an instance exists. The
         * second read inside the lock keeps two threads that both saw null from each creating an
         * instance.
         */
        public final RouteHelper getInstance() {
            RouteHelper instance = RouteHelper.instance;
            if (instance == null) {
                synchronized (this) {
                    instance = RouteHelper.instance;
                    if (instance == null) {
                        instance = new RouteHelper();
                        RouteHelper.setInstance(instance);
                    }
                }
            }
            return instance;
        }
    }

    /**
     * volatile, so a RouteHelper published by setInstance or getInstance is seen fully built by
     * other threads.
     */
    public static volatile RouteHelper instance;

}
