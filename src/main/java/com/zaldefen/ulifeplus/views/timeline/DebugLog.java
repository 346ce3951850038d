/*
 * Sends info-level logs only while the package-visible enabled flag is set.
 */
package com.zaldefen.ulifeplus.views.timeline;

import android.util.Log;

public class DebugLog {
    static boolean enabled = false;

    public static void log(String tag, String message) {
        if (enabled)
            Log.i(tag, message);
    }
}
