/*
 * Turns platform and device replies into DevInfoView updates, and sends the device commands the
 * info screen asks for. Request methods call showScanSuccess before sending (startTask only when
 * asked), and each handled reply case in onDevResult calls showScanProgress first. updateInfo,
 * filled by a successful version query, gates and feeds both startTask and stopTask. frequencyHz
 * changes only when the device confirms a value queued in pendingFrequencyHz. The device-info
 * reply fills the info rows and also sends the firmware command built from its version strings.
 */
package com.zaldefen.ulifeplus.ui.setting.devinfo;

import android.util.Log;

import debug.log.core.impl.AppLogger;
import app.bean.NewerVersionInfo;
import app.net.request.PlatResult;
import app.net.request.QueryNewerVersionResult;
import sdk.camera.client.device.info.DevInfo;
import app.device.core.task.model.SdCardInfo;

import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.FormatDevSdResult;
import com.obravia.platform.device.result.GetDevInfoResult;
import com.obravia.platform.device.result.SetUpdateResult;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.mvp.BasePresenter;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.util.AppUtils;
import com.zaldefen.ulifeplus.util.ErrorMessages;

public class DevInfoPresenter extends BasePresenter<DevInfoView> implements DevInfoPresenter2 {

    /**
     * Read by the activity to preselect the frequency choice; it starts at 0, and only a confirmed
     * set changes it.
     */
    protected int frequencyHz; // 电源频率

    /**
     * Holds the frequency sent by setInterval until the device confirms it; frequencyHz only takes
     * this value on success.
     */
    protected int pendingFrequencyHz;

    /**
     * Null until a successful version query; each later successful query replaces it.
     */
    public NewerVersionInfo updateInfo; // 设备新版本信息

    int progressLimit = 100;


    private void sendFirmwareCommand(String yy, String xt) {
        // 要解析版本信息
        String[] versions = yy.split("\\.");
        cameraManager.upgradeFirmware(deviceId, versions[0], versions[1], versions[3], versions[2], xt);

    }


    @Override
    public void onResult(PlatResult platResult) {
        PlatResult.PlatCmd cmd = platResult.getPlatCmd();
        // 查询最新版本信息
        if (cmd == PlatResult.PlatCmd.queryNewerVersion && platResult.getResponseCode() == 0) {
            QueryNewerVersionResult version = (QueryNewerVersionResult) platResult;
            updateInfo = version.getNewerVersion();
            // The update row becomes tappable only when a newer version exists.
            view.setActionEnabled(updateInfo.hasNewer);
            Log.e("id", "id>>>>>" + updateInfo.newVersion);
        }
    }

    @Override
    public void onDevResult(String deviceID, DevResult alarmResult) {
        DevResult.DevCmd cmd = alarmResult.getDevCmd();
        int errorCode = alarmResult.getResponseCode();
        switch (cmd) {
            case setDevNtscPal: // 设置电源频率
                showScanProgress();
                // On failure, frequencyHz keeps its last confirmed value and only an error message
                // is shown.
                if (errorCode == 0) {
                    // 设置频率成功以后
                    frequencyHz = pendingFrequencyHz;
                    view.showTimeout(frequencyHz);
                } else {
                    showShortToast(ErrorMessages.getErrorMessage(errorCode));
                }
                break;
            case getDevInfo: // 获取设备信息
                showScanProgress();
                if (errorCode == 0) {
                    GetDevInfoResult result = (GetDevInfoResult) alarmResult;
                    DevInfo devInfo = result.getDevInfo();
                    AppLogger.debug("devInfo", "devInfo = " + devInfo.toString());
                    // 显示设备信息
                    view.showStatus(devInfo.systemVersion, devInfo.appVersion);
                    sendFirmwareCommand(devInfo.appVersion, devInfo.systemVersion);
                    // 设置设备型号
                    view.showWarning(devInfo.deviceType);
                    // 显示频率
                    view.showTimeout(devInfo.frequency);
                    // 设备TF卡信息
                    view.showDialog(devInfo.sdState, AppUtils.formatFileSize(devInfo.usedSpace), AppUtils.formatFileSize(devInfo.freeSpace));
                    view.showDeviceName(devInfo.wifiName);
                } else {
                    showShortToast(ErrorMessages.getErrorMessage(errorCode));
                }
                break;
            case setUpdate: // 设置软件更新
                showScanProgress();
                if (errorCode == 0) {
                    SetUpdateResult updateResult = (SetUpdateResult) alarmResult;
                    // The reply's own result code, not errorCode, decides whether showProgress
                    // treats it as progress or as a status.
                    view.showProgress(updateResult.getResultCode());
                    // The device is marked as having no pending update as soon as any result code
                    // arrives.
                    DeviceManager.getInstance().getDevice(deviceId).isAvaliableUpdate = false;
                } else {
                    view.showErrorCode(errorCode);
                }
                break;
            case cancelUpdate: // 取消升级
                showScanProgress();
                if (errorCode != 0) {
                    showShortToast(ErrorMessages.getErrorMessage(errorCode));
                }
                break;
            case formatDevSdCard: // 格式化SD卡
                showScanProgress();
                if (errorCode == 0) {
                    FormatDevSdResult formatResult = (FormatDevSdResult) alarmResult;
                    SdCardInfo cardInfo = formatResult.getDevSdInfo();
                    // sdState 0 is passed so the view treats the newly formatted card as present.
                    view.showDialog(0, AppUtils.formatFileSize(cardInfo.usedSpace), AppUtils.formatFileSize(cardInfo.freeSpace));
                } else {
                    showShortToast(ErrorMessages.getErrorMessage(errorCode));
                }
                break;
            default:
                break;
        }

    }



    public void startTask(boolean showDialog) {
        // Without version info there is nothing to install, so nothing is sent.
        if (null == updateInfo) {
            return;
        }
        if (showDialog) {
            showScanSuccess();
        }
        device.setUpdate(0, updateInfo.fw, updateInfo.newVersion);
    }




    /**
     * 设置电源频率
     */
    public void setInterval(int frequencyHz) {
        showScanSuccess();
        pendingFrequencyHz = frequencyHz;
        device.setDevNtscPal(0, frequencyHz);
    }

    public void stopTask() {
        showScanSuccess();
        // Sends cancelUpdate with the stored package and version, so updateInfo must already be set.
        device.cancelUpdate(0, updateInfo.fw, updateInfo.newVersion);
    }

    public void clearDevCap() {
        // The device may no longer be in DeviceManager, in which case clearing is skipped.
        Device device = DeviceManager.getInstance().getDevice(deviceId);
        if (device != null) {
            device.clearDevCap();
        }
    }

    /**
     * 初始化显示设备名字
     */
    public void refreshDeviceName() {
        // Expects the device to still be registered in DeviceManager under deviceId.
        Device device = DeviceManager.getInstance().getDevice(deviceId);
        view.showMessage(device.deviceName);
    }

    /**
     * 初始化设备信息
     */
    public void refreshDeviceInfo() {
        Device device = DeviceManager.getInstance().getDevice(deviceId);
        // The uid and capabilities come from the cached device right away; the getDevInfo reply
        // fills in the rest.
        view.showCapability(device.deviceUid, device.getDevCap());
        showScanSuccess();
        this.device.getDevInfo(0);
    }

    public void confirmAction() {
        showScanSuccess();
        device.requestDevInfo(0);
    }


}
