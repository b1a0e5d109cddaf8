/*
 * Wraps a FragmentManager to add, replace, remove and find fragments whose classes extend
 * BaseFragment, and reports which fragment is current. The navigator observes the host Lifecycle.
 * On create it installs itself as the manager's FragmentFactory and back-stack listener and
 * registers its resume callbacks; on destroy it removes the listener and the callbacks. The single
 * listener set through setBackStackListener is invoked both when a fragment resumes and when the
 * back stack changes. addFragment and replaceFragment return uncommitted transactions, which
 * callers must commit, as showPage does.
 */
package com.gartelix.component.helper;

import android.os.Bundle;

import androidx.annotation.AnimRes;
import androidx.annotation.AnimatorRes;
import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.gartelix.component.base.BaseFragment;

import kotlin.jvm.functions.Function1;

import logger.LogUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;


public final class FragmentNavigator extends FragmentFactory implements DefaultLifecycleObserver, FragmentManager.OnBackStackChangedListener {
    /**
     * Stays null until setBackStackListener is called; until then, back-stack changes notify no
     * one.
     */
    public Function1<? super Fragment, Unit> backStackListener;
    public final FragmentManager fragmentManager;
    /**
     * The same instance is registered in onCreate and unregistered in onDestroy. Unregistering
     * needs that identical object.
     */
    public final FragmentResumeCallbacks lifecycleCallbacks;

    public static final class FragmentResumeCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
        public Function1<? super Fragment, Unit> callback;

        public final void setCallback(Function1<? super Fragment, Unit> callback) {
            Intrinsics.checkNotNullParameter(callback, "callback");
            this.callback = callback;
        }

        @Override // androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
        public void onFragmentResumed(FragmentManager fm, Fragment fragment) {
            Intrinsics.checkNotNullParameter(fm, "fm");
            Intrinsics.checkNotNullParameter(fragment, "f");
            Function1<? super Fragment, Unit> resumeCallback = this.callback;
            // Resumes that happen before setCallback are ignored.
            if (resumeCallback != null) {
                resumeCallback.invoke(fragment);
            }
        }
    }

    public FragmentNavigator(Lifecycle lifecycle, FragmentManager fragmentManager) {
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        this.fragmentManager = fragmentManager;
        this.lifecycleCallbacks = new FragmentResumeCallbacks();
        // From here on the lifecycle drives onCreate and onDestroy. Those calls attach the
        // navigator to the fragment manager and detach it again.
        lifecycle.addObserver(this);
    }

    // Fills in default arguments for every bit set in mask
    public static FragmentTransaction addFragment$default(FragmentNavigator navigator, int containerViewId, Class tClass, Bundle args, String tag, int enter, int exit, int popEnter, int popExit, int mask, Object marker) {
        // Bit 4 replaces args with Bundle.EMPTY, bit 8 sets the tag to "", and bits 16, 32, 64 and
        // 128 zero the enter, exit, popEnter and popExit animations. Bits 1 and 2 are never
        // checked, and marker is ignored. For example, mask 252 = 4+8+16+32+64+128 defaults
        // everything optional, while 240 keeps the caller's args and tag.
        Bundle fragmentArgs;
        if ((mask & 4) != 0) {
            Bundle emptyArgs = Bundle.EMPTY;
            Intrinsics.checkNotNullExpressionValue(emptyArgs, "EMPTY");
            fragmentArgs = emptyArgs;
        } else {
            fragmentArgs = args;
        }
        return navigator.addFragment(containerViewId, tClass, fragmentArgs, (mask & 8) != 0 ? "" : tag, (mask & 16) != 0 ? 0 : enter, (mask & 32) != 0 ? 0 : exit, (mask & 64) != 0 ? 0 : popEnter, (mask & 128) != 0 ? 0 : popExit);
    }

    // Fills in default arguments for every bit set in mask
    public static FragmentTransaction replaceFragment$default(FragmentNavigator navigator, int containerViewId, Class tClass, Bundle args, String tag, int enter, int exit, int popEnter, int popExit, int mask, Object marker) {
        // Uses the same mask bits as addFragment$default.
        Bundle fragmentArgs;
        if ((mask & 4) != 0) {
            Bundle emptyArgs = Bundle.EMPTY;
            Intrinsics.checkNotNullExpressionValue(emptyArgs, "EMPTY");
            fragmentArgs = emptyArgs;
        } else {
            fragmentArgs = args;
        }
        return navigator.replaceFragment(containerViewId, tClass, fragmentArgs, (mask & 8) != 0 ? "" : tag, (mask & 16) != 0 ? 0 : enter, (mask & 32) != 0 ? 0 : exit, (mask & 64) != 0 ? 0 : popEnter, (mask & 128) != 0 ? 0 : popExit);
    }

    public final FragmentTransaction addFragment(@IdRes int containerViewId, Class<? extends BaseFragment<?>> tClass) {
        // Mask 252 gives an empty Bundle, an empty tag and no animations.
        return addFragment$default(this, containerViewId, tClass, null, null, 0, 0, 0, 0, 252, null);
    }

    public final FragmentTransaction addFragment(@IdRes int containerViewId, Class<? extends BaseFragment<?>> tClass, Bundle args) {
        // For null args the mask keeps bit 4 (252), so Bundle.EMPTY replaces the null before
        // addFragment's not-null check on args. Mask 248 passes the caller's bundle through.
        return addFragment$default(this, containerViewId, tClass, args, null, 0, 0, 0, 0, args == null ? 252 : 248, null);
    }

    public final FragmentTransaction addFragment(@IdRes int containerViewId, Class<? extends BaseFragment<?>> tClass, Bundle args, String tag) {
        // Mask 244 = 252 − 8 keeps the caller's tag. Mask 240 also keeps the caller's args.
        return addFragment$default(this, containerViewId, tClass, args, tag, 0, 0, 0, 0, args == null ? 244 : 240, null);
    }

    public final FragmentTransaction replaceFragment(@IdRes int containerViewId, Class<? extends BaseFragment<?>> tClass, Bundle args) {
        // Uses the same choice as addFragment: a null args value falls back to Bundle.EMPTY
        // through mask 252.
        return replaceFragment$default(this, containerViewId, tClass, args, null, 0, 0, 0, 0, args == null ? 252 : 248, null);
    }

    public final FragmentTransaction replaceFragment(@IdRes int containerViewId, Class<? extends BaseFragment<?>> tClass, Bundle args, String tag) {
        return replaceFragment$default(this, containerViewId, tClass, args, tag, 0, 0, 0, 0, args == null ? 244 : 240, null);
    }

    /**
     * Shows a host's page: the first one is added off the back stack, so Back from it leaves the
     * activity; every later page replaces the current one on the back stack, so Back returns to the
     * page before it.
     */
    public final void showPage(@IdRes int containerViewId, Class<? extends BaseFragment<?>> page, Bundle args) {
        // The simple class name serves both as the fragment tag and as the back-stack entry name.
        String tag = page.getSimpleName();
        // An empty container is how this method tells the first page apart from later ones.
        if (fragmentManager.findFragmentById(containerViewId) == null) {
            // commitAllowingStateLoss lets the commit run even after the host's state is saved,
            // though the change may then be lost if that state is restored.
            addFragment(containerViewId, page, args, tag).commitAllowingStateLoss();
        } else {
            // The transaction from replaceFragment has no custom animations (all 0), so the fade
            // transition supplies the visible effect.
            replaceFragment(containerViewId, page, args, tag)
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .addToBackStack(tag)
                    .setReorderingAllowed(true)
                    .commitAllowingStateLoss();
        }
    }

    public final FragmentTransaction addFragment(@IdRes int containerViewId, Class<? extends BaseFragment<?>> tClass, Bundle args, String tag, @AnimRes @AnimatorRes int enter, @AnimRes @AnimatorRes int exit, @AnimRes @AnimatorRes int popEnter, @AnimRes @AnimatorRes int popExit) {
        Intrinsics.checkNotNullParameter(tClass, "tClass");
        Intrinsics.checkNotNullParameter(args, "args");
        Intrinsics.checkNotNullParameter(tag, "tag");
        // Animations must be set before add for them to apply to this operation. A value of 0
        // means none. The transaction is returned without being committed.
        FragmentTransaction transaction = this.fragmentManager.beginTransaction().setCustomAnimations(enter, exit, popEnter, popExit).add(containerViewId, tClass, args, tag);
        Intrinsics.checkNotNullExpressionValue(transaction, "fragmentManager.beginTra…iewId, tClass, args, tag)");
        return transaction;
    }

    public final void removeFragment(String tag) {
        // If no fragment has this tag, nothing happens.
        Fragment fragment = this.fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            this.fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    /**
     * One function serves both triggers: back-stack changes through the field, and fragment
     * resumes through the callbacks object.
     */
    public final void setBackStackListener(Function1<? super Fragment, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.backStackListener = listener;
        this.lifecycleCallbacks.setCallback(listener);
    }

    @Override // androidx.fragment.app.FragmentManager.OnBackStackChangedListener
    public void onBackStackChanged() {
        // Only BaseFragment instances from this manager's own fragment list are collected. Other
        // fragments and child fragments are skipped.
        FragmentStack<Fragment> fragmentStack = new FragmentStack<>();
        Iterable<Fragment> fragments = this.fragmentManager.getFragments();
        Intrinsics.checkNotNullExpressionValue(fragments, "fragmentManager.fragments");
        for (Fragment fragment : fragments) {
            if (fragment instanceof BaseFragment) {
                fragmentStack.add(fragment);
            }
        }
        // Any exception from peek, the cast or the listener is caught and logged with its message,
        // so it does not reach the FragmentManager.
        try {
            BaseFragment<?> baseFragment = (BaseFragment) fragmentStack.peek();
            if (baseFragment != null) {
                Function1<? super Fragment, Unit> listener = this.backStackListener;
                if (listener != null) {
                    listener.invoke(baseFragment);
                }
            }
        } catch (Exception e) {
            LogUtils.error("Fragment栈异常" + e.getMessage());
        }
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public void onCreate(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        // The manager now creates its fragments through this navigator, including fragments it
        // recreates when restoring state.
        this.fragmentManager.setFragmentFactory(this);
        this.fragmentManager.addOnBackStackChangedListener(this);
        // Passing true also reports resumes of fragments in child fragment managers.
        this.fragmentManager.registerFragmentLifecycleCallbacks(this.lifecycleCallbacks, true);
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public void onDestroy(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        // This undoes the listener and callback registration made in onCreate. Without it, the
        // destroyed host's manager would keep calling back into this navigator.
        this.fragmentManager.removeOnBackStackChangedListener(this);
        this.fragmentManager.unregisterFragmentLifecycleCallbacks(this.lifecycleCallbacks);
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    /**
     * Returns null when no fragment has this tag.
     */
    public final Fragment findFragment(String tag) {
        return this.fragmentManager.findFragmentByTag(tag);
    }

    /**
     * This and the next three overrides only defer to the interface's empty defaults.
     */
    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

    public final FragmentTransaction replaceFragment(@IdRes int containerViewId, Class<? extends BaseFragment<?>> tClass, Bundle args, String tag, @AnimRes @AnimatorRes int enter, @AnimRes @AnimatorRes int exit, @AnimRes @AnimatorRes int popEnter, @AnimRes @AnimatorRes int popExit) {
        Intrinsics.checkNotNullParameter(tClass, "tClass");
        Intrinsics.checkNotNullParameter(args, "args");
        Intrinsics.checkNotNullParameter(tag, "tag");
        // replace removes the fragments already in the container before it adds the new one. The
        // transaction is still returned uncommitted.
        FragmentTransaction replace = this.fragmentManager.beginTransaction().setCustomAnimations(enter, exit, popEnter, popExit).replace(containerViewId, tClass, args, tag);
        Intrinsics.checkNotNullExpressionValue(replace, "fragmentManager.beginTra…iewId, tClass, args, tag)");
        return replace;
    }
}
