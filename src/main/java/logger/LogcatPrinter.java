/*
 * Writes each message to Android logcat and uses NO_TAG when no tag is given.
 */
package logger;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public class LogcatPrinter implements LogPrinter {

    @Override
    public void println(int priority, @Nullable String tag, @NonNull String msg) {
        // A null message throws NullPointerException here before it can reach Log.println.
        Log.println(priority, tag == null ? "NO_TAG" : tag, Objects.requireNonNull(msg));
    }
}
