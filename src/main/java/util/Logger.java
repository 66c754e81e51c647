/*
 * Three shared loggers under the tag "core" that differ only in the priority log writes at. debug
 * always writes at debug level, whichever instance it is called on.
 */
package util;

import android.util.Log;

/**
 * Log of the legacy core, one instance per level: {@link #instance} for debug output, {@link #info}
 * and {@link #error}.
 */
public final class Logger {
    private static final String TAG = "core";

    public static final Logger instance = new Logger(Log.DEBUG);
    public static final Logger info = new Logger(Log.INFO);
    public static final Logger error = new Logger(Log.ERROR);

    private final int priority;

    private Logger(int priority) {
        this.priority = priority;
    }

    public void debug(String message) {
        Log.d(TAG, message);
    }

    /**
     * Formats the message with String.format; a message without arguments is logged as it is.
     */
    public void log(String format, Object... args) {
        // Skipping String.format when there are no arguments keeps a message with a percent sign,
        // such as "50% used", from being read as a format string.
        Log.println(priority, TAG, args.length == 0 ? format : String.format(format, args));
    }
}
