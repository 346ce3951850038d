/*
 * Device task that tears down a device's native connection by closing it and then releasing the
 * session, writing a log line before and after the two calls.
 */
package app.device.task;

import com.obravia.platform.device.result.DevResult;

import app.device.task.log.LogWriter;
import app.device.task.request.DeviceTask;

class CloseConnectTask extends DeviceTask {
    final DeviceConnection device;

    CloseConnectTask(DeviceConnection device, DevResult.DevCmd cmd) {
        super(cmd);
        this.device = device;
    }

    @Override
    public void execute() {
        LogWriter.writeLog("", device.deviceId + "::" + "RELEASE closeConnect start");
        // The close result is only logged, and ReleaseSession runs whatever that result is.
        int ret = device.session.NativeCloseConnect();
        device.session.ReleaseSession();
        LogWriter.writeLog("", device.deviceId + "::" + "RELEASE closeConnect end,ret=" + ret);
    }
}
