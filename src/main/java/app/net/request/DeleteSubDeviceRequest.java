/*
 * Extracts the device id and sub-device id carried in the delete-sub-device reply into public
 * fields.
 */
package app.net.request;

import com.obravia.platform.api.response.DeleteSubDeviceResponse;

/**
 * 删除子设备请求
 */
public class DeleteSubDeviceRequest extends PlatResult {
    public String deviceId;
    public String subId;

    public DeleteSubDeviceRequest(int eventType, int result, String response) {
        super(PlatCmd.deleteSubDevice, eventType, result, response);
    }

    @Override
    protected void parseJson(String response) {
        DeleteSubDeviceResponse subDeviceResponse = gson.fromJson(response, DeleteSubDeviceResponse.class);
        // The JSON is parsed before the responseCode check, but the fields are only filled when
        // that code is 0 and both the reply and its Body are non-null.
        if (responseCode == 0) {
            if (subDeviceResponse == null || subDeviceResponse.Body == null) return;
            deviceId = subDeviceResponse.Body.DeviceId;
            subId = subDeviceResponse.Body.SubId;
        }
    }
}
