package app.device.task.log;

import android.text.TextUtils;

import app.util.FileLogger;
import app.util.LogUtil;

/**
 * Connection log of the device layer. Lines always go to logcat; with file logging on they are
 * also written to a file through FileLogger.
 */
public class LogWriter {
    private static final String TAG = "DEV_LOG";
    private static FileLogger fileLogger;

    /**
     * Turns the log file on or off. The file is created on the first enable and kept afterwards.
     */
    public static synchronized void setFileEnabled(boolean enabled, int userType) {
        if (enabled && fileLogger == null) {
            fileLogger = new FileLogger(userType);
        } else if (!enabled) {
            fileLogger = null;
        }
    }

    public static void writeLog(String tag, String msg) {
        String t = TextUtils.isEmpty(tag) ? TAG : tag;
        LogUtil.debug(t, msg);
        FileLogger logger = fileLogger;
        if (logger != null) {
            logger.writeLog(t + ": " + msg);
        }
    }
}
