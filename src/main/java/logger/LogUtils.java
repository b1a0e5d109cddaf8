/*
 * Static shortcuts that turn a null message into an empty string and hand it to the shared
 * dispatcher.
 */
package logger;

public final class LogUtils {

    public static final void debug(String msg) {
        if (msg == null) {
            msg = "";
        }
        LogManager.INSTANCE.getDispatcher().debug(msg);
    }

    /** Logs at error level with the throwable's stack trace appended. */
    public static void error(String tag, String msg, Throwable throwable) {
        // A null tag shows up as "null" through string concatenation, and a null throwable gives
        // an empty trace from Log.getStackTraceString.
        error(tag + ": " + msg + "\n" + android.util.Log.getStackTraceString(throwable));
    }

    public static final void error(String msg) {
        if (msg == null) {
            msg = "";
        }
        LogManager.INSTANCE.getDispatcher().error(msg);
    }
}
