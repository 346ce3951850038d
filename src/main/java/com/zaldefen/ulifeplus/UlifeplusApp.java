/*
 * Application class that loads the native libraries when the class loads. In onCreate it publishes
 * itself as the static instance and reads project settings from resources. It then initializes the
 * codec, the QR and LAN-scan checks, the SDK config, the logger, the context helper and OkGo.
 * Finally it restores every download the download manager holds; other code reads
 * instance.userInfo and the static userType and serverType.
 */
package com.zaldefen.ulifeplus;

import app.device.parse.ServerManager;
import app.device.parse.SdkConfig;
import app.download.task.DownloadRestorer;

import android.goscam.net.LanScan;
import android.goscam.qrcode.QRCodec;
import android.support.multidex.MultiDexApplication;

import com.obravia.avplayer.jni.AvPlayerCodec;
import com.zaldefen.ulifeplus.entity.UserInfo;
import com.zaldefen.ulifeplus.util.AppUtils;
import com.zaldefen.ulifeplus.util.ContextHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.projectnursery.smartcameraplus.R;
import debug.log.core.impl.AppLogger;

/**
 * @description 应用程序入口
 */
public class UlifeplusApp extends MultiDexApplication {

	/**
	 * Taken from the user_type integer resource in onCreate.
	 */
	public static int userType;

	/**
	 * Push type of the account's server (GetBsAddressRequest.pushType): StateConstants.serverType,
	 * flagOne or flagTwo.
	 */
	public static int serverType;

	public UserInfo userInfo;

	public boolean isDebugFlagOn = true;

	public boolean isFeatureEnabled = true;
	/**
	 * Assigned first in onCreate and null until then.
	 */
	public static UlifeplusApp instance;

	static {
		// Runs once at class load, before onCreate; a missing library makes System.loadLibrary
		// throw UnsatisfiedLinkError, which fails class initialization.
		System.loadLibrary("zaldefen-qrc");
		System.loadLibrary("zaldefen-lanscan");
		System.loadLibrary("iotsmart");

		System.loadLibrary("AVAPIs");
		System.loadLibrary("IOTCAPIs");
		System.loadLibrary("NetProSDK");
		System.loadLibrary("GosNetSDK");
		System.loadLibrary("DevPlatform");
		System.loadLibrary("LanSDK");
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;

		AvPlayerCodec.init();
		QRCodec.checkValidApp(this);
		LanScan.checkValidApp(this);


		userType = getResources().getInteger(R.integer.user_type);

		SdkConfig.init(this, 1, getResources().getInteger(R.integer.project_type));
		// Chained assignment: the logger flag and isDebug both take whether the package is
		// debuggable, and the SDK receives the same value.
		boolean isDebug = AppLogger.debugEnabled = AppUtils.isAppDebuggable(this, getPackageName());
		SdkConfig.setDebugEnabled(isDebug);
		ServerManager.regionCode = 101;
		ServerManager.testMode = true;

		ContextHelper.getInstance().init(getApplicationContext());

		// okgo 初始化
		OkGo.getInstance().init(this);
		// Runs after OkGo.init so restoring the stored downloads happens with OkGo initialized.
		DownloadRestorer.restore(DownloadManager.getInstance().getAll());

	}

	@Override
	public void onTerminate() {
		AppLogger.log("time", "onTerminate");
		// Android calls onTerminate only in emulated process environments, never on production
		// devices.
		super.onTerminate();


	}
}
