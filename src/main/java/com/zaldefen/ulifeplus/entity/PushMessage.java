package com.zaldefen.ulifeplus.entity;

import java.io.Serializable;

/**
 * 推送消息
 * <p>
 * One alarm push of a device, stored per user by PushMsgStore and passed in intents. id is the
 * store's row id (0 until saved); tsDisplay is the alarm time in epoch milliseconds.
 */
public class PushMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    public int id;
    public int notificationId;
    public String uid;
    public String name;
    public int alarmType;
    public long tsDisplay;
    public String url;
    public boolean isRead;

    @Override
    public String toString() {
        return "PushMessage{id=" + id + ", uid=" + uid + ", name=" + name + ", alarmType=" + alarmType
                + ", tsDisplay=" + tsDisplay + ", url=" + url + ", isRead=" + isRead + "}";
    }
}
