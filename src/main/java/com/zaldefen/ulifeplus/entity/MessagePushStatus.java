/*
 * Pairs a device id, fixed at construction, with its push switch state; only the state can change
 * afterwards, through setStatus.
 */
package com.zaldefen.ulifeplus.entity;

/**
 * Whether push messages are switched on for one device.
 */
public class MessagePushStatus {

    private String deviceId;
    private boolean status;

    public MessagePushStatus(String deviceId, boolean status) {
        this.deviceId = deviceId;
        this.status = status;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
