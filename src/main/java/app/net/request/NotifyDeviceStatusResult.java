/*
 * Parses a device status push into a list of DeviceStatus beans, one per entry in the reply, each
 * with its sub-devices and pin states copied into app bean types. parseJson runs from the base
 * constructor, and getDeviceStatusList hands back the list it built.
 */
package app.net.request;

import app.bean.DeviceStatus;
import app.bean.PinStatus;

import com.obravia.platform.api.response.NotifyDeviceStatusResponse;

import java.util.ArrayList;
import java.util.List;

//设备在线状态变化通知
public class NotifyDeviceStatusResult extends PlatResult {
    protected List<DeviceStatus> deviceStatusList;

    public NotifyDeviceStatusResult(int eventType, int code, String json) {
        super(PlatCmd.NotifyDeviceStatus, eventType, code, json);
    }

    @Override
    protected void parseJson(String json) {
        NotifyDeviceStatusResponse response = gson.fromJson(json, NotifyDeviceStatusResponse.class);
        // The passed-in code is not checked; a missing response or Body leaves the list null,
        // while a Body with no DeviceStatus array gives an empty list.
        if (response != null && response.Body != null) {
            deviceStatusList = new ArrayList<>();
            List<NotifyDeviceStatusResponse.StatusBody> deviceStatus = response.Body.DeviceStatus;

            // The null check sits in the loop condition, so a null array just skips the loop.
            for (int i = 0; deviceStatus != null && i < deviceStatus.size(); i++) {
                NotifyDeviceStatusResponse.StatusBody statusBody = deviceStatus.get(i);
                DeviceStatus deviceStatus1 = new DeviceStatus();
                deviceStatus1.deviceId = statusBody.DeviceId;
                deviceStatus1.status = statusBody.Status;
                List<NotifyDeviceStatusResponse.SuvDev> subDevList = statusBody.SubDevList;

                //子设备信息
                if (subDevList != null && subDevList.size() > 0) {
                    deviceStatus1.subDevices = new ArrayList<>();
                    for (NotifyDeviceStatusResponse.SuvDev suvDev : statusBody.SubDevList) {
                        DeviceStatus.SubDevice subDevice = new DeviceStatus.SubDevice();
                        subDevice.chanNum = suvDev.ChanNum;
                        subDevice.online = suvDev.Online;
                        subDevice.subId = suvDev.SubId;
                        deviceStatus1.subDevices.add(subDevice);
                    }
                }

                //Pin状态信息
                List<NotifyDeviceStatusResponse.Status> pinStatusList = statusBody.PinStatusList;
                // Pins follow the same rule: pinStatusList stays null when none are reported.
                if (pinStatusList != null && pinStatusList.size() > 0) {
                    deviceStatus1.pinStatusList = new ArrayList<>();
                    for (NotifyDeviceStatusResponse.Status status : statusBody.PinStatusList) {
                        PinStatus pinStatus = new PinStatus();
                        // Each pin gets its parent entry's DeviceId, not a value from the pin
                        // entry itself.
                        pinStatus.deviceId = statusBody.DeviceId;
                        pinStatus.pinPort = status.PinPort;
                        pinStatus.pinPortStatus = status.PinPortStatus;
                        deviceStatus1.pinStatusList.add(pinStatus);
                    }
                }
                // Entries are appended in reply order, so index i of the list matches index i of
                // the DeviceStatus array.
                deviceStatusList.add(deviceStatus1);
            }
        }
    }

    /**
     * Returns the list object built during parsing, or null when no Body was parsed.
     */
    public List<DeviceStatus> getDeviceStatusList() {
        return deviceStatusList;
    }
}
