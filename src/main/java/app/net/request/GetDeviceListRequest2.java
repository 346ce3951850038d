/*
 * Maps the user's device-list reply onto DeviceInfo beans, copying each DeviceBody entry field by
 * field in reply order; the result is read through getDevices.
 */
package app.net.request;

import app.bean.DeviceInfo;
import com.obravia.platform.api.response.GetDeviceListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取用户设备列表请求
 */
public class GetDeviceListRequest2 extends PlatResult {
    protected List<DeviceInfo> devices;

    public GetDeviceListRequest2(int eventType, int result, String response) {
        super(PlatCmd.getDeviceList, eventType, result, response);
    }

    @Override
    protected void parseJson(String response) {
        GetDeviceListResponse deviceListResponse = gson.fromJson(response, GetDeviceListResponse.class);
        if (deviceListResponse == null) return;
        // Success is judged by the inherited responseCode after the reply is parsed; a non-zero
        // code, a missing reply or a missing Body all leave devices null.
        if (responseCode != 0) return;
        if (deviceListResponse.Body == null) return;
        // From here on devices is non-null: an absent or empty DeviceList yields an empty list, so
        // null and empty mean different outcomes to callers.
        devices = new ArrayList<>();
        int i = 0;
        //必须带有条件判断，否则会空指针
        while (deviceListResponse.Body.DeviceList != null && i < deviceListResponse.Body.DeviceList.size()) {
            DeviceInfo deviceInfo = new DeviceInfo();
            GetDeviceListResponse.DeviceBody deviceBody = deviceListResponse.Body.DeviceList.get(i);
            deviceInfo.deviceId = deviceBody.DeviceId;
            deviceInfo.deviceName = deviceBody.DeviceName;
            deviceInfo.deviceOwner = deviceBody.DeviceOwner;
            deviceInfo.deviceType = deviceBody.DeviceType;
            deviceInfo.streamUser = deviceBody.StreamUser;
            deviceInfo.streamPassword = deviceBody.StreamPassword;
            deviceInfo.status = deviceBody.Status;
            deviceInfo.areaId = deviceBody.AreaId;
            deviceInfo.deviceCap = deviceBody.DeviceCap;
            deviceInfo.mediaTransportType = deviceBody.MediaTransportType;
            deviceInfo.deviceSfwVer = deviceBody.DeviceSfwVer;
            deviceInfo.deviceHdwVer = deviceBody.DeviceHdwVer;
            devices.add(deviceInfo);
            i++;
        }
    }

    /**
     * Returns the field itself, not a copy.
     */
    public List<DeviceInfo> getDevices() {
        return devices;
    }
}
