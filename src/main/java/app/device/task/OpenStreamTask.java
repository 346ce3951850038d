/*
 * Device task that opens a stream on a channel with the given quality and flags.
 */
package app.device.task;

import com.obravia.platform.device.result.DevResult;

import app.device.task.request.DeviceTask;

class OpenStreamTask extends DeviceTask {
    final DeviceConnection device;
    private final int channelId;
    private final int quality;
    private final int flags;

    OpenStreamTask(DeviceConnection device, DevResult.DevCmd cmd, int channelId, int quality, int flags) {
        super(cmd);
        this.device = device;
        this.channelId = channelId;
        this.quality = quality;
        this.flags = flags;
    }

    @Override
    public void execute() {
        // Passes a fixed string where StartVideoTask passes cameraUser, and stream type 0. The
        // native return value is ignored.
        device.session.NativeOpenStream(channelId, "ACME", device.channel, 0, quality, flags);
    }
}
