/*
 * Turns the JSON reply of the smart-device bind command into a device id, parsed with the
 * inherited gson instance, keeping only the Body's DeviceId.
 */
package app.net.request;

import com.obravia.platform.api.response.BindSmartDeviceResponse;

/**
 * 绑定智能设备请求
 */
public class BindSmartDeviceRequest2 extends PlatResult {
    protected String deviceId;

    public BindSmartDeviceRequest2(int eventType, int result, String response) {
        super(PlatCmd.bindSmartDevice, eventType, result, response);
    }

    @Override
    protected void parseJson(String response) {
        BindSmartDeviceResponse bindSmartDeviceResponse = gson.fromJson(response, BindSmartDeviceResponse.class);
        // deviceId stays null when parsing yields nothing or the Body is missing; no result code
        // is consulted here.
        if (bindSmartDeviceResponse == null) return;
        if (bindSmartDeviceResponse.Body != null) {
            this.deviceId = bindSmartDeviceResponse.Body.DeviceId;
        }
    }

}
