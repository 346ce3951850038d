/*
 * Drives the local-network search and the bind that follows it for AddLanActivity. startScanLan
 * hands the stored device uid to LanScanner and registers itself as the listener. onDeviceFound
 * stops the search and asks cameraManager to bind the device. The platform result for that bind
 * arrives in onResult, which tells the view either to move on or to offer a retry. A timeout stops
 * the search and reports a connect error.
 */
package com.zaldefen.ulifeplus.ui.devadd.addlan;

import android.goscam.net.LanScan;
import android.util.Log;

import app.net.request.PlatResult;
import app.net.request.PlatResult.PlatCmd;

import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.entity.AddDeviceInfo;
import com.zaldefen.ulifeplus.mvp.BasePresenter;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import com.zaldefen.ulifeplus.util.LanScanner;
import com.projectnursery.smartcameraplus.R;

import debug.log.core.impl.AppLogger;

public class AddLanPresenter extends BasePresenter<AddLanView> implements AddLanPresenterContract,
                                                                         LanScanner.ScanListener {

    /**
     * True between a startScan and its matching stopScan. It makes start and stop idempotent, so
     * onResume and the button cannot start two scans, and after a timeout or a found device a
     * retry can start a new scan.
     */
    boolean scanning;

    @Override
    public void onResult(PlatResult result) {
        PlatCmd platCmd = result.getPlatCmd();
        int code = result.getResponseCode();
        // Other platform commands are ignored; a response code of 0 means success, and any other
        // code is shown through ErrorMessages.
        if (PlatCmd.bindSmartDevice == platCmd) {
            showScanProgress();
            if (code == 0) {
                showShortToast(activity.getString(R.string.bind_dev_success));
                view.onBindSuccess();
            } else {
                showShortToast(ErrorMessages.getErrorMessage(code));
                view.showScanError();
            }
        }

    }

    @Override
    public void onDeviceFound(boolean foundDevice, String deviceIP, String deviceUid) {
        Log.e("ADD_DEV", "onLanScanMatched: " + deviceUid);
        // A callback with foundDevice false changes nothing and leaves the scan running.
        if (foundDevice) {
            stopScanLan();
            showScanSuccess();
            String devName = AddDeviceInfo.getInfo().devName;
            int devType = AddDeviceInfo.getInfo().devType;
            cameraManager.bindDevice(deviceUid, true, devName, devType);
        }
    }

    @Override
    public void onScanTimeout() {
        stopScanLan();
        view.showConnectError();
    }

    public void releaseLanScan() {
        LanScan.getInstance().release();
    }

    public void startScanLan() {
        if (!scanning) {
            AppLogger.log("ADD_DEV", "start_scan_lan");
            view.showScanning();
            String devUid = AddDeviceInfo.getInfo().devUid;
            Log.e("ADD_DEV", "startScanLan: " + devUid);
            LanScanner.getInstance().startScan(devUid, this);
            scanning = true;
        }
    }

    public void stopScanLan() {
        if (scanning) {
            AppLogger.log("ADD_DEV", "stop_scan_lan");
            LanScanner.getInstance().stopScan();
            scanning = false;
        }
    }

    @Override
    public void onDevResult(String serialNumber, DevResult result) {

    }

}
