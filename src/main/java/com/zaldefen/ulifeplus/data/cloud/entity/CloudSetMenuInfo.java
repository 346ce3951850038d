/*
 * A Parcelable value object that Android rebuilds through CREATOR and the Parcel constructor. That
 * constructor must read the fields in exactly the order writeToParcel writes them. deviceId,
 * preinvalidTime, dataExpiredTime and timeStamp have getters but no setters in this class. The
 * three service* longs are never computed here from the text times; they hold only what their
 * setters, or the parcel, put in them.
 */
package com.zaldefen.ulifeplus.data.cloud.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One cloud service subscription of a device, as the cloud service sends it. status: "0" expired,
 * "1" in use, "2" bought but not yet in use, "7" kept by a device no longer bound (to transfer).
 * dateLife is how many days recordings are kept; startTime, preinvalidTime (end of service) and
 * dataExpiredTime (when the last recordings go) are seconds as text, and the service* fields hold
 * them parsed.
 */
public class CloudSetMenuInfo implements Parcelable {
    private String deviceId;
    private String status;
    private int dateLife;
    private String startTime;
    private String preinvalidTime;
    private String dataExpiredTime;
    private String timeStamp;
    /**
     * Parsed forms of startTime, preinvalidTime and dataExpiredTime. These are never derived
     * inside this class, so they stay 0 until a setter or the parcel fills them.
     */
    private long serviceStartTime;
    private long serviceInvalidTime;
    private long serviceDataExpiredTime;

    public CloudSetMenuInfo() {
    }

    /**
     * The read order must match writeToParcel field for field. Adding or moving a field on only
     * one side shifts every later read: a string would be read where an int was written, and so
     * on.
     */
    protected CloudSetMenuInfo(Parcel in) {
        deviceId = in.readString();
        status = in.readString();
        dateLife = in.readInt();
        startTime = in.readString();
        preinvalidTime = in.readString();
        dataExpiredTime = in.readString();
        timeStamp = in.readString();
        serviceStartTime = in.readLong();
        serviceInvalidTime = in.readLong();
        serviceDataExpiredTime = in.readLong();
    }

    /**
     * Android looks for this static field by the name CREATOR when it unparcels the class. Without
     * it, passing the object in an Intent or Bundle fails.
     */
    public static final Creator<CloudSetMenuInfo> CREATOR = new Creator<CloudSetMenuInfo>() {
        @Override
        public CloudSetMenuInfo createFromParcel(Parcel in) {
            return new CloudSetMenuInfo(in);
        }

        @Override
        public CloudSetMenuInfo[] newArray(int size) {
            // Returns an array of the given size whose slots are all null.
            return new CloudSetMenuInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written to the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the same order the Parcel constructor reads them; keep the two in step when
        // adding fields.
        dest.writeString(deviceId);
        dest.writeString(status);
        dest.writeInt(dateLife);
        dest.writeString(startTime);
        dest.writeString(preinvalidTime);
        dest.writeString(dataExpiredTime);
        dest.writeString(timeStamp);
        dest.writeLong(serviceStartTime);
        dest.writeLong(serviceInvalidTime);
        dest.writeLong(serviceDataExpiredTime);
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Status stays text; compare it with the strings "0", "1", "2" and "7", not with numbers.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public int getDateLife() {
        return dateLife;
    }

    public void setDateLife(int dateLife) {
        this.dateLife = dateLife;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getPreinvalidTime() {
        return preinvalidTime;
    }

    public String getDataExpiredTime() {
        return dataExpiredTime;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public long getServiceStartTime() {
        return serviceStartTime;
    }

    public void setServiceStartTime(long serviceStartTime) {
        this.serviceStartTime = serviceStartTime;
    }

    public long getServiceInvalidTime() {
        return serviceInvalidTime;
    }

    public void setServiceInvalidTime(long serviceInvalidTime) {
        this.serviceInvalidTime = serviceInvalidTime;
    }

    /**
     * Only a setter exists for this value here; it is read back by writeToParcel and toString.
     */
    public void setServiceDataExpiredTime(long serviceDataExpiredTime) {
        this.serviceDataExpiredTime = serviceDataExpiredTime;
    }

    @Override
    public String toString() {
        // Lists the text times and their parsed longs side by side, so a mismatch between the two
        // forms shows in logs.
        return "CloudSetMenuInfo{deviceId=" + deviceId + ", status=" + status + ", dateLife=" + dateLife
                + ", startTime=" + startTime + ", preinvalidTime=" + preinvalidTime + ", dataExpiredTime="
                + dataExpiredTime + ", timeStamp=" + timeStamp + ", serviceStartTime=" + serviceStartTime
                + ", serviceInvalidTime=" + serviceInvalidTime + ", serviceDataExpiredTime="
                + serviceDataExpiredTime + "}";
    }
}
