/*
 * Device task that changes the stream quality for one channel through the native session. The
 * return value is ignored, so this task never reports success or failure.
 */
package app.device.task;

import com.obravia.platform.device.result.DevResult;

import app.device.task.request.DeviceTask;

class SetStreamQualityTask extends DeviceTask {
    final DeviceConnection device;
    private final int channelId;
    private final int quality;
    SetStreamQualityTask(DeviceConnection device, DevResult.DevCmd cmd, int channelId, int quality) {
        super(cmd);
        this.device = device;
        this.channelId = channelId;
        this.quality = quality;
    }

    @Override
    public void execute() {
        device.session.NativeSetStreamQuailty(channelId, quality);
    }
}
