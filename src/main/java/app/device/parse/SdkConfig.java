/*
 * Stores the application context, mode and debug flag, then starts the device connection layer,
 * plus the platform session layer when mode is 1. The shorter init overloads fill in defaults:
 * timeout 0, retry interval 1, debug off, mediaNum 2 and a null crypt key.
 */
package app.device.parse;

import app.device.task.DeviceConnection;
import app.util.LogUtil;

import android.content.Context;

import com.obravia.platform.device.jni.DevSession;

public class SdkConfig {

	private static boolean debug;
	private static int mode;

	private static  Context appContext;
	
	public static Context getAppContext() {
		return appContext;
	}
	
	public static void init(Context context, int mode, int retryTimes) {
		SdkConfig.init(context, mode, 0, retryTimes, 1, false);
	}
	 
	public static void init(Context context, int mode, int timeout, int retryTimes, int retryInterval, boolean debug) {
		SdkConfig.init(context, mode, timeout, retryTimes, retryInterval, debug, 2, null);
	}
	
	public static void init(Context context, int mode, int timeout, int retryTimes, int retryInterval, boolean debug, int mediaNum, String cryptKey) {
		SdkConfig.appContext = context;
		SdkConfig.mode = mode;
		SdkConfig.debug = debug;
		// Both handled modes pass 0 as the connection mode, not the stored mode. Any other mode
		// value only stores the fields and starts nothing.
		if (0 == SdkConfig.mode) {
			
			DeviceConnection.init(appContext, 0, timeout, retryTimes, retryInterval, debug, mediaNum);
			
		} else if (1 == SdkConfig.mode) {

			DeviceConnection.init(appContext, 0, timeout, retryTimes, retryInterval, debug, mediaNum);
			
			SessionManager.init(context, cryptKey);
			
		}
	}
	
	/**
	 * Turns Java logging and native debug output on or off together.
	 */
	public static void setDebugEnabled(boolean enabled) {
		LogUtil.enabled = enabled;
		DevSession.NativeDebugEnable(enabled);
	}
	
}
