/*
 * Device task that closes a stream on the device's current channel.
 */
package app.device.task;

import com.obravia.platform.device.result.DevResult;

import app.device.task.conn.ConnectType;
import app.device.task.request.DeviceTask;

class StopStreamTask extends DeviceTask {
    final DeviceConnection device;
    private final int streamType;
    private final int channelId;
    StopStreamTask(DeviceConnection device, DevResult.DevCmd cmd, ConnectType connectType,
                   int streamType, int channelId) {
        super(cmd, connectType);
        this.device = device;
        this.streamType = streamType;
        this.channelId = channelId;
    }

    @Override
    public void execute() {
        if (streamType == 2 && connectType == ConnectType.TYPE_TCP) {
            // nothing extra is done for this case
        }
        // Passes the task's stream type as the last argument, where CloseStreamTask always passes
        // 0. The native return value is ignored and nothing is reported.
        device.session.NativeCloseStream(channelId, device.channel, streamType);
    }
}
