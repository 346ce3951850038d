/*
 * Groups the sub-device list reply by parent device id into a map of DeviceBrief lists. Each
 * entry's DeviceId is looked up, a list is created and stored the first time that id appears, and
 * the brief is appended, so entries keep reply order within each group.
 */
package app.net.request;

import app.bean.DeviceBrief;
import com.obravia.platform.api.response.AppGetSubDeviceListResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 获取子设备列表请求
 */
public class GetSubDeviceListRequest extends PlatResult {
    /**
     * 按DeviceId分组的子设备列表
     */
    public Map<String, List<DeviceBrief>> subDevicesByDeviceId;

    public GetSubDeviceListRequest(int eventType, int result, String response) {
        super(PlatCmd.appGetSubDeviceList, eventType, result, response);
    }

    @Override
    protected void parseJson(String response) {
        AppGetSubDeviceListResponse subDeviceListResponse = gson.fromJson(response, AppGetSubDeviceListResponse.class);
        if (subDeviceListResponse == null) return;
        if (subDeviceListResponse.Body == null) return;
        if (subDeviceListResponse.ResultCode != 0) return;
        // The map exists once the guards pass; a null or empty SubDevList leaves it empty, and it
        // is null only when a guard returns.
        subDevicesByDeviceId = new HashMap<>();
        int i = 0;
        while (subDeviceListResponse.Body.SubDevList != null && i < subDeviceListResponse.Body.SubDevList.size()) {
            AppGetSubDeviceListResponse.SubDeviceBody subDevice = subDeviceListResponse.Body.SubDevList.get(i);
            DeviceBrief deviceBrief = new DeviceBrief();
            // Entries for ids D1, D2, D1 give two keys, with D1 holding two briefs; a null
            // DeviceId is an allowed HashMap key, so such entries share one group.
            List<DeviceBrief> subDeviceList = subDevicesByDeviceId.get(subDevice.DeviceId);
            if (subDeviceList == null) {
                subDeviceList = new ArrayList<>();
                subDevicesByDeviceId.put(subDevice.DeviceId, subDeviceList);
            }
            deviceBrief.deviceId = subDevice.DeviceId;
            deviceBrief.deviceName = subDevice.SubId;
            deviceBrief.iconUrl = subDevice.ChanName;
            deviceBrief.deviceType = subDevice.ChanNum;
            deviceBrief.status = subDevice.Status;
            subDeviceList.add(deviceBrief);
            i++;
        }
    }
}
