/*
 * Wraps either a Fragment or a FragmentActivity in a new FragmentPageAdapter, with one overload
 * per host type, each passing its argument to the matching constructor.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gartelix.component.adapter.FragmentPageAdapter;

public final class FragmentPageAdapterKt {
    public static final FragmentPageAdapter toPageAdapter(Fragment fragment) {
        return new FragmentPageAdapter(fragment);
    }

    public static final FragmentPageAdapter toPageAdapter(FragmentActivity fragmentActivity) {
        return new FragmentPageAdapter(fragmentActivity);
    }
}
