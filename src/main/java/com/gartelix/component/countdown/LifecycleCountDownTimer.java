/*
 * Countdown timer with a fixed one-second interval that registers itself as an observer of the
 * given lifecycle when constructed. On each tick it passes the remaining milliseconds to
 * tickListener, splits them into day, hour, minute, second and millisecond fields, and passes
 * these as strings from CountdownTimer.formatNum to formatListener. finishListener runs at the
 * end. When the owner is destroyed, the timer unregisters itself and pauses.
 */
package com.gartelix.component.countdown;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;

import app.timer.CountdownTimer;

public final class LifecycleCountDownTimer extends CountdownTimer implements DefaultLifecycleObserver {
    public Function1<? super Long, Unit> tickListener;
    /**
     * Has no chained setter, so it is assigned directly through the public field.
     */
    public Function5<? super String, ? super String, ? super String, ? super String, ? super String, Unit> formatListener;
    public Function0<Unit> finishListener;

    public LifecycleCountDownTimer(LifecycleOwner owner, long millis) {
        // The second argument is the tick interval in milliseconds, so onTick receives the
        // remaining time once per second.
        super(millis, 1000);
        Lifecycle lifecycle = owner.getLifecycle();
        lifecycle.addObserver(this);
    }

    @Override
    public void onTick(long millis) {
        if (tickListener != null) {
            tickListener.invoke(millis);
        }
        // Each field takes the remainder below the next larger unit: 90,061,500 ms gives 1 day,
        // leaving 3,661,500 ms for 1 hour, then 61,500 ms for 1 minute, then 1,500 ms for 1 second
        // and 500 ms.
        int day = (int) (millis / (24 * 60 * 60 * 1000));
        int hour = (int) ((millis % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000));
        int minute = (int) ((millis % (60 * 60 * 1000)) / (60 * 1000));
        int second = (int) ((millis % (60 * 1000)) / 1000);
        long millisecond = millis % 1000;

        if (formatListener != null) {
            formatListener.invoke(
                    CountdownTimer.formatNum(day),
                    CountdownTimer.formatNum(hour),
                    CountdownTimer.formatNum(minute),
                    CountdownTimer.formatNum(second),
                    CountdownTimer.formatNum((int) millisecond));

        }
    }

    @Override
    public void onFinish() {
        if (finishListener != null) {
            finishListener.invoke();
        }
    }

    public LifecycleCountDownTimer setOnTickListener(Function1<? super Long, Unit> listener) {
        this.tickListener = listener;
        return this;
    }

    public LifecycleCountDownTimer setOnFinishListener(Function0<Unit> listener) {
        this.finishListener = listener;
        return this;
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Removing the observer and pausing stops ticks from reaching listeners that belong to a
        // destroyed screen.
        owner.getLifecycle().removeObserver(this);
        pause();
    }
}
