/*
 * Reads a device's bind status from the platform reply and stores it in a DeviceSummary, reusing
 * that bean's label for the device id and count for the bind status value.
 */
package app.net.request;

import app.bean.DeviceSummary;
import com.obravia.platform.api.response.CheckDevcieBindStatusResponse;

/**
 * 查看设备绑定状态请求
 */
public class CheckDeviceBindStatusRequest extends PlatResult {
    protected DeviceSummary bindStatus;

    public CheckDeviceBindStatusRequest(int eventType, int result, String response) {
        super(PlatCmd.checkDevcieBindStatus, eventType, result, response);
    }

    @Override
    protected void parseJson(String response) {
        CheckDevcieBindStatusResponse bindStatusResponse = gson.fromJson(response, CheckDevcieBindStatusResponse.class);
        // Success is judged by the inherited responseCode, not a ResultCode in the parsed body;
        // bindStatus stays null unless that code is 0 and a Body is present.
        if (responseCode == 0 && bindStatusResponse != null) {
            if (bindStatusResponse.Body == null) return;
            bindStatus = new DeviceSummary();
            bindStatus.label = bindStatusResponse.Body.DeviceId;
            bindStatus.count = bindStatusResponse.Body.BindStatus;
        }
    }

    public DeviceSummary getBindStatus() {
        return bindStatus;
    }
}
