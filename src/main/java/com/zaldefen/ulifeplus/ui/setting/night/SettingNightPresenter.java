/*
 * Reads and writes a device's night mode settings and reports them to the view. It keeps the last
 * confirmed day-night and auto values, encoded as 1 or 0, beside the values of the pending
 * request. When a write fails, the gap between the two is used to roll the view back.
 */
package com.zaldefen.ulifeplus.ui.setting.night;

import android.util.Log;

import app.net.request.PlatResult;

import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.GetDevNightSwitchResult;
import com.zaldefen.ulifeplus.mvp.BasePresenter;
import com.zaldefen.ulifeplus.util.ErrorMessages;

public class SettingNightPresenter extends BasePresenter<SettingNightView> implements SettingNightPresenterApi {

	/**
	 * Pending values set by requestNightMode; the confirmed values below start at 0 until a read
	 * succeeds.
	 */
	private int requestedDayNightState;
	private int requestedAutoState;
	private int dayNightState = 0;
	private int autoState = 0;

	@Override
	public void onDevResult(String deviceId, DevResult result) {
		DevResult.DevCmd devCmd = result.getDevCmd();
		int rc = result.getResponseCode();
		if (DevResult.DevCmd.getDevNightSwitch == devCmd) {
			showScanProgress();
			GetDevNightSwitchResult nightSwitchResult = (GetDevNightSwitchResult) result;
			if (rc == 0) {
				dayNightState = nightSwitchResult.getDayNight();
				autoState = nightSwitchResult.getAuto();
				Log.e("auto","auto"+autoState);
				view.setSwitchChecked(dayNightState == 1);
				view.setAutoChecked(autoState == 1);
			} else {
				showShortToast(ErrorMessages.getErrorMessage(rc));
			}
		} else if (DevResult.DevCmd.setDevNightSwitch == devCmd) {
			if (rc == 0) {
				dayNightState = requestedDayNightState;
				autoState = requestedAutoState;
			} else {
				// Only items whose request differed from the confirmed value are reset. For
				// example, confirmed auto 0 and requested 1 resets auto to unchecked and the
				// requested value to 0.
				if (dayNightState != requestedDayNightState) {
					view.setSwitchChecked(dayNightState == 1);
					requestedDayNightState = dayNightState;
				}
				if (autoState != requestedAutoState) {
					view.setAutoChecked(autoState == 1);
					requestedAutoState = autoState;
				}
				showShortToast(ErrorMessages.getErrorMessage(rc));
			}
			view.setRightTextHidden(false);
		}
	}

	@Override
	public void onResult(PlatResult result) {
	}

	public void requestNightMode(boolean dayNight, boolean auto) {
		requestedDayNightState = dayNight ? 1 : 0;
		requestedAutoState = auto ? 1 : 0;
		// Argument order is channel 0, then auto, then day-night.
		device.setDevNightSwitch(0, requestedAutoState, requestedDayNightState);
	}

	public void loadNightMode() {
		showScanSuccess();
		device.getDevNightSwitch(0);
	}
}
