/*
 * Static logging methods that all end in Log.i, Log.d or Log.v and do nothing while debugEnabled
 * is false. The array forms use the first element as the tag and join the rest into the message
 * with single spaces.
 */
package debug.log.core.impl;

import android.util.Log;

/**
 * The app's logger. Every call is dropped unless debugEnabled is set; the application sets it
 * from the build's debuggable flag. The array forms take the tag first and join the rest.
 */
public class AppLogger {

    /**
     * Defaults to true, so logging is on until the flag is cleared.
     */
    public static boolean debugEnabled = true;

    public static void log(String tag, String msg) {
        if (debugEnabled) Log.i(tag, msg);
    }

    public static void log(Object[] args) {
        if (debugEnabled) Log.i(tagOf(args), messageOf(args));
    }

    public static void d(String tag, String msg) {
        if (debugEnabled) Log.d(tag, msg);
    }

    public static void debug(String tag, String msg) {
        if (debugEnabled) Log.d(tag, msg);
    }

    public static void debug(Object[] args) {
        if (debugEnabled) Log.d(tagOf(args), messageOf(args));
    }

    public static void debugArgs(Object[] args) {
        debug(args);
    }

    public static void info(String tag, String msg) {
        if (debugEnabled) Log.i(tag, msg);
    }

    public static void infoArgs(Object[] args) {
        log(args);
    }

    public static void logInfo(String tag, String msg) {
        info(tag, msg);
    }

    public static void logArray(Object[] args) {
        log(args);
    }

    public static void logValue(String tag, Object value) {
        log(tag, String.valueOf(value));
    }

    public static void trace(String tag, String msg) {
        if (debugEnabled) Log.v(tag, msg);
    }

    private static String tagOf(Object[] args) {
        // A null or empty array falls back to the tag "AppLogger".
        return args == null || args.length == 0 ? "AppLogger" : String.valueOf(args[0]);
    }

    private static String messageOf(Object[] args) {
        StringBuilder sb = new StringBuilder();
        // For example, {"Net", "code", 3} logs "code 3" under the tag "Net". Null elements appear
        // as "null", and an array holding only a tag gives an empty message.
        for (int i = 1; args != null && i < args.length; i++) {
            if (i > 1) sb.append(' ');
            sb.append(args[i]);
        }
        return sb.toString();
    }
}
