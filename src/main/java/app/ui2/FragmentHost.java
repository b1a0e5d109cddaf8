package app.ui2;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Implemented by a host activity that shows its pages as fragments: a fragment asks its host to
 * open the page pageId with the given arguments.
 */
public interface FragmentHost {

    void navigate(int pageId, @Nullable Bundle args);

    default void navigate(int pageId) {
        navigate(pageId, null);
    }

    /**
     * Static default-argument bridges: bit 2 of mask means args was omitted and becomes null.
     */
    final class DefaultImpls {

        public static void navigate$default(FragmentHost host, int pageId, Bundle args, int mask, Object marker) {
            // Value 2 is the bit of the second parameter, args; pageId has no default.
            if ((mask & 2) != 0) {
                args = null;
            }
            host.navigate(pageId, args);
        }

        /**
         * Same as navigate$default, under a name Java callers can reach.
         */
        public static void navigate(FragmentHost host, int pageId, Bundle args, int mask, Object marker) {
            navigate$default(host, pageId, args, mask, marker);
        }
    }
}
