/*
 * Holds the connection details for one LAN device and lazily opens, caches and closes two kinds of
 * native session channel, PM and AM, through JNI methods. The getters return the cached id when it
 * is zero or above, and otherwise ask the native layer for a new one. The destroy methods close
 * the channel and reset the id to -1, so the next getter opens a fresh channel. All four
 * synchronize on the instance, so concurrent callers share one channel of each kind. The static
 * natives act on the library as a whole and use no instance field.
 */
package com.zaldefen.lan.jni;

import app.lan.LanDevice;
import app.lan.model.LanAlarmSetting;
import app.lan.model.LanGroup;
import app.lan.model.LanRecordSetting;
import app.lan.model.LanSnapshot;
import app.lan.model.LanStreamInfo;
import app.lan.model.LanUserAccount;
import app.lan.model.WifiInfo2;

import java.util.List;

/**
 * 封装C层局域网操作之会话基类
 *
 */
public abstract class LanSession {
    /**
     * -1 means no PM channel is open; any value of zero or above is treated as a live channel id
     * by the getter and by destroyPmChannel.
     */
    protected int pmChannelId = -1;
    /**
     * Same convention as pmChannelId, but for the AM channel; the two ids are tracked and
     * destroyed independently.
     */
    protected int amChannelId = -1;
    /**
     * These connection details are passed again to the native create call each time either channel
     * has to be opened.
     */
    protected String deviceUid;
    protected int  port;
    protected String username;
    protected String password;
    protected String deviceType;

    /**
     * Only stores the connection details; no native channel is opened until getOrCreatePmChannel
     * or getOrCreateAmChannel is first called.
     */
    public LanSession(String uid, int port, String username, String password, String deviceType) {
        this.deviceUid = uid;
        this.port = port;
        this.username = username;
        this.password = password;
        this.deviceType = deviceType;
}

    /**
     * 创建PM会话通道
     */
    protected native int NativePMCreateChannel(String uid, int port, String userName, String password, String deviceType);

    /**
     * 销毁PM会话通道
     */
    protected native int NativePMDestroyChannel(int channelID);

    /**
     * 创建AM会话通道
     */
    protected native int NativeAMCreateChannel(String uid, int port, String userName, String password, String deviceType);

    /**
     * 销毁AM会话通道
     */
    protected native int NativeAMDestroyChannel(int channelID);

    /**
     * 静态Native方法（库初始化）
     */
    public static native int NativeInit();

    /**
     * 静态Native方法（库反初始化）
     */
    public static native int NativeUninit();

    /**
     * 静态Native方法（获取搜索到的设备）
     */
    public static native void LanGetDeviceBySearch(int index, LanDevice device);

    /**
     * 静态Native方法（局域网搜索设备）
     */
    public static native int NativeLanSearchDevice(String bindIp, int timeout);

    /**
     * Native方法（释放）
     */
    public native int NativeRelease();

    ///////////////////////////////////////////////////////////////
    //下面都是动态NativeMethod
    ///////////////////////////////////////////////////////////////
    public native int NativeGetVideoListForMonth(int channelId, String date, List<Object> recordDays);

    public native int NativeGetVideoListForDay(int channelId, String date, int option, List<Object> vodRecord);

    public native int NativeStartDownloadVideo(int channelId, LanAlarmSetting vodRecord);

    public native int NativeStopDownloadVideo(int channelId, LanAlarmSetting vodRecord);

    public native int NativeDeleteFile(int channelId, String fileName);

    public native int NativeGetWorkEnvironment(int channelId);

    public native int NativeSetWorkEnvironment(int channelId, int type);

    public native int NativeGetVideoResolutionInfo(int channelId, LanStreamInfo mainStreamInfo, LanStreamInfo otherStreamInfo);

    public native int NativeSetVideoResolutionInfo(int channelId, LanStreamInfo mainStreamInfo, LanStreamInfo otherStreamInfo);

    public native int NativeSetNoiseLevel(int channelId, int value);

    public native int NativeGetNoiseLevel(int channelId);

    public native int NativeAMOpenVideoStream(int channelId);

    public native int NativeAMCloseVideoStream(int channelId);

    public native int NativeAMOpenAudioStream(int channelId);

    public native int NativeAMCloseAudioStream(int channelId);

    public native int NativeAMSwitchHdBd(int channelId, int type);

    public native int NativeSetDefaultAlarmRing(int channelId, int ringId);

    public native int NativeGetImageColor(int channelId, LanRecordSetting param);

    public native int NativeSetImageColor(int channelId, LanRecordSetting param);

    public native int NativeSetMotionSwitch(int channelId, int motDec, int value);

    public native int NativeSetAudioSwitch(int channelId, int enable, int value);

    public native int NativeSetElectricitySwitch(int channelId, int enable);

    public native int NativeSetTempSwitch(int channelId, int enable, int unit, String maxTemp, String minTemp);

    public native int NativeCtrlCurAlarmRing(int channelId, int state);

    public native int NativeGetWifiList(int channelId, List<WifiInfo2> list);

    public native int NativeSetWifiInfo(int channelId, WifiInfo2 items, int timeout);

    public native int NativeResetFactory(int channelId);

    public native int NativeGetTemp(int channelId, LanSnapshot temp);

    /**
     * Unlike its neighbours, this call takes a command code and a request string instead of a
     * channel id.
     */
    public native int NativeTransmit(int cmd, String requet, LanGroup cyGroup);

    public native int NativeStartSpeak(int channelId);

    public native int NativeStopSpeak(int channelId);

    public native int NativeSendSpeakData(int channelId, byte[] frame, int frameLen);

    public native int NativeSetPTZ(int channelId, int direct);

    public native int NativeGetRtspSwitchStatus(int channelId);

    public native int NativeSetRtspSwitchStatus(int channelId, int status);

    public native int NativeGetDevAttr(int channelId, LanUserAccount devAttr);

    /**
     * Returns the log as a String rather than an int status like the other calls here.
     */
    public native String NativeQueryDayLog(int channelId, String filter);


    /**
     * 获取绑定的AM会话通道ID
     */
    public synchronized int getOrCreateAmChannel() {
        int channelId;

        if (amChannelId >= 0) {
            channelId = amChannelId;
        } else {
            channelId = NativeAMCreateChannel(deviceUid, port, username, password, deviceType);
            // A negative result from the native create is cached as well. Because the check above
            // needs zero or above, the next call tries to create the channel again rather than
            // reusing the failure.
            amChannelId = channelId;
        }

        return channelId;
    }

    /**
     * 获取绑定的PM会话通道ID
     */
    public synchronized int getOrCreatePmChannel() {
        int channelId;

        if (pmChannelId >= 0) {
            channelId = pmChannelId;
        } else {
            channelId = NativePMCreateChannel(deviceUid, port, username, password, deviceType);
            // As for the AM channel, a negative id is stored but not reused, so a failed create is
            // retried on the next call.
            pmChannelId = channelId;
        }

        return channelId;
    }

    /**
     * 销毁绑定的PM会话通道
     */
    public synchronized void destroyPmChannel() {
        // Skipped when no channel is open, so calling this twice, or before any getter, makes no
        // native call.
        if (pmChannelId >= 0) {
            NativePMDestroyChannel(pmChannelId);
            // The native destroy result is ignored; the id is reset either way, so the next getter
            // always asks for a new channel.
            pmChannelId = -1;
        }
    }

    /**
     * 销毁绑定的AM会话通道
     */
    public synchronized void destroyAmChannel() {
        if (amChannelId >= 0) {
            NativeAMDestroyChannel(amChannelId);
            // Reset after the native destroy so getOrCreateAmChannel creates a new channel next
            // time.
            amChannelId = -1;
        }
    }
}
