/*
 * Device task that sends a talk file on a channel if the device is ready. It reports event 10
 * through onEventCallback when the device is not ready or the native call returns a negative
 * value.
 */
package app.device.task;

import com.obravia.platform.device.result.DevResult;

import app.device.task.conn.ConnectType;
import app.device.task.request.DeviceTask;

class SendTalkFileTask extends DeviceTask {
    final DeviceConnection device;
    private final int channelId;
    private final String fileName;
    private final int fileType;

    SendTalkFileTask(DeviceConnection device, DevResult.DevCmd devCmd, ConnectType connectType,
                     int channelId, String fileName, int fileType) {
        super(devCmd, connectType);
        this.device = device;
        this.channelId = channelId;
        this.fileName = fileName;
        this.fileType = fileType;
    }

    @Override
    public void execute() {
        long retVal = -1;
        if (device.isReady()) {
            retVal = device.session.NativeSendTalkFile(channelId, fileName, fileType);
        }
        if (retVal < 0) {
            // The long return value is narrowed to int. A device that is not ready is reported
            // with -1.
            device.onEventCallback(0, 10, (int) retVal, connectType.getValue(), null);
        }
    }
}
