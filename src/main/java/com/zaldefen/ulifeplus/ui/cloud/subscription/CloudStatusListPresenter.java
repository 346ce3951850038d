/*
 * Loads the cloud status list through two chained platform requests and passes the results to the
 * view. The reply to requestDeviceList is getAllDevicesSetMenuInfo, and its list is stored in
 * devices. A non-empty list then triggers getUserForceDev. That reply fills in names and
 * capabilities for status "7" devices and hands devices to showDeviceList. A
 * getCloudCurrentService reply updates a single row, and other commands are ignored.
 */
package com.zaldefen.ulifeplus.ui.cloud.subscription;

import app.bean.ForceDevice;
import app.net.request.UserForceDevResult;
import app.net.request.PlatResult;

import android.text.TextUtils;

import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.mvp.BasePresenter;
import com.zaldefen.ulifeplus.cloud.model.AllDevicesSetMenuInfoRequest;
import com.zaldefen.ulifeplus.cloud.model.CurrentCloudServiceRequest;
import com.zaldefen.ulifeplus.data.cloud.entity.DeviceCloudServiceInfo;
import com.zaldefen.ulifeplus.manager.DeviceManager;

import debug.log.core.impl.AppLogger;

import java.util.List;

public class CloudStatusListPresenter extends BasePresenter<CloudStatusView> implements CloudStatusPresenterContract {
    protected final String TAG = "CloudStatusListPresenter";
    /**
     * Row last tapped; -1 until DeviceItemClickListener sets it. The activity's onActivityResult
     * reads it to find the row that a result refers to.
     */
    protected int clickedPosition = -1;
    /**
     * Stays null until a successful menu-info reply; while it is null, the forced-device reply
     * shows nothing.
     */
    private List<DeviceCloudServiceInfo> devices;


    @Override
    public void onResult(PlatResult response) {
        AppLogger.log(TAG, "OnPlatformEvent >>> platResult=" + response);
        if (response.getPlatCmd() == PlatResult.PlatCmd.getAllDevicesSetMenuInfo) {
            showScanProgress();
            if (response.getResponseCode() == 0) {
                devices = ((AllDevicesSetMenuInfoRequest) response).getCloudServiceInfos();
                // The forced-device list is requested only once a non-empty list arrives. A failed
                // or empty response requests nothing more.
                if (devices != null && !devices.isEmpty()) {
                    requestForceDevices();
                }
            }

        } else if (response.getPlatCmd() == PlatResult.PlatCmd.getUserForceDev) {
            showScanProgress();
            if (response.getResponseCode() == 0) {
                List<ForceDevice> forceDevList = ((UserForceDevResult) response).forceDevList;
                if (devices != null && forceDevList != null && !forceDevList.isEmpty()) {
                    for (DeviceCloudServiceInfo serviceInfo : devices) {
                        // Only devices whose menu status is "7" take a name and capability from
                        // the forced device with the same id; the first matching entry wins.
                        if (serviceInfo.getCloudSetMenuInfo() != null && TextUtils.equals(serviceInfo.getCloudSetMenuInfo().getStatus(), "7")) {
                            for (ForceDevice forceDevice : forceDevList) {
                                if (serviceInfo.getDeviceId().equals(forceDevice.devId)) {
                                    serviceInfo.setDeviceName(forceDevice.devName);
                                    serviceInfo.setDevCap(forceDevice.devCap);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            // Called even when the response code is non-zero, with whatever devices currently
            // holds, once a device list has been received.
            if (devices != null) {
                view.showDeviceList(devices);
            }
        } else if (response.getPlatCmd() == PlatResult.PlatCmd.getCloudCurrentService) {
            CurrentCloudServiceRequest currentCloudServiceRequest = (CurrentCloudServiceRequest) response;
            // Forwards the menu info unchanged; the view picks the matching row by device id.
            view.updateMenuInfo(currentCloudServiceRequest.getCloudSetMenuInfo());
        }
    }

    @Override
    public void onDevResult(String event, DevResult response) {
    }

    public void cancelSubscription(String deviceId) {
        showScanSuccess();
        cameraManager.cancelSubscription(deviceId);
    }

    public void requestDeviceList() {
        // Called from the activity's initData; its reply starts the chain handled in onResult.
        showScanSuccess();
        cameraManager.requestDeviceList(DeviceManager.getInstance().getUserId());
    }

    public void requestForceDevices() {
        showScanSuccess();
        cameraManager.getUserForceDev();
    }
}
