/*
 * Accepts debug and error messages and registers the adapters that receive them.
 */
package logger;

import androidx.annotation.NonNull;

public interface LogDispatcher {
    void debug(@NonNull String message);
    void error(@NonNull String message);
    void addAdapter(@NonNull LogAdapter adapter);
}
