/*
 * Rejects a name already used by another device, comparing names, and each device uid against
 * deviceId, without regard to case. A match on the device being renamed is allowed; the first
 * clash shows a toast and returns false.
 */
package com.zaldefen.ulifeplus.ui.setting.devinfo;

import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.projectnursery.smartcameraplus.R;

public class ModifyDevNameActivityCM extends ModifyDevNameActivity {
    /**
     * 是否可以使用的名字
     */
    @Override
    public boolean isNameAvailable(String name, String deviceId) {
        for (Device device : DeviceManager.getInstance().getDevices()) {
            if (device.deviceName.equalsIgnoreCase(name)) { // 名字存在
                if (device.deviceUid.equalsIgnoreCase(deviceId)) { // 相等的设备，则可以使用名字
                    continue;
                } else {
                    showToast(getString(R.string.dev_name_chong_fu));
                    return false;
                }
            }
        }
        return true;
    }
}
