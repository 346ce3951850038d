/*
 * Parses the reply to unbinding a shared device into its device id, using the same response type
 * as a plain unbind.
 */
package app.net.request;

import com.obravia.platform.api.response.UnbindSmartDeviceResponse;

//解除共享绑定设备
public class UnbindSharedSmartDeviceResult extends PlatResult {
    protected String deviceId;

    public UnbindSharedSmartDeviceResult(int eventType, int code, String json) {
        super(PlatCmd.unbindSharedSmartDevice, eventType, code, json);
    }

    @Override
    protected void parseJson(String json) {
        UnbindSmartDeviceResponse response = gson.fromJson(json, UnbindSmartDeviceResponse.class);
        // deviceId is set whenever Body exists, whatever the passed-in code.
        if (response != null) {
            if (response.Body != null) {
                this.deviceId = response.Body.DeviceId;
            }
        }
    }
}
