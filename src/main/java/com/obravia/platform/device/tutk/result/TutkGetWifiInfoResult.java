/*
 * Turns the device Wi-Fi reply into a WifiInfo2 holding SSID, password, encryption type, mode,
 * signal and status. Parsing runs after the parent and only when responseCode is 0.
 */
package com.obravia.platform.device.tutk.result;

import app.core.sdk.device.model.WifiInfo2;

import com.obravia.platform.device.result.GetWifiInfoResult;

/**
 * Get device wifi info.
 */
public class TutkGetWifiInfoResult extends GetWifiInfoResult {
    public TutkGetWifiInfoResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, errorCode, responseCode, content);
    }

    @Override
    protected void parserJson(String json) {
        super.parserJson(json);
        // For any non-zero response code, wifiInfo is left as the parent set it.
        if (responseCode == 0) {
            Response response = gson.fromJson(json, Response.class);
            wifiInfo = new WifiInfo2();
            wifiInfo.ssid = response.ssid;
            wifiInfo.password = response.password;
            // The JSON name enctype maps to encType. The other names match apart from their case.
            wifiInfo.encType = response.enctype;
            wifiInfo.mode = response.mode;
            wifiInfo.signal = response.signal;
            wifiInfo.status = response.status;
        }
    }

    class Response {
        public String ssid;
        public String password;
        public int mode;
        public int enctype;
        public int signal;
        public int status;
    }
}
