/*
 * Checks the Wi-Fi details typed on the voice-add setup screen and keeps the phone's current Wi-Fi
 * data up to date. Valid input is written to the shared AddDeviceInfo record before the scan
 * screen opens; AddVoiceScanPresenter later reads that record. On every network change it rereads
 * the connection, records SSID, BSSID, IP and MAC, and sends the SSID to the view.
 */
package com.zaldefen.ulifeplus.ui.devadd.addvoice;

import app.net.request.PlatResult;

import android.text.TextUtils;

import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.entity.AddDeviceInfo;
import com.zaldefen.ulifeplus.mvp.BasePresenter;
import com.zaldefen.ulifeplus.util.QuoteUtils;
import com.zaldefen.ulifeplus.util.WifiHelper;
import com.projectnursery.smartcameraplus.R;

public class AddVoiceConfigWifiPresenter extends BasePresenter<AddVoiceConfigWifiView> implements AddVoiceConfigWifiContract {


    @Override
    public void onResult(PlatResult result) {
    }

    @Override
    public void onNetworkStateChanged(int networkState) {
        super.onNetworkStateChanged(networkState);
        refreshWifiInfo();
    }

    /**
     * Rules are checked in order, and the first failure shows a toast and returns: empty name,
     * empty password, fewer than 8 characters, more than 64 characters. For example, lengths 8 and
     * 64 pass, while 7 and 65 do not.
     */
    public void validateWifiConfig(String ssid, String wifiPsw,int voiceHZ) {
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
        //给AddDeviceInfo赋值
        AddDeviceInfo.getInfo().ssid = ssid;
        AddDeviceInfo.getInfo().wifiPsw = wifiPsw;
        AddDeviceInfo.getInfo().voiceHZ=voiceHZ;
        //打开新的activity
        openActivity(AddVoiceScanActivity.class);
    }




    @Override
    public void onDevResult(String of, DevResult errorResult) {

    }

    public void refreshWifiInfo() {
        String ssid = null;
        WifiHelper wf = new WifiHelper(activity);
        if (wf.updateConnectionInfo() != null) {
            ssid = QuoteUtils.unquote(wf.updateConnectionInfo().getSSID());
            AddDeviceInfo.getInfo().ssid = ssid;
            AddDeviceInfo.getInfo().bssid = wf.getBssid();
            AddDeviceInfo.getInfo().localIp = wf.getIpAddress();
            AddDeviceInfo.getInfo().phoneMac = wf.getMacAddress();
        }
        // The view is updated even without a connection; ssid is then still null, so the name
        // field is cleared.
        view.showMessage(ssid);

    }

}
