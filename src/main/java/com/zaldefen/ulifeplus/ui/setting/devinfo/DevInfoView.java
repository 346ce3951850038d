/*
 * Display contract the device-info presenter drives; it only pushes results to the screen,
 * covering task progress and errors, device details and status, and confirmation dialogs chosen by
 * a control status value.
 */
package com.zaldefen.ulifeplus.ui.setting.devinfo;

import com.zaldefen.ulifeplus.entity.DevCap;

interface DevInfoView {

	void showProgress(int progress);

	void setActionEnabled(boolean enabled);

	void showErrorCode(int errorCode);

	void showTimeout(int timeout);

	void showMessage(String message);

	void showWarning(String message);

	void showCapability(String deviceId, DevCap cap);

	void showDeviceName(String deviceName);

	void showStatus(String deviceId, String status);

	void showDialog(int controlStatus, String deviceId, String message);
}
