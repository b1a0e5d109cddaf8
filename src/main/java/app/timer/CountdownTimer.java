/*
 * Drives the countdown with one Runnable posted to a main-looper Handler. Each run measures the
 * time left against an elapsedRealtime deadline, then either calls onTick and posts itself again
 * or, once the deadline has passed, calls onFinish. start, resume, pause and cancel change the
 * deadline and the running flag under the object's lock. The Runnable takes the same lock, so a
 * run never sees a half-updated state.
 */
package app.timer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A countdown on the main thread, like android.os.CountDownTimer, that can also be paused and
 * resumed: onTick every countDownInterval with the time left, onFinish at the end.
 */
public abstract class CountdownTimer {

    private final long millisInFuture;
    private final long countDownInterval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long millisLeft;
    private long stopTimeInFuture;
    private boolean running = false;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            synchronized (CountdownTimer.this) {
                if (!running) {
                    return;
                }
                // The time left comes from the deadline, not from counting runs, so late runs do
                // not add drift. For example, a deadline of 10000 with now at 9700 gives 300.
                long left = stopTimeInFuture - SystemClock.elapsedRealtime();
                if (left <= 0) {
                    running = false;
                    millisLeft = 0;
                    onFinish();
                    return;
                }
                onTick(left);
                // The wait is capped by the time left. With 300 ms left and a 1000 ms interval,
                // the next run comes after 300 ms and finishes.
                handler.postDelayed(this, Math.min(left, countDownInterval));
            }
        }
    };

    public CountdownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
        this.millisLeft = millisInFuture;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    /** Starts from the full time. */
    public final synchronized CountdownTimer start() {
        millisLeft = millisInFuture;
        // Clearing running stops resume from returning early, so start restarts even a timer that
        // is already running.
        running = false;
        return resume();
    }

    /** Goes on from where pause stopped. */
    public final synchronized CountdownTimer resume() {
        if (running) {
            return this;
        }
        running = true;
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisLeft;
        handler.removeCallbacks(tick);
        handler.post(tick);
        return this;
    }

    public final synchronized void pause() {
        if (running) {
            // The saved time left lets resume rebuild the deadline later, and max keeps it at 0
            // when the pause comes after the deadline.
            millisLeft = Math.max(0, stopTimeInFuture - SystemClock.elapsedRealtime());
            running = false;
        }
        handler.removeCallbacks(tick);
    }

    public final synchronized void cancel() {
        running = false;
        millisLeft = millisInFuture;
        handler.removeCallbacks(tick);
    }

    /** Two digits at least: 5 gives "05". */
    public static String formatNum(int num) {
        // Negative numbers are returned unchanged, so -3 gives "-3".
        return num < 10 && num >= 0 ? "0" + num : String.valueOf(num);
    }
}
