package app.device.task.request;

import com.obravia.platform.device.result.DevResult;

import app.device.task.conn.ConnectType;

/**
 * One request queued on a device connection. The connection's worker thread runs execute() for
 * each task in the order they were queued.
 */
public abstract class DeviceTask {
    protected final DevResult.DevCmd devCmd;
    /**
     * The connect type in force when the task was queued; null for tasks that do not need it.
     */
    protected final ConnectType connectType;

    public DeviceTask(DevResult.DevCmd devCmd) {
        this(devCmd, null);
    }

    public DeviceTask(DevResult.DevCmd devCmd, ConnectType connectType) {
        this.devCmd = devCmd;
        this.connectType = connectType;
    }

    public DevResult.DevCmd getDevCmd() {
        return devCmd;
    }

    public abstract void execute();
}
