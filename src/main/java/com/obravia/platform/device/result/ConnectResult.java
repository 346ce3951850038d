package com.obravia.platform.device.result;

import app.device.task.conn.ConnectType;

/**
 * Result of a connect attempt, or a connection-state change such as status 11 (connection lost).
 * Status 0 means connected.
 */
public class ConnectResult extends DevResult {
    private int connectStatus;
    private final ConnectType connType;

    public ConnectResult(int requestId, int connectStatus, int errorCode, int connType, String content) {
        super(requestId, DevCmd.connect, errorCode, connectStatus, content);
        this.connectStatus = connectStatus;
        this.connType = ConnectType.fromCode(connType);
    }

    public int getConnectStatus() {
        return connectStatus;
    }

    /**
     * Also updates the response code, so listeners see the same status either way.
     */
    public void setConnectStatus(int connectStatus) {
        this.connectStatus = connectStatus;
        this.responseCode = connectStatus;
    }

    public ConnectType getConnType() {
        return connType;
    }
}
