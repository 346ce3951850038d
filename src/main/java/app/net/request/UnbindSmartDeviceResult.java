/*
 * Parses an unbindSmartDevice reply into the unbound device id, which getDeviceId returns.
 */
package app.net.request;

import com.obravia.platform.api.response.UnbindSmartDeviceResponse;

//解除绑定设备
public class UnbindSmartDeviceResult extends PlatResult {
    protected String deviceId;

    public UnbindSmartDeviceResult(int eventType, int code, String json) {
        super(PlatCmd.unbindSmartDevice, eventType, code, json);
    }

    @Override
    protected void parseJson(String json) {
        UnbindSmartDeviceResponse response = gson.fromJson(json, UnbindSmartDeviceResponse.class);
        // The passed-in code is not checked; deviceId is filled whenever Body exists.
        if (response != null) {
            if (response.Body != null) {
                this.deviceId = response.Body.DeviceId;
            }
        }
    }

    /**
     * Returns null when the reply had no Body.
     */
    public String getDeviceId() {
        return this.deviceId;
    }
}
