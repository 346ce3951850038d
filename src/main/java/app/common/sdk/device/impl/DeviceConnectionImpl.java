package app.common.sdk.device.impl;

import app.device.task.DeviceConnection;
import app.device.task.conn.ConnectType;

/**
 * The connection the app creates for each of its devices: a DeviceConnection that also carries
 * the user's push setting of the device from the start.
 */
public class DeviceConnectionImpl extends DeviceConnection {

    public DeviceConnectionImpl(String deviceId, String username, String password, ConnectType connType,
                                boolean pushMsgOpen) {
        super(deviceId, username, password, connType);
        setPushMsgOpen(pushMsgOpen);
    }
}
