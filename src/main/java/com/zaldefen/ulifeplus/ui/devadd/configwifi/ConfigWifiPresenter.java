package com.zaldefen.ulifeplus.ui.devadd.configwifi;

import app.net.request.PlatResult;

import android.text.TextUtils;

import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.entity.AddDeviceInfo;
import com.zaldefen.ulifeplus.mvp.BasePresenter;
import com.zaldefen.ulifeplus.ui.devadd.wayn.AddDevNoticeActivity;
import com.zaldefen.ulifeplus.util.QuoteUtils;
import com.zaldefen.ulifeplus.util.WifiHelper;
import com.projectnursery.smartcameraplus.R;

/**
 * Keeps the SSID field on the phone's current Wi-Fi and checks the entered settings before the add
 * flow goes on to the notice screen, which picks the next step by AddDeviceInfo.addType.
 */
public class ConfigWifiPresenter extends BasePresenter<ConfigWifiView> implements ConfigWifiPresenterContract {

    @Override
    public void onResult(PlatResult result) {
    }

    @Override
    public void onDevResult(String deviceId, DevResult result) {
    }

    /**
     * Each connectivity change (and the first broadcast after attach) reads the connection again.
     */
    @Override
    public void onNetworkStateChanged(int networkState) {
        super.onNetworkStateChanged(networkState);
        readCurrentWifi();
    }

    /**
     * Stores the connection's SSID, BSSID, IP and MAC in AddDeviceInfo and shows the SSID. Without a
     * Wi-Fi connection the user is asked to connect, and AddDeviceInfo keeps what it had.
     */
    void readCurrentWifi() {
        if (view == null) return;
        WifiHelper wifiHelper = new WifiHelper(activity);
        if (wifiHelper.updateConnectionInfo() == null) {
            view.showErrorMessage(R.string.wifi_msg);
            return;
        }
        // Android can return the SSID wrapped in quotes.
        String ssid = QuoteUtils.unquote(wifiHelper.updateConnectionInfo().getSSID());
        AddDeviceInfo.getInfo().ssid = ssid;
        AddDeviceInfo.getInfo().bssid = wifiHelper.getBssid();
        AddDeviceInfo.getInfo().localIp = wifiHelper.getIpAddress();
        AddDeviceInfo.getInfo().phoneMac = wifiHelper.getMacAddress();
        view.showSsid(ssid);
    }

    /**
     * Checks run in order and the first failure is shown. The password must be 8 to 64 characters.
     * AddDeviceInfo is written only when every check passes.
     */
    public void submitWifiConfig(String ssid, String wifiPsw) {
        if (TextUtils.isEmpty(ssid)) {
            view.showErrorMessage(R.string.ssid_empty);
            return;
        }
        if (TextUtils.isEmpty(wifiPsw)) {
            view.showErrorMessage(R.string.psw_empty);
            return;
        }
        if (wifiPsw.length() < 8) {
            view.showErrorMessage(R.string.psw_length_less_than_);
            return;
        }
        if (wifiPsw.length() > 64) {
            view.showErrorMessage(R.string.psw_length_more_than_);
            return;
        }
        AddDeviceInfo.getInfo().ssid = ssid;
        AddDeviceInfo.getInfo().wifiPsw = wifiPsw;
        openActivity(AddDevNoticeActivity.class);
    }
}
