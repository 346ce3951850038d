/*
 * Device task that tells the native session to stop local storage on one channel. It ignores the
 * native return value and reports nothing itself.
 */
package app.device.task;

import com.obravia.platform.device.result.DevResult;

import app.device.task.request.DeviceTask;

class SetLocalStoreStopTask extends DeviceTask {
    final DeviceConnection device;
    private final int channelId;
    SetLocalStoreStopTask(DeviceConnection device, DevResult.DevCmd cmd, int channelId) {
        super(cmd);
        this.device = device;
        this.channelId = channelId;
    }

    @Override
    public void execute() {
        device.session.NativeSetLocalStoreStop(channelId);
    }
}
