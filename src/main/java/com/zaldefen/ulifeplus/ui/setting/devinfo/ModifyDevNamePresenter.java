/*
 * Runs the rename flow: initDevName reads the name type from the launching intent and shows the
 * starting name, submitName either returns the chosen name to the caller or sends a rename
 * request, and onResult completes that request. devNameType and s_deviceName carry state between
 * calls, so initDevName must run before submitName, and submitName before the matching onResult.
 */
package com.zaldefen.ulifeplus.ui.setting.devinfo;

import app.net.request.PlatResult;

import android.content.Intent;
import android.text.TextUtils;

import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.mvp.BasePresenter;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import com.projectnursery.smartcameraplus.R;

public class ModifyDevNamePresenter extends BasePresenter<ModifyDevNameView> implements ModifyDevNamePresenterContract {

	//从列表中选择的设备名或当前设备名
	String originalName;
	/**
	 * Defaults to 1004 when the intent lacks the extra; it decides both where the starting name
	 * comes from and how submitName reports the new one.
	 */
	int devNameType;
	//提交修改的新设备名
	String s_deviceName;

	/**
	 * 读取设备名类型并显示初始设备名（1004：从列表中选择设备名）
	 */
	public void initDevName() {
		devNameType = activity.getIntent().getIntExtra("EXTRA_SELECTED_DEV_NAME_TYPE", 1004);
		if (devNameType == 1004) {
			originalName = activity.getIntent().getStringExtra("EXTRA_SELECTED_DEV_NAME");
		} else {
			// The getDevice result is used without a null check, so deviceId must name a known
			// device.
			originalName = DeviceManager.getInstance().getDevice(deviceId).deviceName;
		}
		view.showName(originalName);
	}

	@Override
	public void onDevResult(String devId, DevResult result) {

	}

	/**
	 * 平台命令返回
	 */
	@Override
	public void onResult(PlatResult result) {
		PlatResult.PlatCmd cmd = result.getPlatCmd();
		int responseCode = result.getResponseCode();
		if (PlatResult.PlatCmd.modifyDeviceAttr == cmd) {
			showScanProgress();
			if (responseCode == 0) {
				// On success the cached device entry takes the name saved by submitName, so
				// s_deviceName must still hold it when this response arrives.
				DeviceManager.getInstance().getDevice(deviceId).deviceName = s_deviceName;
				activity.finish();
			} else {
				showShortToast((CharSequence) ErrorMessages.getErrorMessage(responseCode));
			}
		}
	}

	/**
	 * 设备名是否改变
	 * 仅当 R.bool.is_voxx 为 true 时比较设备名，否则总是返回 false。
	 */
	public boolean isNameChanged(String newName) {
		if (activity.getResources().getBoolean(R.bool.is_voxx)) {
			return !TextUtils.equals(originalName, newName);
		}
		return false;
	}

	/**
	 * 提交设备名修改：列表选择时以结果 1005 返回，否则向设备发送修改请求
	 */
	public void submitName(String newName) {
		if (devNameType == 1004) {
			Intent result = new Intent();
			result.putExtra("EXTRA_SELECTED_DEV_NAME", newName);
			activity.setResult(1005, result);
			activity.finish();
		} else {
			showScanSuccess();
			// Stored before the request is sent because onResult reads it back when
			// modifyDeviceAttr succeeds.
			s_deviceName = newName;
			cameraManager.modifyDeviceName(deviceId, newName);
		}
	}
}
