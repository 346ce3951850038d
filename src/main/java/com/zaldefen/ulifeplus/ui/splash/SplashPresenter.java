/*
 * Turns platform results into splash navigation. The server-address result goes to
 * checkVersionAndNavigate. A login result either calls the view's navigateToNext or shows the
 * error text and opens the login screen.
 */
package com.zaldefen.ulifeplus.ui.splash;

import android.text.TextUtils;

import app.net.request.PlatResult;

import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.mvp.BasePresenter;
import com.zaldefen.ulifeplus.ui.login.LoginActivityCM;
import com.zaldefen.ulifeplus.ui.splash.userguide.UserGuideActivityCM;
import com.zaldefen.ulifeplus.util.AesCipher;
import com.zaldefen.ulifeplus.util.AppUtils;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import com.zaldefen.ulifeplus.util.Preferences;
import com.projectnursery.smartcameraplus.R;

import debug.log.core.impl.AppLogger;

public class SplashPresenter extends BasePresenter<SplashView> implements SplashMvpPresenter {

	@Override
	public void onResult(PlatResult results) {
		PlatResult.PlatCmd plainCmd = results.getPlatCmd();
		int resultCode = results.getResponseCode();
		if (PlatResult.PlatCmd.appGetBSAddress == plainCmd) {
			// A failed address request still leads on to the next screen, but it rules out the
			// automatic login.
			boolean success = resultCode == 0;

			checkVersionAndNavigate(success);
		}
		else if (plainCmd == PlatResult.PlatCmd.login) {
			showScanProgress();

			if (resultCode == 0) {
				view.navigateToNext();
			}
			else {
				showShortToast(ErrorMessages.getErrorMessage(resultCode));
				openActivityAndFinish(LoginActivityCM.class);
			}
		}
	}

	@Override
	public void onDevResult(String taskId, DevResult results) {
	}

	public void checkVersionAndNavigate(boolean success) {
		int versionCode = AppUtils.getVersionCode(activity);
		int savedversionCode = Preferences.getInt(Preferences.PrefKey.VERSION_CODE, -1);
		AppLogger.debug("SplashPresenter", "versionCode="+versionCode);
		AppLogger.debug("SplashPresenter", "savedVersionCode="+savedversionCode);
		Class<?> cls;
		// A missing saved code reads as -1, so a first install with, say, version 12 goes to the
		// guide, and finishGuide then stores 12. The is_rca resource turns the guide off.
		if (versionCode != savedversionCode && !activity.getResources().getBoolean(R.bool.is_rca)) {
			cls = UserGuideActivityCM.class;
		}
		else {
			String uName = Preferences.getString(Preferences.PrefKey.USER_NAME, "");
			String uPwd = Preferences.getString(Preferences.PrefKey.USER_PWD, "");
			String paasId = Preferences.getString(Preferences.PrefKey.PAAS_ID, "");
			boolean rememberUser = Preferences.getBoolean(Preferences.PrefKey.REMEMBER_USER, false);
			
			// The automatic login needs all four stored values. If any of them is missing, the
			// flow falls through to the login screen.
			if (success && !TextUtils.isEmpty(uName) && !TextUtils.isEmpty(uPwd) &&!TextUtils.isEmpty(paasId) && rememberUser) {
				// The name and password are stored encrypted under a key built from the numeric
				// id. The login result comes back through onResult, so no screen opens here.
				String key = AesCipher.formatId(Long.parseLong(paasId));
				uName = AesCipher.safeDecrypt(uName, key);
				uPwd = AesCipher.safeDecrypt(uPwd, key);
				showScanSuccess();
				cameraManager.login(uName, uPwd);
				return;
			}
			cls = LoginActivityCM.class;
		}

		openActivityAndFinish(cls);
	}

	public void requestServerAddress() {
		cameraManager.requestServerAddress();
	}
}
