/*
 * Loads and saves the TF card recording switch of a device. recordState holds the last value the
 * device confirmed, and requestedRecordState holds the value of the pending save. Replies arrive
 * in onDevResult, which updates the view, commits the pending value on success and reverts the
 * toggle on failure.
 */
package com.zaldefen.ulifeplus.ui.setting.record;

import app.device.core.task.model.DevParamInfo;
import app.net.request.PlatResult;

import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.GetDevParamInfoResult;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.mvp.BasePresenter;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import com.projectnursery.smartcameraplus.R;

public class TFRecordPresenter extends BasePresenter<TFRecordView> implements TFRecordPresenterApi {

	Device device5;

	boolean requestedRecordState, recordState;


	@Override
	public void onResult(PlatResult result) {
	}

	@Override
	public void onDevResult(String deviceId, DevResult result) {
		DevResult.DevCmd devCmd = result.getDevCmd();
		int rc = result.getResponseCode();
		switch (devCmd) {
			case getDevParamInfo:
				showScanProgress();
				GetDevParamInfoResult getDevParamInfoResult = (GetDevParamInfoResult) result;
				if (rc == 0) {
					DevParamInfo info = getDevParamInfoResult.getDevParamInfo();
					// A recordSwitch equal to 1 means on; any other value counts as off.
					recordState = info.recordSwitch == 1;
					view.setRecordChecked(info.recordSwitch == 1);
				} else {
					showShortToast(ErrorMessages.getErrorMessage(rc));
				}
				break;
			case setDevRecord:
				showScanProgress();
				if (rc == 0) {
					recordState = requestedRecordState;
					showShortToast(activity.getString(R.string.save_success));
					view.onSaved(true);
				} else {
					// Reverts the toggle to the opposite of the request. The activity also treats
					// this call as a cue to finish if exitAfterSave is set.
					view.setRecordChecked(!requestedRecordState);
					showShortToast(ErrorMessages.getManualRecordMessage(rc));

				}
				break;
		}
	}

	/**
	 * Compares with the last confirmed state, so before any successful read it compares against
	 * false.
	 */
	public boolean hasChanged(boolean recordState) {
		return this.recordState != recordState;
	}

	public void requestRecordSwitch(boolean enabled) {
		showScanSuccess();
		requestedRecordState = enabled;
		device.setDevRecord(0, enabled ? 1 : 0);
	}

	public void loadRecordSwitch() {
		device5 = DeviceManager.getInstance().getDevice(deviceId);
		// Devices that are not owned skip the read, leaving recordState false.
		if (device5.isOwn){
			showScanSuccess();
			device.getDevParamInfo(0);
		}
	}

}
