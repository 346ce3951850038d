/*
 * Device task that passes a buffer of talk audio to the native session for one channel.
 */
package app.device.task;

import com.obravia.platform.device.result.DevResult;

import app.device.task.request.DeviceTask;

class SendTalkDataTask extends DeviceTask {
    final DeviceConnection device;
    private final int channelId;
    private final byte[] data;
    SendTalkDataTask(DeviceConnection device, DevResult.DevCmd cmd, int channelId, byte[] data) {
        super(cmd);
        this.device = device;
        this.channelId = channelId;
        this.data = data;
    }

    @Override
    public void execute() {
        // The whole array is sent. A null array throws NullPointerException when the task runs.
        device.session.NativeSendTalkData(channelId, data, data.length);
    }
}
