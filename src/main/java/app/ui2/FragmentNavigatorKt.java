/*
 * Creates FragmentNavigator instances tied to a host's lifecycle and fragment manager. A fragment
 * host uses its child manager, so its fragments nest inside it; an activity uses its support
 * manager.
 */
package app.ui2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.gartelix.component.helper.FragmentNavigator;

public final class FragmentNavigatorKt {

    /**
     * Each call returns a new navigator; no instance is cached or shared between calls.
     */
    public final static FragmentNavigator getNavigator(Fragment fragment) {
        Lifecycle lifecycle = fragment.getLifecycle();

        FragmentManager childFragmentManager = fragment.getChildFragmentManager();

        return new FragmentNavigator(lifecycle, childFragmentManager);
    }

    public final static FragmentNavigator getNavigator(FragmentActivity fragmentActivity) {
        Lifecycle lifecycle = fragmentActivity.getLifecycle();

        FragmentManager childFragmentManager = fragmentActivity.getSupportFragmentManager();

        return new FragmentNavigator(lifecycle, childFragmentManager);
    }
}
