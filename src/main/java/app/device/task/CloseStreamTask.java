/*
 * Device task that closes one stream on the device's current channel. It always passes 0 as the
 * last argument and ignores the native return value.
 */
package app.device.task;

import com.obravia.platform.device.result.DevResult;

import app.device.task.request.DeviceTask;

class CloseStreamTask extends DeviceTask {
    final DeviceConnection device;
    private final int streamId;
    CloseStreamTask(DeviceConnection device, DevResult.DevCmd cmd, int streamId) {
        super(cmd);
        this.device = device;
        this.streamId = streamId;
    }

    @Override
    public void execute() {
        device.session.NativeCloseStream(streamId, device.channel, 0);
    }
}
