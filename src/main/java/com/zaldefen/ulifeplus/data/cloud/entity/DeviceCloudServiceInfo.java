/*
 * Carries one device's cloud-subscription row between Android components as a Parcelable:
 * writeToParcel flattens the five fields, and the protected Parcel constructor, reached through
 * CREATOR, reads them back in the same order. The three-argument constructor fills in the id, name
 * and online state. The capability string and the subscription are set later through setters, so
 * both stay null until then.
 */
package com.zaldefen.ulifeplus.data.cloud.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A device on the cloud subscription list: its id, name, online state and capability string, and
 * its current subscription (null when it never had one).
 */
public class DeviceCloudServiceInfo implements Parcelable {
    private String deviceId;
    private String deviceName;
    private boolean online;
    private String devCap;
    private CloudSetMenuInfo cloudSetMenuInfo;

    public DeviceCloudServiceInfo() {
    }

    public DeviceCloudServiceInfo(String deviceId, String deviceName, boolean online) {
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.online = online;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one side without
     * the other shifts every later field.
     */
    protected DeviceCloudServiceInfo(Parcel in) {
        deviceId = in.readString();
        deviceName = in.readString();
        // The online state travels as a single byte, 1 for true and 0 for false, matching the
        // writeByte call in writeToParcel.
        online = in.readByte() != 0;
        devCap = in.readString();
        // The nested subscription needs its own class's loader to be rebuilt; a null subscription
        // written by writeParcelable reads back as null.
        cloudSetMenuInfo = in.readParcelable(CloudSetMenuInfo.class.getClassLoader());
    }

    public static final Creator<DeviceCloudServiceInfo> CREATOR = new Creator<DeviceCloudServiceInfo>() {
        @Override
        public DeviceCloudServiceInfo createFromParcel(Parcel in) {
            return new DeviceCloudServiceInfo(in);
        }

        @Override
        public DeviceCloudServiceInfo[] newArray(int size) {
            return new DeviceCloudServiceInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // None of the fields holds a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceId);
        dest.writeString(deviceName);
        dest.writeByte((byte) (online ? 1 : 0));
        dest.writeString(devCap);
        dest.writeParcelable(cloudSetMenuInfo, flags);
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDevCap() {
        return devCap;
    }

    public void setDevCap(String devCap) {
        this.devCap = devCap;
    }

    public CloudSetMenuInfo getCloudSetMenuInfo() {
        return cloudSetMenuInfo;
    }

    public void setCloudSetMenuInfo(CloudSetMenuInfo cloudSetMenuInfo) {
        this.cloudSetMenuInfo = cloudSetMenuInfo;
    }

    @Override
    public String toString() {
        return "DeviceCloudServiceInfo{deviceId=" + deviceId + ", deviceName=" + deviceName + ", online=" + online
                + ", devCap=" + devCap + ", cloudSetMenuInfo=" + cloudSetMenuInfo + "}";
    }
}
