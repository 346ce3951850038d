/*
 * Drives the main device-list screen. Results from the platform (device list, unbind, app version
 * check, device status push, newer-firmware query) and from device connections arrive through
 * onResult and onDevResult. They update the shared Device objects held by the DeviceManager
 * singleton and push sorted lists to the view. The presenter is also its own Runnable: posted on a
 * main-thread handler with a 5-second delay, it re-requests the device list if a network is then
 * available. It adds itself as a listener on device connections, so detachView must run when the
 * screen goes away.
 */
package com.zaldefen.ulifeplus.ui.main;

import sdk.camera.client.device.info.DevInfo;
import app.bean.AppVersion;
import app.bean.NewerVersionInfo;
import app.net.request.CheckAppVersionRequest2;
import app.net.request.PlatResult;
import app.net.request.QueryNewerVersionResult;
import app.net.request.UnbindSmartDeviceResult;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.obravia.platform.device.result.ConnectResult;
import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.GetDevChnNumResult;
import com.obravia.platform.device.result.GetDevInfoResult;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.entity.UpdateInfo;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.manager.TaskExecutor;
import com.zaldefen.ulifeplus.mvp.BasePresenter;
import com.zaldefen.ulifeplus.util.AppUtils;
import com.zaldefen.ulifeplus.util.DeviceEventFactory;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import com.zaldefen.ulifeplus.util.Preferences;
import com.projectnursery.smartcameraplus.R;
import debug.log.core.impl.AppLogger;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.List;

public class MainPresenter extends BasePresenter<MainView> implements MainViewContract, Runnable {

    /**
     * Time in ms of the last back press that showed the exit tip. Starting at 0 makes the first
     * press always show it.
     */
    long lastBackPressTime = 0;
    /**
     * Shared by every instance; used to post per-device tasks onto the main thread from result
     * callbacks.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Delay before a posted run() fires.
     */
    final int pollIntervalMs = 5000;
    /**
     * The first network event only updates device state; from the second event on, events also
     * refresh the view or the list.
     */
    boolean isFirstNetEvent = true;
    /**
     * Starts true; the status-push branch of onResult reschedules run() only while this is false.
     */
    boolean isStatusPollScheduled = true;
    /**
     * Per-instance main-thread handler that run() is posted to and removed from, which lets
     * detachView cancel it.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Drops any pending run() so no list request fires after the view is gone, and stops listening
     * to the device connections, which outlive the screen.
     */
    @Override
    public void detachView() {
        super.detachView();
        handler.removeCallbacks(this);
        for (Device device : DeviceManager.getInstance().getDevices()) {
            device.getConnection().removeListener(this);
        }
    }


    /**
     * Example: a first event of -1 marks every device offline but neither refreshes the view nor
     * schedules a retry. A later -1 also shows the list and posts run() after 5000 ms. A later 0
     * or 1 cancels that pending retry and requests the list at once. Unknown types return before
     * the first-event flag is cleared.
     */
    @Override
    public void onNetworkStateChanged(int type) {
        List<Device> devices = DeviceManager.getInstance().getDevices();
        switch (type) {
            case -1: // no network
                for (Device device : devices) {
                    //设备置为离线
                    device.setOnline(false);
                    device.isOnline = false;
                    if (device.deviceType == 2) {
                        // Resets the NVR's created-channel count, so the four-channel view stays
                        // closed until channels are created again.
                        device.createChn = 0;
                    }
                }
                if (!isFirstNetEvent) {
                    AppLogger.debug("Main", "----net-11----");
                    view.showSharedDeviceList(devices);
                    handler.postDelayed(this,pollIntervalMs);
                }
                break;
            case 0: // network available
            case 1:
                if (!isFirstNetEvent) {
                    AppLogger.debug("Main", "----net-22----");
                    handler.removeCallbacks(this);
                    cameraManager.requestDeviceList();
                }
                break;
            default:
                return;
        }
        isFirstNetEvent = false;
    }

    /**
     * Dispatches on the platform command. A failed unbind and any command not handled here do
     * nothing.
     */
    @Override
    public void onResult(PlatResult result) {
        PlatResult.PlatCmd cmd = result.getPlatCmd();
        int errCode = result.getResponseCode();
        // After a successful unbind the device is removed from the manager, and the remaining list
        // is re-sorted and shown.
        if (PlatResult.PlatCmd.unbindSmartDevice == cmd && errCode == 0) {
            UnbindSmartDeviceResult result2 = (UnbindSmartDeviceResult) result;
            String deviceId = result2.getDeviceId();
            Device removeParentDev = DeviceManager.getInstance().getDevice(deviceId);
            DeviceManager.getInstance().removeDevice(removeParentDev);
            List<Device> devices = DeviceManager.getInstance().getDevices();
            Collections.sort(devices);
            view.showDeviceList(devices);
        } else if (PlatResult.PlatCmd.getDeviceList == cmd) {
            if (errCode == 0) {
                List<Device> temp = DeviceManager.getInstance().getDevices();
                Collections.sort(temp);
                view.showDeviceList(temp);
                // Only online devices are touched. Owned cameras of type 1 get a status query.
                // NVRs of type 2 get this presenter as a listener and a posted DeviceOfflineTask2.
                // Every online device that is not an NVR, type 1 included, has connect(0) called.
                for (Device device : temp) {

                    AppLogger.debug("Main", "--" + device);
                    if (device.isOnline) {
                        if (device.deviceType == 1 && device.isOwn) {
                            device.getConnection().addListener(this);
                            device.getConnection().queryStatus(0);
                            Log.e("id",">>>>>"+device.deviceName);
                            Log.e("id","id>>>>"+device.getConnection().queryStatus(0));
                        }
                        if (device.deviceType == 2) {
                            device.getConnection().addListener(this);
                            mainHandler.post(new DeviceOfflineTask2(this, device));
                        } else {
                            device.getConnection().connect(0);
                        }
                    }
                }

            } else {
                // On failure the toast asks the user to pull to refresh. Auto update on the view
                // is switched on only when no devices are cached: 0 devices gives true, 3 gives
                // false.
                showLongToast((CharSequence) activity.getString(R.string.get_dev_list_failed_pull_to_refresh));
                boolean isShowRefreshLayout = DeviceManager.getInstance().getDevices().size() == 0;
                view.setAutoUpdate(isShowRefreshLayout);
            }
            AppLogger.debug(new Object[]{"isGoogleLanunch","isGoogleLanunch======"+Preferences.getBoolean("isGoogleLanunch", false)});
            // Runs after both a successful and a failed list request.
            if (Preferences.getBoolean("isGoogleLanunch",false)){
                view.showLoading();
                view.showNoDevice();
            }
        }  else if (PlatResult.PlatCmd.checkAppVersion == cmd) {
            if (errCode == 0) {
                // The server's version data replaces the fields of the UpdateInfo singleton before
                // the comparison.
                CheckAppVersionRequest2 result2 = (CheckAppVersionRequest2) result;
                Log.e("MainPresenter", "CheckAppVersionResult=" + result2.toString());
                AppVersion appVersion = result2.getAppVersion();
                Log.e("MainPresenter", "appVersion=" + appVersion.toString());
                UpdateInfo bean = UpdateInfo.getInstance();
                bean.setApkUrl(appVersion.packageUrl);
                bean.setNewVersionName(appVersion.versionName);
                bean.setNewVersionCode(appVersion.versionNumber);
                bean.setUpdateContent(appVersion.updateDes);
                Log.e("version","version>>>>"+AppUtils.getVersionCode(activity));
                Log.e("version","NewVersion>>>>"+bean.getNewVersionCode());
                if (bean.getNewVersionCode() > AppUtils.getVersionCode(activity)) {//如果服务器上的版本号大于当前的版本
                    // Example: server version 12 against installed 11 sets hasUpdate and starts
                    // UpdateCheckTask on the TaskExecutor, while 11 against 11 clears the flag. In
                    // both cases the view's update marker follows the stored flag.
                    bean.setHasUpdate(true);
                    TaskExecutor.getInstance().execute(new UpdateCheckTask(this,bean));
                } else {//如果小于或者等于
                    bean.setHasUpdate(false);
                }
                Log.e("isHasUpdate","isHasUpdate>>>>"+bean.isHasUpdate());
                view.setUpdateVisible(bean.isHasUpdate());
            } else {
                // A failed check is only logged; the stored update info and the view stay
                // unchanged.
                Log.e("MainPresenter", "error msg="+ ErrorMessages.getErrorMessage(errCode));
            }
        } else if (PlatResult.PlatCmd.NotifyDeviceStatus == cmd) {
            Log.e("NotifyDeviceStatus","NotifyDeviceStatus>>>>>>>>>2");
            List<Device> t = DeviceManager.getInstance().getDevices();
            // For each NVR: if online and connected, it is disconnected; if online but not
            // connected, it is marked offline and connect(0) is called; if offline, the device
            // found by its uid gets a created-channel count of 0.
            for (Device device : t) {
                if (device.deviceType == 2) {
                    device.getConnection().addListener(this);
                    if (device.isOnline) {
                        if (device.getConnection().isConnected()) {
                            device.getConnection().disconnect();
                            int oldChn = device.createChn;
                        } else {
                            device.setOnline(false);
                            device.getConnection().connect(0);
                        }
                    } else {
                        Device tempDev = DeviceManager.getInstance().getDevice(device.deviceUid);
                        tempDev.setCreateChn(0);
                    }
                }
                // Owned cameras are queried only when the platform reports them online. Otherwise
                // their update flag is cleared and the loading indicator is hidden.
                if (device.deviceType == 1 && device.isOwn) {
                    device.getConnection().addListener(this);
                    if(device.isPlatDevOnline()){
                        device.getConnection().queryStatus(0);
                    }else {
                        device.isAvaliableUpdate = false;
                        view.hideLoading();
                    }
                }
            }
            // An empty list is never pushed to the view from this branch.
            if (t.size() != 0) {
                Collections.sort(t);
                view.showSharedDeviceList(t);
            }
            if (!isStatusPollScheduled) {
                handler.removeCallbacks(this);
                handler.postDelayed(this, pollIntervalMs);

                isStatusPollScheduled = false;
            }

        }else if (PlatResult.PlatCmd.queryNewerVersion == cmd) {
            if (errCode == 0) {
                // Every device whose uid equals the reported id takes the server's hasNewer flag,
                // and the loading indicator is hidden even when no device matches. A failed query
                // leaves the indicator as it was.
                QueryNewerVersionResult result2 = (QueryNewerVersionResult) result;
                NewerVersionInfo bean = result2.getNewerVersion();
                List<Device> tempDevices = DeviceManager.getInstance().getDevices();
                for (Device device : tempDevices){
                    if(device.deviceUid.equals(bean.deviceId)){
                        device.isAvaliableUpdate = bean.hasNewer;
                    }
                }
                Log.e("id","isAvaliableUpdate>>>>"+bean.deviceId);
                view.hideLoading();
            }
        }
    }

    /**
     * Handles results from the device connections this presenter was added to. Only the getDevInfo
     * branch checks the error code.
     */
    @Override
    public void onDevResult(String id, DevResult result) {
        DevResult.DevCmd cmd = result.getDevCmd();
        int errCode = result.getResponseCode();
        if (DevResult.DevCmd.connect == cmd) {
            ConnectResult res = (ConnectResult) result;
            // a connected NVR is asked for its channels, which are created once it has all 9
            if (res.getConnectStatus() == 0 && DeviceManager.getInstance().getDevice(id).deviceType == 2) {
                DeviceManager.getInstance().getDevice(id).getConnection().getDevChnNum();
            }
        } else if (DevResult.DevCmd.getDevChnNum == cmd) {
            GetDevChnNumResult result2 = (GetDevChnNumResult) result;
            // Skipped once the NVR already has 9 channels. Example: a report of 9 creates the
            // channels; if createChannel returns 9 the list is shown again, and any other count
            // posts DeviceOfflineByUidTask. A report of 4 creates nothing and posts
            // DeviceOfflineTask.
            if (DeviceManager.getInstance().getDevice(id).createChn != 9) {
                if (result2.getDevChnNum() == 9) {
                    int chn = DeviceManager.getInstance().getDevice(id).getConnection().createChannel(result2.getDevChnNum());
                    DeviceManager.getInstance().getDevice(id).setCreateChn(chn);
                    if (chn == 9) {
                        List<Device> t = DeviceManager.getInstance().getDevices();
                        view.showSharedDeviceList(t);
                    } else {
                        mainHandler.post(new DeviceOfflineByUidTask(this, id));
                    }
                } else {
                    mainHandler.post(new DeviceOfflineTask(this, id));
                }
            }
        }else if (cmd == DevResult.DevCmd.getDevInfo && errCode == 0) {
            GetDevInfoResult result2 = (GetDevInfoResult) result;
            DevInfo devInfo = result2.getDevInfo();
            Log.e("id","id>>>>getDevInfo"+devInfo.uid);
            // A successful info reply is forwarded as a version report that carries the device's
            // model string.
            sendVersionInfo(id, devInfo.appVersion,devInfo.deviceType);
        }
    }
    public void  sendVersionInfo(String deviceUid, String version ,String  deviceModel) {
        String[] v = version.split("\\.");
        cameraManager.reportVersion(deviceUid, v[0], v[1], v[3], v[2], deviceModel);
    }

    /**
     * Double press to exit: a press more than 2000 ms after the last tip shows the tip again and
     * returns false. Example: after a tip at 10000 ms, a press at 11500 ms returns true and turns
     * the network listener back on, but a press at 12500 ms shows the tip again.
     */
    public boolean confirmExit() {
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            lastBackPressTime = System.currentTimeMillis();
            showShortToast((CharSequence) activity.getString(R.string.exit_tip));
            return false;
        } else {
            cameraManager.setNetworkListenerEnabled(activity, true);
            return true;
        }
    }

    public void autoCheckUpdate() {
        // Skips the request entirely when auto update is off.
        if (UpdateInfo.getInstance().isAutoUpdate()){
        cameraManager.checkForUpdate("",activity.getPackageName());
        }
    }
    /**
     * Called from the main dialog's confirm action; confirmExit turns the listener back on.
     */
    public void pauseNetworkListener() {
        cameraManager.setNetworkListenerEnabled(activity, false);
    }

    /**
     * Requests the list at once, unlike the delayed run().
     */
    public void refreshDeviceList() {
        cameraManager.requestDeviceList();
    }

    /**
     * Posted by onNetworkStateChanged and by the status-push branch. It does not repost itself, so
     * each post gives at most one request.
     */
    @Override
    public void run() {
        int type = DeviceEventFactory.getNetworkType(activity);
        // re-request the device list once a network is available
        if (type == 0 || type == 1) {
            cameraManager.requestDeviceList();
        }
    }

    /**
     * Blocking HTTP GET that returns the Content-MD5 header in upper case, or an empty string when
     * the header is absent or the request fails. The connection is closed in every case. Android
     * forbids network calls on the main thread, so callers must run this on a worker thread.
     */
    String fetchContentMd5(String urlAddr) {
        String contentMd5 = "";
        HttpURLConnection conn = null;
        try {
            URL sourceUrl = new URL(urlAddr);
            conn = (HttpURLConnection) sourceUrl.openConnection();
            conn.setRequestMethod("GET");
            conn.connect();
            String header= conn.getHeaderField("Content-MD5");
            if(!TextUtils.isEmpty(header)){
                contentMd5 = header.toUpperCase();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return contentMd5;
    }
}
