/*
 * Parses a modifySubDeviceName reply into the device id and channel number of the renamed
 * sub-device.
 */
package app.net.request;

import com.obravia.platform.api.response.ModifySubDeviceNameResponse;

//修改子设备的名字
public class ModifySubDeviceNameResult extends PlatResult {
    public String deviceId;
    public int chanNum;

    public ModifySubDeviceNameResult(int eventType, int code, String json) {
        super(PlatCmd.modifySubDeviceName, eventType, code, json);
    }

    @Override
    protected void parseJson(String json) {
        ModifySubDeviceNameResponse response = gson.fromJson(json, ModifySubDeviceNameResponse.class);
        // Both stay at null and 0 unless the passed-in code is 0 and Body is present, so a chanNum
        // of 0 alone does not show which case occurred.
        if (responseCode == 0) {
            if (response != null && response.Body != null) {
                this.deviceId = response.Body.DeviceId;
                this.chanNum = response.Body.ChanNum;
            }
        }
    }
}
