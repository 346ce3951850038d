/*
 * Parses an addSubDevice reply into the device id and the new sub-device id.
 */
package app.net.request;

import com.obravia.platform.api.response.AddSubDeviceResponse;

//添加子设备
public class AddSubDeviceResult extends PlatResult {
    public String deviceId;
    public String subId;

    public AddSubDeviceResult(int eventType, int code, String json) {
        super(PlatCmd.addSubDevice, eventType, code, json);
    }

    @Override
    protected void parseJson(String json) {
        AddSubDeviceResponse response = gson.fromJson(json, AddSubDeviceResponse.class);
        // Both fields are filled only when the passed-in code is 0 and the JSON has a Body;
        // otherwise both stay null.
        if (responseCode == 0) {
            if (response != null && response.Body != null) {
                this.deviceId = response.Body.DeviceId;
                this.subId = response.Body.SubId;
            }
        }
    }
}
