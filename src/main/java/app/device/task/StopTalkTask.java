/*
 * Device task that tells the native session to stop talk on one channel. The native return value
 * is ignored and nothing is reported back.
 */
package app.device.task;

import com.obravia.platform.device.result.DevResult;

import app.device.task.request.DeviceTask;

class StopTalkTask extends DeviceTask {
    final DeviceConnection device;
    private final int channelId;
    StopTalkTask(DeviceConnection device, DevResult.DevCmd cmd, int channelId) {
        super(cmd);
        this.device = device;
        this.channelId = channelId;
    }

    @Override
    public void execute() {
        device.session.NativeStopTalk(channelId);
    }
}
