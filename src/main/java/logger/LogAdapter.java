/*
 * Contract for a log target. The dispatcher calls isLoggable first and calls println only when it
 * returns true.
 */
package logger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface LogAdapter {
    boolean isLoggable(int priority, @Nullable String tag);
    void println(int priority, @Nullable String tag, @NonNull String message);
}
