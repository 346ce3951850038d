/*
 * Drives the smart Wi-Fi connection for the device being added and then binds that device on the
 * platform. startConnection builds the SmartConnection settings once from the shared AddDeviceInfo
 * and starts a timed session. On a match or a timeout, the handler stops the session and posts a
 * task to the main looper. A matched camera leads to ConnectSuccessTask, which requests the bind;
 * the result comes back through onResult to showBindResult. A timeout leads to showFailed.
 */
package com.zaldefen.ulifeplus.ui.devadd.addwifi;

import app.net.request.PlatResult;

import android.goscam.smartconn.SmartConfig;
import android.goscam.smartconn.SmartConnection;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.entity.AddDeviceInfo;
import com.zaldefen.ulifeplus.mvp.BasePresenter;
import com.zaldefen.ulifeplus.util.ErrorMessages;

public class AddWifiPresenter extends BasePresenter<AddWifiView> implements AddWifiContract, SmartConnection.SmartConnectionCallback {

    /**
     * True while a session runs; startConnection and stopConnection check it so each runs once per
     * session.
     */
    boolean started;
    SmartConnection smartConnection;
    Handler handler;
    /**
     * Set once and never cleared, so at most one success task is posted during this presenter's
     * life.
     */
    boolean matched;

    private final int timeoutSeconds;

    {
        // Each session gets 120 seconds before the timeout callback; the main-looper handler makes
        // posted tasks run on the main thread wherever the callback arrives.
        timeoutSeconds = 120;
        handler = new Handler(Looper.getMainLooper());
    }

    public AddWifiPresenter() {
    }


    @Override
    public void onResult(PlatResult result) {
        PlatResult.PlatCmd cmd = result.getPlatCmd();
        int platStatus = result.getResponseCode();

        if (PlatResult.PlatCmd.bindSmartDevice == cmd) {
            // Only bind responses are handled: a non-zero code shows its mapped error text as a
            // toast and reports false, and 0 reports success.
            if (platStatus != 0) {
                showShortToast(ErrorMessages.getErrorMessage(platStatus));
            }
            this.view.showBindResult(platStatus == 0);
        }
    }

    @Override
    public void onDevResult(String uid, DevResult data) {

    }


    /**
     * release.
     */
    public void releaseConnection() {
        if (smartConnection != null) {
            smartConnection.release();
            smartConnection = null;
        }
    }

    /**
     * Configures the smart connection once and starts it if not running.
     */
    public void startConnection() {
        view.showConnecting();
        String devUid = AddDeviceInfo.getInfo().devUid;
        // Settings are built only while no connection exists; after releaseConnection they are
        // rebuilt from the current AddDeviceInfo, and otherwise later calls keep the first
        // settings.
        if (smartConnection == null) {
            smartConnection = SmartConnection.select(AddDeviceInfo.getInfo().smartWifiModule);
            SmartConfig config = smartConnection.getConfig();
            if (config == null) config = new SmartConfig();

            // check usr
            String usr;
            // With no logged-in user, a fixed fallback name is sent.
            if (UlifeplusApp.instance.userInfo == null) {
                usr = "camuser";
            } else {
                usr = UlifeplusApp.instance.userInfo.userName;
            }
            config.usr = usr;
            config.matchUid = devUid;

            AddDeviceInfo info = AddDeviceInfo.getInfo();
            // Null or empty values become empty strings; localIp is copied as it is, without this
            // substitution.
            config.ssid = TextUtils.isEmpty(info.ssid) ? "" : info.ssid;
            config.pwd = TextUtils.isEmpty(info.wifiPsw) ? "" : info.wifiPsw;
            config.bssid = TextUtils.isEmpty(info.bssid) ? "" : info.bssid;
            config.phoneMac = TextUtils.isEmpty(info.phoneMac) ? "" : info.phoneMac;
            config.localIp = info.localIp;
            config.build();
            smartConnection.config(config);
        }
        // start smart connection
        if (!started) {
            smartConnection.start(activity, devUid, timeoutSeconds, this);
            started = true;
        }
    }

    public void stopConnection() {
        // Does nothing when no session is running or the connection was released; it clears
        // started so the next startConnection begins again.
        if (started && smartConnection != null) {
            smartConnection.stop();
            started = false;
        }
    }

    @Override
    public void onSmartConnectionMatched(String uid, boolean isMatchCameraID, long timeInMills) {
        Log.e("ADD", "MATCHED :: uid=" + uid + ";matched=" + isMatchCameraID + ";costInMill=" + timeInMills);
        // Only a match on the expected camera counts; other matches are just logged, and the
        // session keeps running.
        if (isMatchCameraID) {
            // stop connection detection if matched
            stopConnection();
            // Repeated match callbacks post at most one bind.
            if (!matched) {
                matched = true;
                handler.post(new ConnectSuccessTask(this));
            }
        }
    }

    @Override
    public void onSmartConnectionTimeout(String uid) {
        // Unlike a match, a timeout posts its task on every call.
        stopConnection();
        handler.post(new ConnectTimeoutTask(this));
    }
}
