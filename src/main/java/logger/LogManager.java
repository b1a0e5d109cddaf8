/*
 * Holds the process-wide dispatcher, which the static initializer creates with no adapters.
 * Logging reaches nothing until addAdapter is called.
 */
package logger;

public final class LogManager {

    public static final LogManager INSTANCE;

    public static final LogDispatcher dispatcher;

    public final void addAdapter(LogAdapter adapter) {
        dispatcher.addAdapter(adapter);
    }

    public final LogDispatcher getDispatcher() {
        return dispatcher;
    }

    static {
        INSTANCE = new LogManager();
        dispatcher = new AdapterLogDispatcher();
    }
}
