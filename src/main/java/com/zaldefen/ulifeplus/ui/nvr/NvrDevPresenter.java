/*
 * Fetches an NVR device's info and software-update state and passes results to NvrDevView.
 * getDevInfo sends a device info request, and its reply in onDevResult fills the view and starts a
 * newer-version query from the versions. The reply to that query in onResult stores updateInfo and
 * reports hasNewer through showLoading. requestUpdate then sends setUpdate with the stored
 * firmware and version, and its reply goes to showMessage on success or showState on failure.
 */
package com.zaldefen.ulifeplus.ui.nvr;

import android.text.TextUtils;

import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.GetDevInfoResult;
import com.obravia.platform.device.result.SetUpdateResult;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.mvp.BasePresenter;
import com.zaldefen.ulifeplus.util.ErrorMessages;

import sdk.camera.client.device.info.DevInfo;
import app.bean.NewerVersionInfo;
import app.net.request.PlatResult;
import app.net.request.QueryNewerVersionResult;

public class NvrDevPresenter extends BasePresenter<NvrDevView> implements NvrDevContract {

    /**
     * Set only by a successful newer-version query. requestUpdate does nothing while it is null,
     * and queryUpdateState requires it.
     */
    protected NewerVersionInfo updateInfo;

    private void upgradeDevice(String oldSoftVersion, String newSoftVersion) {
        if (TextUtils.isEmpty(oldSoftVersion)) {
            return;
        }
        String[] params = oldSoftVersion.split("\\.");
        String buildTime = newSoftVersion;
        cameraManager.queryNewerVersion(deviceId, params[0], params[1], params[3], params[2], buildTime);
    }


    @Override
    public void onResult(PlatResult result) {
        // Only successful queryNewerVersion replies are handled; any other result or code leaves
        // updateInfo as it was.
        if (result.getPlatCmd() == PlatResult.PlatCmd.queryNewerVersion) {
            switch (result.getResponseCode()) {
                case 0:
                    updateInfo = ((QueryNewerVersionResult) result).getNewerVersion();
                    view.showLoading(updateInfo.hasNewer);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDevResult(String fromId, DevResult result) {
        DevResult.DevCmd cmd = result.getDevCmd();
        int paramCode = result.getResponseCode();
        // Each handled command calls showScanProgress first, whether it succeeded or not.
        switch (cmd) {
            case getDevInfo:
                showScanProgress();
                if (paramCode == 0) {
                    DevInfo dev = ((GetDevInfoResult) result).getDevInfo();
                    view.showDevInfo(dev);
                    upgradeDevice(dev.appVersion, dev.systemVersion);
                } else {
                    showShortToast(ErrorMessages.getErrorMessage(paramCode));
                }
                break;
            case setUpdate:
                showScanProgress();
                if (paramCode == 0) {
                    SetUpdateResult sur = (SetUpdateResult) result;
                    // The result code inside a successful reply is the state or progress value
                    // that showMessage interprets.
                    view.showMessage(sur.getResultCode());
                } else {
                    view.showState(paramCode);
                }
                break;
            // A successful cancel has no further effect; a failure is shown as a toast.
            case cancelUpdate:
                showScanProgress();
                if (paramCode == 0) {

                } else {
                    showShortToast(ErrorMessages.getErrorMessage(paramCode));
                }
                break;
        }
    }

    /**
     * 请求远程升级
     */
    public void requestUpdate(boolean showScanView) {
        if (updateInfo != null) {
            if (showScanView) {
                showScanSuccess();
            }
            // The firmware and version from the last newer-version query are sent each time, with
            // 0 as the first argument.
            device.setUpdate(0, updateInfo.fw, updateInfo.newVersion);
        }
    }

    public void queryUpdateState() {
        showScanSuccess();
        device.queryUpdateState(0, updateInfo.fw, updateInfo.newVersion);
    }

    /**
     * 获取设备信息
     */
    public void getDevInfo() {
        DeviceManager.getInstance().getDevice(deviceId);
        showScanSuccess();
        // The reply arrives in onDevResult under the getDevInfo command.
        device.getDevInfo(0);
    }
}
