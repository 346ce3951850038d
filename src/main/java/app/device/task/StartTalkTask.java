/*
 * Device task that starts talk on a channel when the device is ready. A device that is not ready,
 * or a negative native return, is reported as event 9 through onEventCallback, with the code
 * narrowed from long to int.
 */
package app.device.task;

import com.obravia.platform.device.result.DevResult;

import app.device.task.conn.ConnectType;
import app.device.task.request.DeviceTask;

class StartTalkTask extends DeviceTask {
    final DeviceConnection device;
    private final int channelId;

    StartTalkTask(DeviceConnection device, DevResult.DevCmd cmd, ConnectType connectType, int channelId) {
        super(cmd, connectType);
        this.device = device;
        this.channelId = channelId;
    }

    @Override
    public void execute() {
        long retVal = -1;
        if (device.isReady()) {
            retVal = device.session.NativeStartTalk(channelId);
        }
        if (retVal < 0) {
            device.onEventCallback(0, 9, (int) retVal, connectType.getValue(), null);
        }
    }
}
