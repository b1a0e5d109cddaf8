package logger;

/**
 * Makes the sinks that ForwardingLogAdapter writes to: each sink prints to logcat.
 */
public final class LogComponent {

    private static final LogComponent INSTANCE = new LogComponent();

    public static LogComponent getInstance() {
        return INSTANCE;
    }

    public LogSink createSink() {
        // Each sink gets its own LogcatPrinter, and every line goes to its println.
        final LogPrinter printer = new LogcatPrinter();
        return printer::println;
    }
}
