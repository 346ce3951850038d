/*
 * Sends debug and error messages to the Android log under the tag "Utils" while enabled is true;
 * error joins its two strings with no separator.
 */
package app.render.gl;

import android.util.Log;

public class LogUtils {

    private static boolean enabled = true;

    public static void debug(String string) {
        if (enabled) {
            Log.d("Utils", string);
        }
    }

    public static void error(String string, String string2) {
        if (enabled) {
            Log.e("Utils", string + string2);
        }
    }

}
