/*
 * Builds the push-switch update. It sends the same phone fields as the query, plus a DeviceList
 * that pairs each device id with an on/off flag. Gson serialises the list as an array of objects
 * with the keys DeviceId and PushFlag.
 */
package com.obravia.platform.api.request;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置手机推送开关: one entry per device, devices[i] switched to flags[i] (answered by
 * SetDevicePushStateResponse).
 */
public class SetDevPushStatusRequest extends Request {

    public SetDevPushStatusRequest(String terminal, String countryId, String phoneType, String model, String token,
                                   String[] devices, boolean[] flags) {
        super("SetDevicePushStateRequest");
        RequestBody body = new RequestBody();
        body.Terminal = terminal;
        body.CountryId = countryId;
        body.PhoneType = phoneType;
        body.Model = model;
        body.Token = token;
        body.DeviceList = new ArrayList<>();
        // Pairs devices[i] with flags[i]. If either array is null the list stays empty. If the
        // lengths differ, the extra entries of the longer array are dropped; for example, 3
        // devices and 2 flags give 2 entries.
        for (int i = 0; devices != null && flags != null && i < devices.length && i < flags.length; i++) {
            DevicePush item = new DevicePush();
            item.DeviceId = devices[i];
            // The flag is sent as 1 for on and 0 for off.
            item.PushFlag = flags[i] ? 1 : 0;
            body.DeviceList.add(item);
        }
        this.Body = body;
    }

    /**
     * Extends the query body so the phone fields are shared; DeviceList is added to them.
     */
    public static class RequestBody extends GetDevPushStatusRequest.RequestBody {
        public List<DevicePush> DeviceList;
    }

    public static class DevicePush {
        public String DeviceId;
        public int PushFlag;
    }
}
