/*
 * Robolectric test of the debounced click listener extension: a repeat click soon after the first
 * is dropped, and a later one goes through.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.yhjy.app.testing.Screens;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DebouncedClickListenerTest {
    @Test
    public void aSecondClickInsideTheWindowIsIgnored() {
        View view = new View(RuntimeEnvironment.getApplication());
        AtomicInteger clicks = new AtomicInteger();
        ViewExtensionsKt.setDebouncedClickListener(view, 0L, v -> clicks.incrementAndGet());

        view.performClick();
        // After advancing 200 the second click is dropped; after 400 more, 600 past the first
        // click, the third goes through.
        Screens.advance(200);
        view.performClick();
        assertEquals(1, clicks.get());

        Screens.advance(400);
        view.performClick();
        assertEquals(2, clicks.get());
    }
}
