/*
 * Device task that (re)connects a device through its native session using the transport chosen at
 * construction. It may first pause if the last session status was 1 or 11. It then takes a lock
 * shared by every DeviceConnection, so only one connect runs at a time across all devices. Inside
 * the lock it closes any existing connection before opening a new one. A negative or unset result
 * is reported as a connect event through onEventCallback.
 */
package app.device.task;

import android.os.SystemClock;

import com.obravia.platform.device.result.DevResult;

import app.device.task.conn.ConnectType;
import app.device.task.log.LogWriter;
import app.device.task.request.DeviceTask;
import app.util.LogUtil;

class ConnectTask extends DeviceTask {
    final DeviceConnection device;
    /**
     * When true, enables the 2-second pause before connecting if the previous connect status was 1
     * or 11.
     */
    private final boolean retryOnBusy;
    ConnectTask(DeviceConnection device, DevResult.DevCmd devCmd, ConnectType connectType, boolean retryOnBusy) {
        super(devCmd, connectType);
        this.device = device;
        this.retryOnBusy = retryOnBusy;
    }

    @Override
    public void execute() {
        LogUtil.debug(device.tag, "connect-4-doRequest-##########-CONNECT START-##########-::" + device.deviceId);
        if (retryOnBusy) {
            switch (device.session.connectStatus) {
                case 1:
                case 11:
                    // wait before reconnecting when the last status was 1 or 11
                    SystemClock.sleep(2000);
                    break;
            }
        }
        // Stays -1 when connectType matches none of the branches, so an unknown type is reported
        // as a failed connect.
        int retVal = -1;
        LogWriter.writeLog("", device.deviceId + "::" + "conn will get lock");
        // The lock is on the class, not the instance, so connects to different devices are
        // serialized too. The status pause above runs outside the lock and does not hold up other
        // devices.
        synchronized (DeviceConnection.class) {
            LogUtil.debug(device.tag, "connect-4-1-doRequest::" + device.deviceId);
            if (connectType == ConnectType.TYPE_TUTK) {
                LogWriter.writeLog("", device.deviceId + "::" + "TUTK conn get lock,start closeConnect");
                int closeRet = device.session.NativeCloseConnect();
                LogWriter.writeLog("", device.deviceId + "::" + "TUTK,end closeConnect ret=" + closeRet + ",start conn");
                // substring(8) drops the first eight characters of the id for this transport, and
                // an id shorter than eight throws StringIndexOutOfBoundsException. The fourth
                // argument is 2000 here and for TCP, and 0 for the two P2P types.
                retVal = device.session.NativeConnect(device.deviceId.substring(8), device.username, device.password, 2000, DeviceConnection.connectMode, connectType.getValue());
                LogWriter.writeLog("", device.deviceId + "::" + "TUTK,end conn,ret=" + retVal);
            } else if (connectType == ConnectType.TYPE_P2P || connectType == ConnectType.TYPE_P2P_TCP) {
                LogWriter.writeLog("", device.deviceId + "::" + "P2P conn get lock,start closeConnect,connType=" + connectType.getValue());
                device.session.NativeCloseConnect();
                LogWriter.writeLog("", device.deviceId + "::" + "P2P,end closeConnect ret=" + -1 + ",start conn");
                retVal = device.session.NativeConnect(device.deviceId, device.username, device.password, 0, DeviceConnection.connectMode, connectType.getValue());
                LogWriter.writeLog("", device.deviceId + "::" + "P2P,end conn,ret=" + retVal);
            } else if (connectType == ConnectType.TYPE_TCP) {
                LogWriter.writeLog("", device.deviceId + "::" + "TCP conn get lock,start closeConnect");
                device.session.NativeCloseConnect();
                LogWriter.writeLog("", device.deviceId + "::" + "TCP,end closeConnect ret=" + -1 + ",start conn");
                retVal = device.session.NativeConnect(device.deviceId, device.username, device.password, 2000, DeviceConnection.connectMode, connectType.getValue());
                LogWriter.writeLog("", device.deviceId + "::" + "TCP,end conn,ret=" + retVal);
            }
            LogUtil.debug(device.tag, "connect-4-2-::" + device.deviceId);
        }
        LogWriter.writeLog("", device.deviceId + "::" + "conn release lock,ret=" + retVal);
        LogUtil.debug(device.tag, "connect-5--CONNECT END--------------::" + device.deviceId + "::ret=" + retVal);
        // Only failures are reported here; on success this method posts nothing.
        if (retVal < 0) {
            device.onEventCallback(0, 1, -1, connectType.getValue(), null);
        }
    }
}
