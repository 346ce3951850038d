/*
 * Device task that asks the native session to download fileName from the given device channel into
 * savePath. The native return value is ignored, so this task itself reports neither success nor
 * failure.
 */
package app.device.task;

import com.obravia.platform.device.result.DevResult;

import app.device.task.request.DeviceTask;

class DownloadFileTask extends DeviceTask {
    final DeviceConnection device;
    private final int channelId;
    private final String fileName;
    private final String savePath;
    DownloadFileTask(DeviceConnection device, DevResult.DevCmd cmd, int channelId, String fileName, String savePath) {
        super(cmd);
        this.device = device;
        this.channelId = channelId;
        this.fileName = fileName;
        this.savePath = savePath;
    }

    @Override
    public void execute() {
        device.session.NativeDownloadFile(channelId, fileName, savePath);
    }
}
