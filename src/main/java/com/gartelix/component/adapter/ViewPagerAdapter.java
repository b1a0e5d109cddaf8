/*
 * Fragment-backed PagerAdapter over a list of page items. instantiateItem reattaches the fragment
 * already held under a position tag or creates one from pages, and destroyItem detaches it.
 * setPrimaryItem moves menu visibility, plus either the max lifecycle or the user-visible hint, to
 * the current page. All three queue work on one shared transaction, created on demand and
 * committed once in finishUpdate at the end of the pager's update pass. The adapter observes the
 * given lifecycle and drops its references when it is destroyed.
 */
package com.gartelix.component.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ViewPagerAdapter extends PagerAdapter implements DefaultLifecycleObserver {
    public FragmentManager fragmentManager;
    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT caps non-current pages at STARTED through
     * setMaxLifecycle; any other value uses setUserVisibleHint instead.
     */
    public final int behavior;
    /**
     * The page fragment currently selected; null before the first setPrimaryItem and after that
     * fragment is destroyed.
     */
    public Fragment primaryFragment = null;

    /**
     * Pending transaction shared by instantiateItem, destroyItem and setPrimaryItem; null between
     * update passes.
     */
    public FragmentTransaction transaction = null;
    public final List<FragmentPageAdapter.PageItem> pages = new ArrayList<>();

    public ViewPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        this(fragmentActivity.getLifecycle(), fragmentActivity.getSupportFragmentManager());
    }

    public ViewPagerAdapter setPages(List<FragmentPageAdapter.PageItem> pages) {
        this.pages.clear();
        this.pages.addAll(pages);
        // Fragments the manager already holds under a position tag are reattached by
        // instantiateItem rather than rebuilt from the new items.
        notifyDataSetChanged();
        return this;
    }

    public ViewPagerAdapter setPagesVarargs(FragmentPageAdapter.PageItem... fragments) {
        return setPages(Arrays.asList(fragments));
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @SuppressWarnings({"ReferenceEquality", "deprecation"})
    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = ((Fragment) object);
        // Repeated calls for the same fragment change nothing.
        if (fragment != primaryFragment) {
            if (primaryFragment != null) {
                primaryFragment.setMenuVisibility(false);
                // The old primary drops to STARTED so only the new primary reaches RESUMED once
                // the transaction commits.
                if (behavior == FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                    if (transaction == null) {
                        transaction = fragmentManager.beginTransaction();
                    }
                    transaction.setMaxLifecycle(primaryFragment, Lifecycle.State.STARTED);
                } else {
                    primaryFragment.setUserVisibleHint(false);
                }
            }
            fragment.setMenuVisibility(true);
            if (behavior == FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                if (transaction == null) {
                    transaction = fragmentManager.beginTransaction();
                }
                transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
            } else {
                fragment.setUserVisibleHint(true);
            }
            primaryFragment = fragment;
        }
    }

    /**
     * True only while finishUpdate commits, so a nested finishUpdate during that commit skips a
     * second commit and just drops its reference.
     */
    public boolean committing;

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        if (transaction != null) {
            if (!committing) {
                try {
                    committing = true;
                    // Runs synchronously and is allowed after the host has saved its state.
                    transaction.commitNowAllowingStateLoss();
                } finally {
                    committing = false;
                }
            }
            // Cleared whether or not a commit happened, so the next pass starts a fresh
            // transaction.
            transaction = null;
        }
    }

    @SuppressWarnings("deprecation")
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }

        // The tag joins container id and position, so a fragment is identified by its slot, not by
        // the page item that made it.
        final String name = makeFragmentName(container.getId(), position);
        Fragment fragment = fragmentManager.findFragmentByTag(name);

        if (fragment != null) {
            transaction.attach(fragment);
        } else {
            // Reached only when no fragment has this tag; adding under the same tag lets later
            // passes find it.
            fragment = pages.get(position).createFragment();
            transaction.add(container.getId(), fragment,
                    makeFragmentName(container.getId(), position));
        }

        // Every non-primary page starts hidden: menu off and either capped at STARTED or marked
        // not visible to the user.
        if (fragment != primaryFragment) {
            fragment.setMenuVisibility(false);
            if (behavior == FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
            } else {
                fragment.setUserVisibleHint(false);
            }
        }

        return fragment;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // ViewPager matches its child views to pages by comparing them with each fragment's root
        // view.
        return ((Fragment) object).getView() == view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        final Fragment fragment = (Fragment) object;
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        // Detach keeps the fragment in the manager so instantiateItem can reattach it by tag; its
        // view is removed when the transaction commits.
        transaction.detach(fragment);
        // Forgetting the primary makes the next setPrimaryItem treat its fragment as new.
        if (fragment.equals(primaryFragment)) {
            primaryFragment = null;
        }
    }


    @SuppressWarnings("deprecation")
    public ViewPagerAdapter(Lifecycle lifecycle, FragmentManager fm) {
        this(lifecycle, fm, FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
    }

    public ViewPagerAdapter(@NonNull Lifecycle lifecycle, @NonNull FragmentManager fm, int behavior) {
        // Registering here is what makes onDestroy run when the owner is destroyed.
        lifecycle.addObserver(this);
        this.fragmentManager = fm;
        this.behavior = behavior;
    }

    @NonNull
    public final String makeFragmentName(int viewId, long id) {
        // Container id 42 and position 3 give "android:switcher:42:3".
        return "android:switcher:" + viewId + ":" + id;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).getTitle();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Afterwards getCount reports 0 and no manager, transaction or primary fragment is held.
        pages.clear();
        if (transaction != null) {
            transaction = null;
        }
        if (fragmentManager != null) {
            fragmentManager = null;
        }
        if (primaryFragment != null) {
            primaryFragment = null;
        }
    }

    public ViewPagerAdapter(@NonNull Fragment fragment) {
        // The child manager makes the page fragments children of the given fragment.
        this(fragment.getLifecycle(), fragment.getChildFragmentManager());
    }
}
