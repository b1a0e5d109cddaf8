/*
 * Sends each log message out to every registered adapter that accepts its priority and tag.
 */
package logger;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.ui2.TextHelper;

public class AdapterLogDispatcher implements LogDispatcher {

    public final ThreadLocal<String> localTag = new ThreadLocal<>();

    public final List<LogAdapter> adapters = new ArrayList<>();

    @Override
    public void debug(@NonNull String message) {
        // debug and error both pass a null tag, so adapters receive no tag for these messages.
        println(Log.DEBUG, null, message);
    }

    @Override
    public void error(@NonNull String message) {
        println(Log.ERROR, null, message);
    }

    /**
     * Synchronized so that one message passes through all adapters before the next one starts. A
     * message that TextHelper.isBlank flags is replaced by a placeholder, which keeps the NonNull
     * contract of LogAdapter.println.
     */
    public synchronized void println(int priority, @Nullable String tag, @Nullable String message) {
        if (TextHelper.isBlank(message)) {
            message = "Empty/NULL log message";
        }
        for (LogAdapter adapter : adapters) {
            if (adapter.isLoggable(priority, tag)) {
                adapter.println(priority, tag, message);
            }
        }
    }

    @Override
    public void addAdapter(@NonNull LogAdapter adapter) {
        adapters.add(Objects.requireNonNull(adapter));
    }
}
