/*
 * Models one device: the constructor works out product type and connection type from characters of
 * the device ID, decodes a short capability string, and falls back to a capability record cached
 * as JSON in Preferences. Per-user values (usage count, stream password) are stored in Preferences
 * under keys built from the user name plus device ID. Online state and usage count decide the
 * compareTo order. A DeviceConnection is built on demand by getConnection; the online and push
 * setters forward to it only once it exists, while setConnType creates it first if needed. A list
 * of sub-devices is merged from fresh data and kept sorted with online entries first, then by
 * channel.
 */
package com.zaldefen.ulifeplus.entity;

import app.bean.FileEntry;
import app.bean.NewerVersionInfo;
import app.device.task.DeviceConnection;
import app.device.task.conn.ConnectType;
import app.common.sdk.device.impl.DeviceConnectionImpl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.util.ActivityStackManager;
import com.zaldefen.ulifeplus.util.Preferences;
import com.projectnursery.smartcameraplus.R;
import debug.log.core.impl.AppLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * 设备实体类
 */
public class Device implements Comparable<Device> {
    /**
     * Value getStreamPsw returns when nothing is stored for the current user and device.
     */
    public static final String DEFAULT_STREAM_PSW = "";

    /**
     * Talk modes decoded from the third capability character; isSupportFullDuplex accepts both
     * TALK_FULL_DUPLEX and TALK_ALL_SUPPORT.
     */
    public static final int TALK_HALF_DUPLEX = 0;

    public static final int TALK_FULL_DUPLEX = 1;

    public static final int TALK_ALL_SUPPORT = 2;

    /**
     * Stream types decoded from the first capability character.
     */
    public static final int STREAM_TUTK = 1;

    public static final int STREAM_P2P = 2;

    public static final int STREAM_TCP = 3;


    /**
     * Audio encodings decoded from the fifth capability character; AUDIO_ENC_UNKNOW stays when the
     * string has fewer than five characters.
     */
    public static final int AUDIO_ENC_AAC = 0;
    public static final int AUDIO_ENC_G711A = 1;
    public static final int AUDIO_ENC_UNKNOW = -1;

    /**
     * The cache key includes the app version name, so a record cached under one app version is not
     * read under another.
     */
    private static final String DEVCAP_TAG = "_" + ActivityStackManager.getAppVersionName();
    /**
     * Appended to user name plus device ID to form the stream password key.
     */
    private static final String STREAM_PSW_TAG = "_STREAM_PSW_TAG";

    /**
     * Values for productType, chosen in the constructor from the device ID.
     */
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_DOOR_BELL = 2;
    public static final int TYPE_P2P = 3;

    public boolean isOwn;

    /**
     * 1表示普通设备, 2表示门铃设备，3表示P2P设备
     */
    public int productType = TYPE_NORMAL;

    /**
     * The device type of the platform's device list (2: NVR).
     */
    public int deviceType;

    /**
     * 是否支持本地TF卡录像和和获取图片
     */
    public boolean isSupportTF;

    /**
     * 是否支持云和获取缩略图
     */
    public boolean isSuportCloud;

    /**
     * 是否支持分屏
     */
    public boolean isMultiSplit;


    public boolean isAvaliableUpdate;
    public NewerVersionInfo versionInfo;
    public boolean hasDevNewUpdate;

    /**
     * Kept when the capability string is empty or its first character is not a digit, since parse
     * errors are swallowed.
     */
    private int streamType = STREAM_TUTK;
    private int talkType = TALK_HALF_DUPLEX;
    public int audioEncType = AUDIO_ENC_UNKNOW;

    /**
     * For door-bell products getCamSwitchStatus forces this to 1 and setCamSwitchStatus ignores
     * changes.
     */
    public int camSwitchStatus = 1;  //摄像切换

    protected boolean isPushMsgOpen = true; // 是否开启推送消息


    public String deviceUid;
    public String deviceName;


    public String MAC;
    public String p2pId;
    public String devPsw;

    public List<SubDevice> subDevList;
    public String preTag;
    public String deviceSfwVer;
    public String deviceHdwVer;

    /**
     * 现在是否在线,true 表示设备在线,false 表示设备不在线
     */
    public boolean isOnline;

    /**
     * Either the type passed to the constructor or, when that is null, the type coded in the
     * device ID; used when the connection is created.
     */
    private ConnectType connType;

    /**
     * Built on demand by getConnection; getConnection and setConnection are synchronized on this
     * Device.
     */
    private DeviceConnection conn;

    /**
     * saveDevSensor replaces the contents in place, so a list reference taken from
     * getDevSensorList sees later updates.
     */
    private List<FileEntry> mDevSensorList = Collections.synchronizedList(new ArrayList<FileEntry>());

    public int createChn;

    /**
     * 是否支持老版本SD卡,true表示支持,false 表示不支持
     */
    public boolean isSupportOldTF;
    /**
     * 标识设备是否打开门铃.只有当productType = 2 的时候才有用 打开 =true ,
     * 关闭 = false
     */
    private boolean doorCallingEnable = true;
    /**
     * Loaded on demand from Preferences by getDevCap and replaced by saveDevCap.
     */
    private DevCap devCap;

    /**
     * 设备使用频率
     */
    private int frequencyOfUse;

    /**
     * handleOldTF consults the cached record only when this string has fewer than two characters.
     */
    public String sDevCap;

    /**
     * Passes TUTK explicitly, so the connection type is never read from the ID on this path.
     */
    public Device(String device) {
        this(device, null, ConnectType.TYPE_TUTK);
    }

    public Device(String device, String sDevCap, ConnectType connType) {
        this.deviceUid = device;
        // Loads the stored usage count that compareTo relies on; deviceUid must already be set.
        getFrequencyOfUse();
        // The ID needs at least five characters or substring throws; characters at indexes 3 and 4
        // equal to O6 or Q5 mark a door bell.
        String s = deviceUid.substring(3, 5);
        AppLogger.info("Device", "deviceUid.substring(3, 5)=" + s);
        if ("O6".equals(s) || "Q5".equals(s)) {
            productType = TYPE_DOOR_BELL;
        } else {
            // Any other ID of exactly 15 characters counts as P2P; the rest stay TYPE_NORMAL.
            if (deviceUid.length() == 15) {
                productType = TYPE_P2P;
            }
        }
        this.sDevCap = sDevCap;

        // The string is decoded before handleOldTF runs, so the cached record fills isSupportOldTF
        // only when the string is too short to hold the storage flag.
        parseDevCap(sDevCap);
        handleOldTF();

        // Door bells report cloud and TF support whatever the capability string says.
        if (productType == TYPE_DOOR_BELL) {
            isSuportCloud = true;
            isSupportTF = true;
        }


        if (connType == null) {
            // 连接类型取自设备ID第6位
            int type = Integer.parseInt(deviceUid.substring(5, 6));
            // For example a 2 at that position gives ConnectType.fromCode(2); a non-digit makes
            // the constructor throw NumberFormatException.
            this.connType = ConnectType.fromCode(type);

        } else {
            this.connType = connType;
        }

        AppLogger.info("Device", "streamType=" + streamType + ",isSupportCloud="
                + isSuportCloud + ",isSupportTF=" + isSupportTF
                + ",productType=" + productType + ",connType=" + this.connType);
    }

    /**
     * Identity is the device ID alone, with two null IDs equal; hashCode uses the same field.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || Device.class != obj.getClass()) {
            return false;
        }

        Device that = (Device) obj;
        boolean isEquals = false;
        if (this.deviceUid != null) {
            isEquals = this.deviceUid.equals(that.deviceUid);
        } else {
            if (that.deviceUid == null) {
                isEquals = true;
            }
        }
        return isEquals;
    }

    /**
     * With the string missing or one character long, this reads the cached DevCap and copies its
     * hasSdCard; with no cached record the flag is left unchanged.
     */
    private void handleOldTF() {
        if (TextUtils.isEmpty(sDevCap) || sDevCap.length() < 2) {
            devCap = getDevCap();
            if (devCap != null) {
                isSupportOldTF = devCap.hasSdCard;
            }
        }
    }

    /**
     * Clears the shared list and fills it with the given entries, then returns that same list; a
     * null argument throws from addAll.
     */
    public synchronized List<FileEntry> saveDevSensor(List<FileEntry> list) {

        if (mDevSensorList.size() != 0) {
            mDevSensorList.clear();
        }
        mDevSensorList.addAll(list);


        return mDevSensorList;
    }

    /**
     * 解析设备能力。
     *
     * @param strDevCap:设备能力字符串
     */
    private void parseDevCap(String strDevCap) {
        if (TextUtils.isEmpty(strDevCap)) {
            return;
        }

        // Each position sets one field and characters past the fifth are ignored; for example
        // "11110" gives streamType 1, cloud and TF on, talkType 1, split screen on and audio AAC.
        char[] strArr = strDevCap.toCharArray();

        for (int i = 0; i < strArr.length; i++) {
            if (i == 0) {
                try {
                    streamType = Integer.parseInt(strArr[i] + "");
                } catch (Exception e) {
                }
            }

            if (i == 1) {
                try {
                    char cap = strArr[i];
                    // 1: 支持cloud和本地SD, 2: 仅本地SD, 3: 仅cloud, 0: 老版本SD卡
                    isSuportCloud = (cap == '1' || cap == '3');
                    isSupportTF = (cap == '1' || cap == '2');
                    // This runs for every string of two or more characters, which is why
                    // handleOldTF skips the cached record in that case.
                    isSupportOldTF = cap == '0' ? true : false;
                    AppLogger.info("Device", "cap=" + cap + " isSuportCloud=" + isSuportCloud + " isSupportTF=" + isSupportTF + " isSupportOldTF=" + isSupportOldTF);
                } catch (Exception e) {
                }
            }

            if (i == 2) {
                try {
                    talkType = Integer.parseInt(strArr[i] + "");
                } catch (Exception e) {
                }
            }

            if (i == 3) {
                try {
                    // Only the character 1 turns split screen on.
                    isMultiSplit = TextUtils.equals("1", strArr[i] + "");
                } catch (Exception e) {
                }

            }

            if (i == 4) {
                try {
                    audioEncType = Integer.parseInt(strArr[i] + "");
                } catch (Exception e) {
                }

            }
        }
        AppLogger.info("Device", "isMultiSplit=" + isMultiSplit);
    }


    /**
     * Reads the stored count for the current user, default 0; with no logged-in user the field
     * keeps its earlier value.
     */
    private int getFrequencyOfUse() {
        UserInfo userInfo = UlifeplusApp.instance.userInfo;
        if (userInfo != null) {
            frequencyOfUse = Preferences.getInt(userInfo.userName + deviceUid + "_frequencyOfUse", 0);
        }
        return frequencyOfUse;
    }

    /**
     * Writes under the same key getFrequencyOfUse reads; userInfo is dereferenced without a check,
     * so a user must be logged in.
     */
    public void refreshFrequencyOfUse() {
        frequencyOfUse++;
        Preferences.putInt(UlifeplusApp.instance.userInfo.userName + deviceUid + "_frequencyOfUse", frequencyOfUse);
    }

    @Override
    public int compareTo(Device o) {

        // Devices in the same online state sort by higher usage first: with this at 5 and o at 2
        // the result is 2 - 5 = -3, so this comes first. Otherwise the online device comes first.
        if (isPlatDevOnline() && o.isPlatDevOnline() || (!isPlatDevOnline() && !o.isPlatDevOnline())) {
            return o.frequencyOfUse - frequencyOfUse;
        } else {
            if (isPlatDevOnline() && !o.isPlatDevOnline()) {
                return -1;
            } else if (!isPlatDevOnline() && o.isPlatDevOnline()) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    public int getCamSwitchStatus() {
        if (productType == TYPE_DOOR_BELL) {
            camSwitchStatus = 1;
        }
        return camSwitchStatus;
    }

    public void setCamSwitchStatus(int camSwitchStatus) {
        if (productType == TYPE_DOOR_BELL) {
            return;
        }
        this.camSwitchStatus = camSwitchStatus;
    }

    public boolean isPushMsgOpen() {
        return isPushMsgOpen;
    }


    public ConnectType getConnType() {
        return connType;
    }

    /**
     * The connection is fetched before the type changes, so a newly built connection starts with
     * the old type and is then switched to the new one.
     */
    public void setConnType(ConnectType connType) {
        DeviceConnection conn = getConnection();
        this.connType = connType;
        conn.setConnectType(connType);
    }


    public synchronized void setConnection(DeviceConnection connection) {
        this.conn = connection;

    }

    /**
     * Builds and starts one DeviceConnectionImpl from the device ID, the current connType and the
     * push flag, then replays the stored online flag into it; later calls return that instance
     * until setConnection replaces it.
     */
    public synchronized DeviceConnection getConnection() {
        AppLogger.info("GET_CONN", "conn:" + conn + "::" + deviceUid + ",connType," + connType);
        if (conn == null) {
            conn = new DeviceConnectionImpl(deviceUid, "admin",
                    "<device-password>", connType, isPushMsgOpen);
            conn.start();
            // 重新创建连接后将设备创建前的在线/离线状态同步
            setPlatDevOnline(isOnline);
        }

        return conn;
    }


    public List<FileEntry> getDevSensorList() {
        return mDevSensorList;
    }

    public boolean isPlatDevOnline() {
        return isOnline;
    }

    /**
     * Stores the state locally and forwards it only to an existing connection; getConnection
     * replays it when it creates one.
     */
    public void setPlatDevOnline(boolean status) {
        isOnline = status;
        if (conn != null) {
            conn.setPlatOnline(status);
        }

    }

    public void setPushMsgOpen(boolean isOpen) {
        this.isPushMsgOpen = isOpen;

        // When the user_type integer resource equals 12, push stays on whatever the argument is;
        // the resulting value then goes to the connection and to DeviceManager.
        if (12 == UlifeplusApp.instance.getResources().getInteger(R.integer.user_type)) {
            isPushMsgOpen = true;
        }

        if (conn != null) {
            conn.setPushMsgOpen(isPushMsgOpen);
        }

        DeviceManager.updatePushMsgOpen(this.deviceUid, isPushMsgOpen);

    }

    /**
     * 设置设备在线状态
     */
    public void setOnline(boolean isOnLine) {

        // Only an existing connection is updated, with status 11; without one nothing changes.
        if (conn != null) {
            conn.setStatus(11);
        }

    }

    /**
     * Key is user name + device ID + STREAM_PSW_TAG; userInfo is dereferenced without a check, so
     * a user must be logged in.
     */
    public String getStreamPsw() {
        String psw = UlifeplusApp.instance.userInfo.userName + deviceUid;
        psw = Preferences.getString(psw + STREAM_PSW_TAG, DEFAULT_STREAM_PSW);
        AppLogger.info("StreamPsw", deviceUid + STREAM_PSW_TAG + "::getStreamPsw");
        return psw;
    }

    /**
     * Writes under the same key that getStreamPsw reads.
     */
    public void setStreamPsw(String psw) {
        String userName = UlifeplusApp.instance.userInfo.userName;
        AppLogger.info("StreamPsw", deviceUid + STREAM_PSW_TAG + "::setStreamPsw");
        Preferences.putString(userName + deviceUid + STREAM_PSW_TAG, psw);
    }

    public int getTalkTypeSupported() {
        return talkType;
    }

    public void setTalkTypeSupported(int talkType) {
        this.talkType = talkType;
    }

    public boolean isSupportFullDuplex() {
        return talkType == TALK_FULL_DUPLEX || talkType == TALK_ALL_SUPPORT;
    }

    /**
     * True only for TALK_FULL_DUPLEX; TALK_ALL_SUPPORT gives false here even though
     * isSupportFullDuplex gives true.
     */
    public boolean isOpenFullDuplex() {
        return talkType == TALK_HALF_DUPLEX ? false : (talkType == TALK_FULL_DUPLEX ? true : false);
    }

    /**
     * Registers the device with DeviceManager on every call.
     */
    public void setCreateChn(int chn) {
        this.createChn = chn;
        DeviceManager.getInstance().addDevice(this);
    }

    /**
     * A null or empty input leaves the current list as it is; otherwise the list is reconciled by
     * subId and re-sorted.
     */
    public void saveSubDeviceList(List<SubDevice> allMesseages) {
        if (allMesseages == null || allMesseages.isEmpty()) {

            return;
        }


        if (subDeviceListIsNotEmpty()) {

            // First pass: each existing entry either takes the matching input's online state, name
            // and channel in place, or is removed when no input shares its subId.
            Iterator<SubDevice> itslef = this.subDevList.iterator();
            while (itslef.hasNext()) {

                SubDevice itlemTheesl = itslef.next();

                boolean shouldRemove = true;

                Iterator<SubDevice> itnew = allMesseages.iterator();
                while (itnew.hasNext()) {

                    SubDevice itlemNew = itnew.next();

                    if (itlemTheesl.subId.equals(itlemNew.subId)) {

                        itlemTheesl.isOnline = itlemNew.isOnline;
                        itlemTheesl.subDevName = itlemNew.subDevName;
                        itlemTheesl.chnNum = itlemNew.chnNum;
                        shouldRemove = false;
                        break;
                    }
                }
                if (shouldRemove) {

                    itslef.remove();
                }

            }

            // Second pass appends inputs whose subId is not present yet; for example existing [A,
            // B] with input [B, C] ends as [B, C], with B updated in place.
            for (SubDevice subDevice : allMesseages) {
                boolean shouldAppendLast = true;
                itslef = this.subDevList.iterator();
                while (itslef.hasNext()) {
                    SubDevice itlemTheesl = itslef.next();
                    if (subDevice.subId.equals(itlemTheesl.subId)) {

                        shouldAppendLast = false;
                        break;
                    }
                }

                if (shouldAppendLast) {

                    this.subDevList.add(subDevice);
                }

            }

        } else {
            // No current entries: a new synchronized list takes all inputs as given, duplicates
            // included.
            this.subDevList = Collections.synchronizedList(new ArrayList<>());

            this.subDevList.addAll(allMesseages);
        }


        // Online first, then ascending channel; for example offline ch1, online ch3 and online ch2
        // sort to ch2, ch3, ch1.
        Collections.sort(subDevList, new Comparator<SubDevice>() {
            @Override
            public int compare(SubDevice lhs, SubDevice rhs) {

                if (lhs.isOnline && !rhs.isOnline) {

                    return -1;

                } else if (!lhs.isOnline && rhs.isOnline) {

                    return 1;

                } else {

                    return Integer.valueOf(lhs.chnNum).compareTo(rhs.chnNum);
                }

            }
        });


    }

    public boolean subDeviceListIsNotEmpty() {

        if (subDevList != null && !subDevList.isEmpty()) {

            return true;

        }

        return false;

    }

    /**
     * 通过设备通道查询子设备
     */
    public SubDevice findSubDeviceByChannel(int chn) {
        // Returns the first match in list order, or null when there is none.
        if (subDeviceListIsNotEmpty()) {

            for (SubDevice sd : this.subDevList) {
                if (sd.chnNum == chn) {
                    return sd;
                }
            }
        }
        return null;
    }

    /**
     * 通过子设备Id查询子设备
     */
    public SubDevice findSubDeviceBySubDevId(String subDeviceId) {

        // A null or empty ID returns null without searching.
        if (subDeviceListIsNotEmpty() && !TextUtils.isEmpty(subDeviceId)) {

            for (SubDevice sd : this.subDevList) {

                if (sd.subId.equals(subDeviceId)) {
                    return sd;
                }
            }
        }

        return null;
    }

    public int getSubDeviceSize() {

        if (subDeviceListIsNotEmpty()) {
            return subDevList.size();
        }
        return 0;
    }

    public boolean deleteSubDeviceById(String subId) {
        // Removes only the first entry with that subId and reports whether one was found.
        if (subDeviceListIsNotEmpty()) {
            Iterator<SubDevice> itslef = this.subDevList.iterator();
            while (itslef.hasNext()) {
                SubDevice itlemTheesl = itslef.next();
                if (itlemTheesl.subId.equals(subId)) {
                    itslef.remove();
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return deviceUid != null ? deviceUid.hashCode() : 0;
    }

    /**
     * The first ten characters become preTag and the rest the device ID; a shorter ID throws
     * before either field changes and is only printed. The new ID changes equals and hashCode.
     */
    public void handleDevIdFormNet(String uid) {
        try {
            if (!TextUtils.isEmpty(uid)) {
                preTag = uid.substring(0, 10);
                deviceUid = uid.substring(10);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Null is ignored; otherwise the record is stored as JSON under device ID + DEVCAP_TAG, kept
     * in memory, and handleOldTF is run again.
     */
    public void saveDevCap(DevCap data) {
        if (data != null) {
            String json = new Gson().toJson(data);
            AppLogger.info("DevCap", deviceUid + DEVCAP_TAG + "::SAVE :: " + json);
            Preferences.putString(deviceUid + DEVCAP_TAG, json);
            this.devCap = data;
            handleOldTF();
        }
    }

    /**
     * Drops the in-memory record and writes null under the cache key, so the next getDevCap goes
     * back to Preferences.
     */
    public void clearDevCap() {
        devCap = null;
        Preferences.putString(deviceUid + DEVCAP_TAG, null);
    }


    /**
     * Preferences are read only while no record is in memory; empty or absent JSON leaves it null,
     * and once loaded the in-memory record is returned as is.
     */
    public DevCap getDevCap() {
        if (devCap == null) {
            String json = Preferences.getString(deviceUid + DEVCAP_TAG, null);
            AppLogger.debug("DevCap", deviceUid + DEVCAP_TAG + "::JSON::" + json);
            if (!TextUtils.isEmpty(json)) {
                devCap = new Gson().fromJson(json, DevCap.class);
            }
        }
        AppLogger.debug("DevCap", devCap + "");
        return devCap;
    }

    public boolean getPushDoorCallingEnable() {
        // Devices that are not door bells always report false; door bells start with true.
        if (productType == TYPE_DOOR_BELL) {

            return doorCallingEnable;

        } else {

            return false;
        }


    }

    public void setPushDoorCallingEnable(boolean enable) {

        // Ignored for devices that are not door bells.
        if (productType == TYPE_DOOR_BELL) {

            this.doorCallingEnable = enable;
        }


    }

    @Override
    public String toString() {
        return "Device{" +
                ", deviceUid='" + deviceUid + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", createChn=" + createChn +
                ", isPlatDevOnline=" + isOnline +
                ", isOwn=" + isOwn +
                ", MAC='" + MAC + '\'' +
                ", devPsw='" + devPsw + '\'' +
                ", p2pId='" + p2pId + '\'' +
                ", isPushMsgOpen=" + isPushMsgOpen +
                '}';
    }


    /**
     * 子设备
     */
    public static class SubDevice {

        public String subDevName;
        public String subId;
        public String devId;
        public boolean isOnline = false;
        /**
         * Key for findSubDeviceByChannel and the sort key after online state.
         */
        public int chnNum;
    }


}
