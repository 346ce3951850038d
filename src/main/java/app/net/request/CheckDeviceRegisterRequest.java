/*
 * Parses the device-registration check reply into a device id and a registered flag exposed as
 * public fields.
 */
package app.net.request;

import com.obravia.platform.api.response.CheckDeviceRegisterResponse;

/**
 * 检查设备是否注册请求
 */
public class CheckDeviceRegisterRequest extends PlatResult {
    public String deviceId;
    public boolean registered;

    public CheckDeviceRegisterRequest(int eventType, int result, String response) {
        super(PlatCmd.checkDeviceRegister, eventType, result, response);
    }

    @Override
    protected void parseJson(String response) {
        CheckDeviceRegisterResponse deviceRegisterResponse = gson.fromJson(response, CheckDeviceRegisterResponse.class);
        if (responseCode == 0 && deviceRegisterResponse != null) {
            if (deviceRegisterResponse.Body == null) return;
            deviceId = deviceRegisterResponse.Body.DeviceId;
            // Only Status 1 counts as registered; any other value, or a reply skipped because
            // responseCode is non-zero or the Body is absent, leaves registered false.
            registered = deviceRegisterResponse.Body.Status == 1;
        }
    }
}
