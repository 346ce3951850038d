/*
 * Parses a getUserForceDev reply into a list of ForceDevice beans, one per entry, each holding an
 * id, a name and a capability string.
 */
package app.net.request;

import app.bean.ForceDevice;

import com.obravia.platform.api.response.GetUserForceDevResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 绑定的强制设备 UserForceDevResult
 */
public class UserForceDevResult extends PlatResult {
    public List<ForceDevice> forceDevList;

    public UserForceDevResult(int eventType, int code, String json) {
        super(PlatCmd.getUserForceDev, eventType, code, json);
    }

    @Override
    protected void parseJson(String json) {
        GetUserForceDevResponse response = gson.fromJson(json, GetUserForceDevResponse.class);
        // Checks the JSON's ResultCode rather than the passed-in code; a non-zero one or a missing
        // Body leaves forceDevList null.
        if (response != null && response.ResultCode == 0 && response.Body != null) {
            forceDevList = new ArrayList<>();
            // A Body without ForceDevList yields an empty list, because the null check sits in the
            // loop condition.
            for (int i = 0; response.Body.ForceDevList != null && i < response.Body.ForceDevList.size(); i++) {
                ForceDevice forceDevice = new ForceDevice();
                GetUserForceDevResponse.Data data = response.Body.ForceDevList.get(i);
                forceDevice.devId = data.DevId;
                forceDevice.devName = data.DevName;
                forceDevice.devCap = data.DevCap;
                forceDevList.add(forceDevice);
            }
        }
    }
}
