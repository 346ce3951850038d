/*
 * Device task that sets the client type for one channel on the native session. The return value is
 * ignored, so no success or failure is reported from here.
 */
package app.device.task;

import com.obravia.platform.device.result.DevResult;

import app.device.task.request.DeviceTask;

class SetClientTypeTask extends DeviceTask {
    final DeviceConnection device;
    private final int channelId;
    private final int clientType;

    SetClientTypeTask(DeviceConnection device, DevResult.DevCmd cmd, int channelId, int clientType) {
        super(cmd);
        this.device = device;
        this.channelId = channelId;
        this.clientType = clientType;
    }

    @Override
    public void execute() {
        device.session.NativeSetClientType(channelId, clientType);
    }
}
