/*
 * Device task that applies a local storage configuration to a channel when the device is ready. If
 * the device is not ready, or the native call returns a negative code, it reports event 135 with a
 * JSON body.
 */
package app.device.task;

import com.google.gson.Gson;
import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.SetLocalStoreCfgResult;

import app.device.task.conn.ConnectType;
import app.device.task.request.DeviceTask;

class SetLocalStoreCfgTask extends DeviceTask {
    final DeviceConnection device;
    private final int channelId;
    private final int storeMode;
    private final int storeType;
    private final int storeSize;
    private final String storeConfig;

    SetLocalStoreCfgTask(DeviceConnection device, DevResult.DevCmd cmd, ConnectType connectType,
                         int channelId, int storeMode, int storeType, int storeSize, String storeConfig) {
        super(cmd, connectType);
        this.device = device;
        this.channelId = channelId;
        this.storeMode = storeMode;
        this.storeType = storeType;
        this.storeSize = storeSize;
        this.storeConfig = storeConfig;
    }

    @Override
    public void execute() {
        // Stays -1 if the device is not ready, so that case is reported as a failure too.
        int retVal = -1;
        if (device.isReady()) {
            retVal = device.session.NativeSetLocalStoreCfg(channelId, storeMode, storeType, storeSize, storeConfig);
        }
        if (retVal < 0) {
            // The failure body echoes storeType as c_type and sets utctime to 0. The error code
            // travels separately, as the third callback argument.
            SetLocalStoreCfgResult.Response response = new SetLocalStoreCfgResult.Response();
            response.c_type = storeType;
            response.utctime = 0;
            Gson gson = new Gson();
            String response_info = gson.toJson(response);
            device.onEventCallback(0, 135, retVal, connectType.getValue(), response_info);
        }
    }
}
