package app.ui2;

import android.os.SystemClock;
import android.view.View;

/**
 * Passes a click on only when the previous passed-on click is at least waitMs old, so a double
 * tap acts once. A wait of 0 or less (what the default-argument callers pass) means 500 ms.
 */
public final class DebouncedClickListener implements View.OnClickListener {

    public static final long DEFAULT_WAIT_MS = 500L;

    private final long waitMs;
    private final View.OnClickListener listener;
    private long lastClickTime = 0L;
    /**
     * False until the first click, so the first click always passes, even though lastClickTime
     * starts at 0.
     */
    private boolean clicked = false;

    public DebouncedClickListener(long waitMs, View.OnClickListener listener) {
        this.waitMs = waitMs > 0 ? waitMs : DEFAULT_WAIT_MS;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // A blocked click does not move lastClickTime: the window counts from the last click
        // passed on.
        if (clicked && now - lastClickTime < waitMs) {
            return;
        }
        clicked = true;
        lastClickTime = now;
        listener.onClick(v);
    }
}
