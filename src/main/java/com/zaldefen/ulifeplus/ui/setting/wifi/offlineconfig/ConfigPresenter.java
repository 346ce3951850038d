/*
 * Validates and stores the WiFi details for the offline configuration flow, and keeps the screen's
 * SSID in step with the phone's current network. Each network state change calls refreshWifiInfo.
 * That method reads the connection through WifiHelper, writes the SSID, BSSID, IP and MAC into the
 * shared AddDeviceInfo, and shows the SSID through the view. submitWifiConfig runs when the user
 * taps next step. It checks the inputs, overwrites the same shared fields and opens
 * AddQrActivityCM.
 */
package com.zaldefen.ulifeplus.ui.setting.wifi.offlineconfig;

import app.net.request.PlatResult;

import android.text.TextUtils;

import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.entity.AddDeviceInfo;
import com.zaldefen.ulifeplus.mvp.BasePresenter;
import com.zaldefen.ulifeplus.ui.devadd.addqr.AddQrActivityCM;
import com.zaldefen.ulifeplus.util.QuoteUtils;
import com.zaldefen.ulifeplus.util.WifiHelper;
import com.projectnursery.smartcameraplus.R;

public class ConfigPresenter extends BasePresenter<ConfigView> implements ConfigPresenterContract {

    @Override
    public void onNetworkStateChanged(int netType) {
        super.onNetworkStateChanged(netType);
        refreshWifiInfo();
    }

    @Override
    public void onResult(PlatResult result) {
    }

    @Override
    public void onDevResult(String uid, DevResult result) {
    }

    /**
     * Checks run in order, and the first failure shows its toast and returns, so nothing is
     * stored; a 7-character password fails the minimum, a 65-character one fails the maximum, and
     * 8 to 64 characters pass.
     */
    public void submitWifiConfig(String ssid, String wifiPsw) {
        if (TextUtils.isEmpty(ssid)) {
            showShortToast(activity.getString(R.string.ssid_empty));
            return;
        }
        if (TextUtils.isEmpty(wifiPsw)) {
            showShortToast(activity.getString(R.string.psw_empty));
            return;
        }
        if (wifiPsw.length() < 8) {
            showShortToast(activity.getString(R.string.psw_length_less_than_));
            return;
        }
        if (wifiPsw.length() > 64) {
            showShortToast(activity.getString(R.string.psw_length_more_than_));
            return;
        }

        AddDeviceInfo.getInfo().addType = 5;
        AddDeviceInfo.getInfo().ssid = ssid;
        AddDeviceInfo.getInfo().wifiPsw = wifiPsw;
        AddDeviceInfo.getInfo().devUid = deviceId;
        WifiHelper wifiHelper = new WifiHelper(activity);
        // Without current connection info, the BSSID, IP and MAC keep whatever values
        // AddDeviceInfo already held.
        if (wifiHelper.updateConnectionInfo() != null) {
            AddDeviceInfo.getInfo().bssid = wifiHelper.getBssid();
            AddDeviceInfo.getInfo().localIp = wifiHelper.getIpAddress();
            AddDeviceInfo.getInfo().phoneMac = wifiHelper.getMacAddress();
        }

        openActivity(AddQrActivityCM.class);
    }

    public void refreshWifiInfo() {
        WifiHelper wifiHelper = new WifiHelper(activity);
        if (wifiHelper.updateConnectionInfo() != null) {
            String ssid = QuoteUtils.unquote(wifiHelper.updateConnectionInfo().getSSID());
            AddDeviceInfo.getInfo().ssid = ssid;
            AddDeviceInfo.getInfo().bssid = wifiHelper.getBssid();
            AddDeviceInfo.getInfo().localIp = wifiHelper.getIpAddress();
            AddDeviceInfo.getInfo().phoneMac = wifiHelper.getMacAddress();
            view.setSsid(ssid);
        }

        if (1 == AddDeviceInfo.getInfo().addType) {
            return;
        }
    }

}
