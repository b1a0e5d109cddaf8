/*
 * Passes every message unchanged to a sink that LogComponent creates once, when this adapter is
 * constructed.
 */
package logger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ForwardingLogAdapter implements LogAdapter {

    @NonNull
    public final LogSink delegate;

    /**
     * The sink is fetched here, so LogComponent must be ready before this adapter is built.
     */
    public ForwardingLogAdapter() {
        delegate = LogComponent.getInstance().createSink();
    }

    @Override
    public boolean isLoggable(int priority, @Nullable String tag) {
        // No filtering: every message is passed on
        return true;
    }

    @Override
    public void println(int priority, @Nullable String tag, @NonNull String msg) {
        delegate.println(priority, tag, msg);
    }
}
