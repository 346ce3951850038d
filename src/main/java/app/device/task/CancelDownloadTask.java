/*
 * Device task that asks the native session to cancel the file download on one channel. It ignores
 * the native return value and reports nothing itself.
 */
package app.device.task;

import com.obravia.platform.device.result.DevResult;

import app.device.task.request.DeviceTask;

class CancelDownloadTask extends DeviceTask {
    final DeviceConnection device;
    private final int channelId;
    CancelDownloadTask(DeviceConnection device, DevResult.DevCmd cmd, int channelId) {
        super(cmd);
        this.device = device;
        this.channelId = channelId;
    }

    @Override
    public void execute() {
        device.session.NativeCancelDownloadFile(channelId);
    }
}
