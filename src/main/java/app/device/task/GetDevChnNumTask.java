/*
 * Device task that asks the native session for the device's channel count. It discards the return
 * value and reports nothing itself.
 */
package app.device.task;

import com.obravia.platform.device.result.DevResult;

import app.device.task.request.DeviceTask;

class GetDevChnNumTask extends DeviceTask {
    final DeviceConnection device;

    GetDevChnNumTask(DeviceConnection device, DevResult.DevCmd cmd) {
        super(cmd);
        this.device = device;
    }

    @Override
    public void execute() {
        device.session.NativeGetDevChnNum();
    }
}
