/*
 * Device task that sends a recorded-stream control, given as a type and a value, for one channel
 * to the native session. The native return value is ignored and nothing is reported back.
 */
package app.device.task;

import com.obravia.platform.device.result.DevResult;

import app.device.task.request.DeviceTask;

class RecStreamCtrlTask extends DeviceTask {
    final DeviceConnection device;
    private final int channelId;
    private final int controlType;
    private final int controlValue;

    RecStreamCtrlTask(DeviceConnection device, DevResult.DevCmd cmd,
                      int channelId, int controlType, int controlValue) {
        super(cmd);
        this.device = device;
        this.channelId = channelId;
        this.controlType = controlType;
        this.controlValue = controlValue;
    }

    @Override
    public void execute() {
        device.session.NativeRecStreamCtrl(channelId, controlType, controlValue);
    }
}
