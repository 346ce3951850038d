/*
 * Parses a shareSmartDevice reply into the shared device id, reading it with the bind response
 * type.
 */
package app.net.request;

import com.obravia.platform.api.response.BindSmartDeviceResponse;

//分享设备给好友
public class ShareSmartDeviceResult extends PlatResult {
    protected String deviceId;

    public ShareSmartDeviceResult(int eventType, int code, String json) {
        super(PlatCmd.shareSmartDevice, eventType, code, json);
    }

    @Override
    protected void parseJson(String json) {
        BindSmartDeviceResponse response = gson.fromJson(json, BindSmartDeviceResponse.class);
        // Fills deviceId whenever Body exists, even when the passed-in code is non-zero.
        if (response != null) {
            if (response.Body != null) {
                this.deviceId = response.Body.DeviceId;
            }
        }
    }
}
