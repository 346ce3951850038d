/*
 * Runnable that delivers one DevResult to every live listener of a device. For a connect result it
 * first updates the device's connect state. Afterwards it requests a reconnect if the device is
 * not ready.
 */
package app.device.task;

import com.obravia.platform.device.result.ConnectResult;
import com.obravia.platform.device.result.DevResult;

import java.lang.ref.WeakReference;

import app.device.task.conn.ConnectType;
import app.device.task.listener.DevEventListener;
import app.util.LogUtil;

class PostResultTask extends ResultTask {
    final DeviceConnection device;
    PostResultTask(DeviceConnection device, DevResult result) {
        super(result);
        this.device = device;
    }

    @Override
    public void run() {
        // reset the connection status from the connect result
        if (result.getDevCmd() == DevResult.DevCmd.connect) {
            ConnectResult cr = (ConnectResult) this.result;
            LogUtil.debug(device.tag, "connect-postResult-0::" + device.deviceId + ",status=" + cr.getConnectStatus() + ",type1=" + cr.getConnType() + ",type2=" + device.connType);
            // A status of 0 for a connection type other than the device's current one is rewritten
            // to 11 in both the session and the result, so listeners receive 11 rather than 0.
            if (cr.getConnectStatus() == 0 && device.connType != cr.getConnType()) {
                device.session.connectStatus = 11;
                cr.setConnectStatus(11);
            } else {
                device.session.connectStatus = cr.getConnectStatus();
            }
            // Runs after the session status has been updated above.
            if (device.isReady() && device.connType == ConnectType.TYPE_TUTK) {
                device.postStatus(0, 1);
            }
            // set connecting to false
            device.isConnecting = false;
        }

        // Listeners are held weakly. Cleared references are skipped, not removed.
        for (WeakReference<DevEventListener> next : device.listeners) {
            DevEventListener listener = next.get();
            if (listener != null) {
                listener.onDevResult(device.deviceId, result);
            }
        }

        // Runs after listeners are notified. It depends on isReady, not on the status value in the
        // result.
        if (result.getDevCmd() == DevResult.DevCmd.connect && !device.isReady()) {
            LogUtil.debug(device.tag, "conn-postResult-2::LOST start RETRY::" + device.deviceId + ",isConnecting=" + device.isConnecting);
            DeviceConnection.retryConnect(device, 0, true);
        }
    }
}
