/*
 * Collects a destination activity, intent extras, optional intent flags and an auth requirement,
 * then starts the activity through the wrapped Context. The put* and set* methods write into this
 * object and return it, so calls can be chained before launch. When requireAuth is set and
 * UserDatabase reports no mobile, launch opens RouteHelper's auth page instead. It stores the
 * destination's name under jump_to_target_page so RouteHelper.dispatchJumpTarget can open that
 * page later.
 */
package com.gartelix.platform.route;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.FragmentActivity;

import app.ui2.BundleUtil;

import com.gartelix.platform.data.db.UserDatabase;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RouteLauncher extends ContextWrapper {

    public static final Companion Companion = new Companion(null);

    public final Class<? extends FragmentActivity> destination;

    /**
     * The same Bundle object that was passed to the constructor, so put* calls also write into the
     * caller's Bundle.
     */
    public final Bundle extras;

    /**
     * -1 means no flags were set. launch then adds no flags on the direct paths, and
     * FLAG_ACTIVITY_NEW_TASK on the auth redirect.
     */
    public int flags;

    public boolean requireAuth;

    public RouteLauncher(Context context, Class<? extends FragmentActivity> cls, Bundle bundle) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(cls, "destination");
        Intrinsics.checkNotNullParameter(bundle, "extras");
        this.destination = cls;
        this.extras = bundle;
        this.flags = -1;
    }

    /**
     * bundle holds the activity options handed to startActivity. The two direct paths use it, but
     * the auth redirect does not pass it on.
     */
    public final void launch(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "options");
        if (requireAuth) {
            // A stored mobile counts as logged in, so the destination opens directly with the same
            // steps as the path without auth below.
            if (UserDatabase.Companion.getInstance().hasMobile()) {
                Intent intent = new Intent(this, destination);
                int currentFlags = flags;
                if (currentFlags != -1) {
                    intent.addFlags(currentFlags);
                }
                intent.putExtras(extras);
                getBaseContext().startActivity(intent, bundle);
                return;
            }
            Intent intent = new Intent(this, RouteHelper.Companion.getInstance().getAuthPage());
            int currentFlags = flags;
            // With flags unset, -1 becomes FLAG_ACTIVITY_NEW_TASK. Flags set by a caller, such as
            // FLAG_ACTIVITY_CLEAR_TOP, are used in its place, so NEW_TASK is absent unless the
            // caller includes it.
            intent.addFlags(currentFlags == -1 ? Intent.FLAG_ACTIVITY_NEW_TASK : currentFlags);
            intent.putExtras(
                    BundleUtil.buildBundle(new Function1<Bundle, Unit>() {
                        @Override
                        public Unit invoke(Bundle target) {
                            fillBundle(target);
                            return Unit.INSTANCE;
                        }

                        public final void fillBundle(Bundle bundleX) {
                            Intrinsics.checkNotNullParameter(bundleX, "$this$buildBundle");
                            bundleX.putString("jump_to_target_page", getDestination(RouteLauncher.this).getCanonicalName());
                            bundleX.putInt("auth_mode", 0);
                            // putAll runs last, so an auth_mode already in extras overrides the 0
                            // written just above.
                            bundleX.putAll(getExtras(RouteLauncher.this));
                        }
                    })
            );
            getBaseContext().startActivity(intent);
            return;
        }
        Intent intent = new Intent(this, destination);
        int currentFlags = flags;
        if (currentFlags != -1) {
            intent.addFlags(currentFlags);
        }
        intent.putExtras(extras);
        getBaseContext().startActivity(intent, bundle);
    }

    public static final Class getDestination(RouteLauncher routeLauncher) {
        return routeLauncher.destination;
    }

    public static final Bundle getExtras(RouteLauncher routeLauncher) {
        return routeLauncher.extras;
    }

    /**
     * Bit 1 of mask swaps the given options for Bundle.EMPTY. launch() passes null with mask 1, so
     * launch receives Bundle.EMPTY rather than null.
     */
    public static void launchDefaults(RouteLauncher routeLauncher, Bundle bundle, int mask, Object obj) {
        if ((mask & 1) != 0) {
            bundle = Bundle.EMPTY;
            Intrinsics.checkNotNullExpressionValue(bundle, "EMPTY");
        }
        routeLauncher.launch(bundle);
    }

    /** Launches with no options. */
    public final void launch() {
        launchDefaults(this, null, 1, null);
    }

    public final RouteLauncher setFlags(int flags) {
        this.flags = flags;
        return this;
    }

    public final RouteLauncher setRequireAuth(boolean requireAuth) {
        this.requireAuth = requireAuth;
        return this;
    }

    public final RouteLauncher putBoolean(String key, boolean value) {
        this.extras.putBoolean(key, value);
        return this;
    }

    public final RouteLauncher putInt(String key, int value) {
        this.extras.putInt(key, value);
        return this;
    }

    public final RouteLauncher putParcelable(String key, Parcelable value) {
        // The value must be non-null here, while putBoolean, putInt and putString store what they
        // are given with no check.
        Intrinsics.checkNotNullParameter(value, "value");
        this.extras.putParcelable(key, value);
        return this;
    }

    public final RouteLauncher putParcelableArrayList(String key, ArrayList<? extends Parcelable> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "value");
        this.extras.putParcelableArrayList(key, arrayList);
        return this;
    }

    public final RouteLauncher putString(String key, String value) {
        this.extras.putString(key, value);
        return this;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

}
