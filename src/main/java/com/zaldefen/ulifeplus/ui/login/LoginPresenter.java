/*
 * Validates login input, starts the login through cameraManager and handles the platform results
 * that follow. login checks the user name, then validatePassword, then doLogin, which keeps the
 * credentials in fields for onResult. A successful login result saves them encrypted and replaces
 * this screen with the main activity; loadCredentials later decrypts them back into the view.
 * Results for commands other than login and appGetBSAddress are ignored.
 */
package com.zaldefen.ulifeplus.ui.login;

import app.net.request.PlatResult;

import android.text.TextUtils;

import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.config.AppConfig;
import com.zaldefen.ulifeplus.mvp.BasePresenter;
import com.zaldefen.ulifeplus.util.AesCipher;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import com.zaldefen.ulifeplus.util.Preferences;
import com.zaldefen.ulifeplus.util.RegexUtil;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import com.projectnursery.smartcameraplus.R;

import debug.log.core.impl.AppLogger;

public class LoginPresenter extends BasePresenter<LoginView> implements LoginPresenterContract {

	/**
	 * Set by doLogin and read by onResult, both for the retry after appGetBSAddress succeeds and
	 * for saving after login succeeds.
	 */
	private String username;
	private String password;

	/**
	 * 密码合法性判断
	 * <p>
	 * 8-16位字母和数字组合，不可为纯小写字母、纯大写字母或纯数字
	 *
	 * @param pwd - 用户密码
	 * @return 如果密码符合要求，返回true,否则弹Toast并返回false
	 */
	private boolean validatePassword(String pwd) {
		// Example: "abcdefgh" fails the first test for being all lowercase, "abc123" fails the 8
		// to 16 length rule, and "abc12345" passes both.
		if (RegexUtil.matches("^([a-z]+|[A-Z]+|[0-9]+)$", pwd)
				|| !RegexUtil.matches("^[A-Za-z0-9]{8,16}$", pwd)) {
			int strId = activity.getResources().getBoolean(R.bool.is_voxx) ? R.string.error_code_10110 : R.string.password_format_error_tip;
			showShortToast(activity.getString(strId));
			return false;
		}
		return true;
	}

	private boolean doLogin(String username, String pwd) {
		showScanSuccess();
		this.username = username;
		this.password = pwd;
		// Logs in directly once bsAddressReady is set; otherwise calls resetSession, and the
		// appGetBSAddress branch of onResult can then log in with the stored fields.
		return AppConfig.bsAddressReady ? cameraManager.loginWithPassword(username, pwd) : cameraManager.resetSession();
	}

	@Override
	public void onDevResult(String callId, DevResult result) {
	}

	@Override
	public void onResult(PlatResult result) {
		PlatResult.PlatCmd cmd = result.getPlatCmd();
		int resultCode = result.getResponseCode();
		boolean success = resultCode == 0;
		if (PlatResult.PlatCmd.login == cmd) {
			showScanProgress();
			if (success) {
				Preferences.putBoolean(Preferences.PrefKey.LOGIN_SUCCESS, true);
				// An empty password is saved when remember-password is unchecked, so the next
				// loadCredentials leaves the password field empty.
				saveCredentials(username, view.isRememberPwd() ? password : "");
				openActivityAndFinish(MainActivityCM.class);
				return;
			}
		} else if (PlatResult.PlatCmd.appGetBSAddress == cmd) {
			if (success) {
				cameraManager.loginWithPassword(username, password);
				return;
			} else {
				showScanProgress();
			}
		} else {
			return;
		}
		// Failed login and failed appGetBSAddress results both reach this toast for their response
		// code.
		showShortToast(ErrorMessages.getErrorMessage(resultCode));
	}

	public boolean login(String username, String pwd) {
		boolean isDebug = UlifeplusApp.instance.isDebugFlagOn;
		// With the debug flag on, an eleven-digit number matching the listed prefixes skips the
		// email pattern and the 4 to 81 length check.
		if (isDebug && RegexUtil.matches("^((13[0-9])|(14[5,7])|(15[0-3,5-9])|(17[0,3,5-8])|(18[0-9])|(147))\\d{8}$", username)) {
			//手机号
			return validatePassword(pwd) && doLogin(username, pwd);
		} else if (!RegexUtil.matches("^[[a-z0-9A-Z]+[-._]?]+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$", username)) {
			showShortToast(activity.getString(R.string.username_format_error_tip));
			AppLogger.log("LoginPresenter", "login >>> !! " + activity.getString(R.string.username_format_error_tip));
			return false;
		} else if (username.length() < 4 || username.length() > 81) {
			showShortToast(activity.getString(R.string.username_format_error_tip));
			AppLogger.log("LoginPresenter", "login >>> ! " + activity.getString(R.string.username_format_error_tip));
			return false;
		} else {
			return validatePassword(pwd) && doLogin(username, pwd);
		}
	}

	public void saveCredentials(String username, String pwd) {
		long codeId = System.currentTimeMillis();
		String aesKey = AesCipher.formatId(codeId);
		if (!TextUtils.isEmpty(username)) {
			Preferences.putString(Preferences.PrefKey.USER_NAME, AesCipher.safeEncrypt(username, aesKey));
		}
		// An empty password is stored as an empty string, not encrypted; the timestamp is written
		// on every call because the key is derived from it.
		Preferences.putString(Preferences.PrefKey.PASSWORD, TextUtils.isEmpty(pwd) ? "" : AesCipher.safeEncrypt(pwd, aesKey));
		Preferences.putString(Preferences.PrefKey.TIMESTAMP, String.valueOf(codeId));
	}

	public boolean loadCredentials() {
		String username = Preferences.getString(Preferences.PrefKey.USER_NAME, "");
		String password = Preferences.getString(Preferences.PrefKey.PASSWORD, "");
		String codeId = Preferences.getString(Preferences.PrefKey.TIMESTAMP, "");
		boolean forceLogout = Preferences.getBoolean(Preferences.PrefKey.FORCE_LOGOUT, false);
		String aesKey = null;
		// The user name is filled in even when the password is missing or a forced logout is set.
		if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(codeId)) {
			aesKey = AesCipher.formatId(Long.parseLong(codeId));
			view.setUserName(AesCipher.safeDecrypt(username, aesKey));
		}
		if (TextUtils.isEmpty(username)
				|| TextUtils.isEmpty(password) || TextUtils.isEmpty(codeId)
				|| forceLogout) {
			return false;
		}
		//已保存密码且未置强制下线标记时，回填密码并勾选记住密码
		view.setPassword(AesCipher.safeDecrypt(password, aesKey));
		view.setRememberPwdChecked(true);
		view.setLoginEnabled(true);
		return true;
	}
}
