/*
 * Parses a device's sub-device record reply into the parent device's id and name plus a list of
 * DeviceBrief beans, one per sub-device.
 */
package app.net.request;

import app.bean.DeviceBrief;
import com.obravia.platform.api.response.GetSubDevListRecordResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取子设备记录请求
 */
public class GetSubDevListRecordRequest2 extends PlatResult {
    /**
     * 设备的deviceId
     */
    public String deviceId;
    /**
     * 设备名称
     */
    public String deviceName;
    public List<DeviceBrief> subDevices;

    public GetSubDevListRecordRequest2(int eventType, int result, String response) {
        super(PlatCmd.getSubDevListRecord, eventType, result, response);
    }

    @Override
    protected void parseJson(String response) {
        GetSubDevListRecordResponse subDevListRecordResponse = gson.fromJson(response, GetSubDevListRecordResponse.class);
        if (responseCode != 0) return;
        if (subDevListRecordResponse == null || subDevListRecordResponse.Body == null) return;
        deviceId = subDevListRecordResponse.Body.DeviceId;
        deviceName = subDevListRecordResponse.Body.DeviceName;
        // deviceId and deviceName are set before the list checks, so an absent or empty SubDevList
        // still fills them while subDevices stays null.
        if (subDevListRecordResponse.Body.SubDevList == null) return;
        if (subDevListRecordResponse.Body.SubDevList.size() == 0) return;
        subDevices = new ArrayList<>();
        for (GetSubDevListRecordResponse.Sub subDev : subDevListRecordResponse.Body.SubDevList) {
            DeviceBrief deviceBrief = new DeviceBrief();
            // Every brief takes the parent's DeviceId, while the sub-device's own id goes into
            // deviceName and its channel name into iconUrl.
            deviceBrief.deviceId = subDevListRecordResponse.Body.DeviceId;
            deviceBrief.deviceName = subDev.SubDevId;
            deviceBrief.iconUrl = subDev.ChanName;
            subDevices.add(deviceBrief);
        }
    }
}
