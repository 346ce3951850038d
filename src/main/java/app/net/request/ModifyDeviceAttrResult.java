/*
 * Parses a modifyDeviceAttr reply into the affected device id.
 */
package app.net.request;

import com.obravia.platform.api.response.ModifyDeviceAttrResponse;

//更新绑定设备属性
public class ModifyDeviceAttrResult extends PlatResult {
    protected String deviceId;

    public ModifyDeviceAttrResult(int eventType, int code, String json) {
        super(PlatCmd.modifyDeviceAttr, eventType, code, json);
    }

    @Override
    protected void parseJson(String json) {
        ModifyDeviceAttrResponse response = gson.fromJson(json, ModifyDeviceAttrResponse.class);
        // This fills deviceId whenever Body exists, even when the code is non-zero; no getter
        // exposes the protected field here.
        if (response != null) {
            if (response.Body != null) {
                this.deviceId = response.Body.DeviceId;
            }
        }
    }
}
