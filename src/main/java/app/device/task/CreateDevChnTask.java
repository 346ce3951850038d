/*
 * Device task that creates a device channel natively and posts the native return code back as a
 * DevResult.
 */
package app.device.task;

import com.obravia.platform.device.result.DevResult;

import app.device.task.request.DeviceTask;

class CreateDevChnTask extends DeviceTask {
    final DeviceConnection device;
    private final int channelId;

    CreateDevChnTask(DeviceConnection device, DevResult.DevCmd cmd, int channelId) {
        super(cmd);
        this.device = device;
        this.channelId = channelId;
    }

    @Override
    public void execute() {
        // The result is always tagged createDevChn, whatever cmd was given, and carries the native
        // return code.
        int ret = device.session.NativeCreateDevChn(channelId);
        device.postResult(new DevResult(0, DevResult.DevCmd.createDevChn, 0, ret, null));
    }
}
