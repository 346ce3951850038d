/*
 * Builds a map from device id to a push-enabled flag out of the device push-status reply, read
 * through getPushStatusByDevice.
 */
package app.net.request;

import com.obravia.platform.api.response.GetDevPushStatusResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取设备推送状态请求
 */
public class GetDevPushStatusRequest2 extends PlatResult {
    private Map<String, Boolean> pushStatusByDevice;

    public GetDevPushStatusRequest2(int eventType, int result, String response) {
        super(PlatCmd.getDevPushStatus, eventType, result, response);
    }

    @Override
    protected void parseJson(String response) {
        GetDevPushStatusResponse getDevPushStatusResponse = gson.fromJson(response, GetDevPushStatusResponse.class);
        if (getDevPushStatusResponse != null && getDevPushStatusResponse.ResultCode == 0) {
            if (getDevPushStatusResponse.Body == null) return;
            if (getDevPushStatusResponse.Body.DeviceList == null) return;
            pushStatusByDevice = new HashMap<>();
            for (GetDevPushStatusResponse.DeviceList deviceList : getDevPushStatusResponse.Body.DeviceList) {
                // PushFlag 1 maps to true and any other value to false; a device id repeated in
                // the list keeps the flag of its last entry, since put overwrites.
                pushStatusByDevice.put(deviceList.DeviceId, deviceList.PushFlag == 1 ? true : false);
            }
        }
    }

    /**
     * Null when the reply failed or lacked a Body or DeviceList.
     */
    public Map<String, Boolean> getPushStatusByDevice() {
        return pushStatusByDevice;
    }
}
