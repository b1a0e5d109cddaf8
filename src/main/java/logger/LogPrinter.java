/*
 * Contract for writing one message at a given priority, with an optional tag.
 */
package logger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface LogPrinter {
    void println(int priority, @Nullable String tag, @NonNull String msg);
}
