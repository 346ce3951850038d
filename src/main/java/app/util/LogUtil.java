/*
 * Wraps Android debug and error logging behind a public static switch; when it is false, every
 * message is dropped.
 */
package app.util;

import android.util.Log;

public class LogUtil {
    public static boolean enabled = true;

    public static void debug(String tag, String msg) {
        if(!enabled) return;
        Log.d(tag, msg);
    }
    public static void error(String tag, String msg) {
        if(!enabled) return;
        Log.e(tag, msg);
    }
}
