/*
 * Logging contract with a level and one log method per message.
 */
package image.core;

/**
 * Implemented by loggers that image requests may be reported to.
 */
public interface Logger {
    int getLevel();
    void log(String tag, int priority, String message, Throwable throwable);
}
