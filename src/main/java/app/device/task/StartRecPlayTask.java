/*
 * Device task that starts playback of a recorded file and posts the native return code as a
 * startRecPlay DevResult.
 */
package app.device.task;

import com.obravia.platform.device.result.DevResult;

import app.device.task.request.DeviceTask;

class StartRecPlayTask extends DeviceTask {
    final DeviceConnection device;
    private final String fileName;

    StartRecPlayTask(DeviceConnection device, DevResult.DevCmd cmd, String fileName) {
        super(cmd);
        this.device = device;
        this.fileName = fileName;
    }

    @Override
    public void execute() {
        // The length passed is fileName's character count. A null fileName throws
        // NullPointerException.
        int ret = device.session.NativeRecStreamPlay(fileName, fileName.length());
        DevResult result = new DevResult(0, DevResult.DevCmd.startRecPlay, 0, ret, null);
        device.postResult(result);
    }
}
