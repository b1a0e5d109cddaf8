/*
 * Contract for the final destination that ForwardingLogAdapter writes each message to.
 */
package logger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface LogSink {
    void println(int level, @Nullable String tag, @NonNull String msg);
}
