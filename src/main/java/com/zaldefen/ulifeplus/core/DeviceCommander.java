/*
 * Wraps the connection of one Device, looked up by uid in DeviceManager at construction, and turns
 * each command method into one call on that connection, returning its boolean unchanged. Results
 * come back separately: setListener registers this commander with the connection, onDevResult
 * forwards each DevResult to the caller's listener, and disconnect unregisters it. Some methods
 * adjust arguments first, choosing an overload when an optional string is empty or computing the
 * time zone offset. Commands need device, so they belong between construction and disconnect.
 */
package com.zaldefen.ulifeplus.core;

import android.text.TextUtils;

import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.entity.Device;
import app.device.core.task.model.TimeInfo;
import app.device.task.listener.DevEventListener;

import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * The Commander uses to send commands to device.
 */
public class DeviceCommander implements Binding<DevEventListener>, DevEventListener {

	/**
	 * Kept from the constructor; onDevResult passes on the uid the connection supplies, not this
	 * field.
	 */
	private String uid;
	/**
	 * Holds the Device found at construction; disconnect sets it to null.
	 */
	private Device device;

	public DeviceCommander(String uid) {
		this.uid = uid;
		this.device = DeviceManager.getInstance().getDevice(uid);
	}

	public void disconnect() {
		// Unregisters first because device is needed to reach the connection; no command may be
		// called afterwards since device is then null.
		device.getConnection().removeListener(this);
		listener = null;
		device = null;
	}

	private DevEventListener listener;
	/**
	 * Registers this commander, not value, with the connection; results reach value through
	 * onDevResult. Each call asks the connection to add this commander again.
	 */
	public void setListener(DevEventListener value){
		this.listener = value;
		device.getConnection().addListener(this);
	}
	
    @Override
    public void onDevResult(String uid, DevResult obj) {
    	// Results that arrive before setListener or after disconnect are dropped here.
    	if (listener != null) {
    		listener.onDevResult(uid, obj);
		}
    }

    public boolean getDevInfo(int where) {
        // Calls the connection's queryStatus.
        return device.getConnection().queryStatus(where);
    }

    public boolean setDevRecordDuration(int where, int to) {
        return device.getConnection().setDevRecordDuration(where, to);
    }

    public boolean setAudioDetect(int where, int to, int user) {
        return device.getConnection().setAudioDetect(where, to, user);
    }

    public boolean setDevTemperature(int where, int to, int user, double latitude,
            double longitude) {
        return device.getConnection().setDevTemperature(where, to, user, latitude,
                longitude);
    }

    public boolean setLightTimeInfo(int where, int to, int user, int to2, int user2,
            boolean[] array) {
        return device.getConnection().setLightTimeInfo(where, to, user, to2, user2,
                array);
    }

    public boolean controlRecordPlay(int where, int to, int user, int to2, String user2) {
        // An empty or null user2 is sent as the empty string, so seekRecord never receives null.
        if (TextUtils.isEmpty(user2)) {
            return device.getConnection().seekRecord(where, to, user, to2,
                    "");
        }
        return device.getConnection().seekRecord(where, to, user, to2,
                user2);
    }

    public boolean getFileForDay(int where, int to, String user, int to2,
            String user2, int where2) {
        return device.getConnection().getFileForDay(where, to, user, to2, user2,
                where2);
    }

    public boolean updateTimeInfo(int what, long total, TimeInfo objTime) {
        // Whole hours, truncated toward zero, plus one in daylight saving time, then clamped to
        // -12..11; UTC+5:30 gives 5, UTC-3 under daylight saving gives -2, and UTC+12 is clamped
        // to 11.
        int off = TimeZone.getDefault().getRawOffset() / (60 * 60 * 1000);
        // Daylight saving is checked for the current moment, not for total.
        if (TimeZone.getDefault().inDaylightTime(new Date())) {
            off++;
        }

        if (off < -12) {
            off = -12;
        }

        if (off > 11) {
            off = 11;
        }

        // Writes the offset into the caller's TimeInfo before sending, so objTime is changed as a
        // side effect.
        objTime.timeZone = off;
        return device.getConnection().resetDevTime(what, total, objTime);
    }

    public boolean getFileForMonth(int to, String user) {
        // Without user the two-argument overload is used; a non-empty user is appended as a third
        // argument, with 0 as the second in both cases.
        if (TextUtils.isEmpty(user)) {
            return device.getConnection().getFileForMonth(to, 0);
        }

        return device.getConnection().getFileForMonth(to, 0, user);
    }

    public boolean sendCommand(int to, String user, int to2) {
        // Same call as sendCommand2 and sendCommand3: requestFile with the arguments as given.
        return device.getConnection().requestFile(to, user, to2);
    }

    public boolean getRefreshOldestTime(int to, String user, String user2) {
        // When user2 is present it is passed ahead of user.
        if (TextUtils.isEmpty(user2)) {
            return device.getConnection().getRefreshOldestTime(to, 0, user);
        }

        return device.getConnection().getRefreshOldestTime(to, 0, user2, user);
    }

    public boolean setWifiInfo(int to, String user, String user2, int to2,
            int user3) {
        return device.getConnection().setWifiInfo(to, user, user2, to2, user3);
    }

    public boolean getAllRecordList(int to, String user, String user2, String user3) {
        // A non-empty user3 is inserted before user and user2; otherwise only those two are sent,
        // after the fixed 0.
        if (TextUtils.isEmpty(user3)) {
            return device.getConnection().getAllRecordList(to, 0, user, user2);
        }

        return device.getConnection().getAllRecordList(to, 0, user3, user, user2);
    }

    public boolean deleteFiles(int to, List<String> user) {
        return device.getConnection().deleteFileFromDev(to, user);
    }

    public boolean getDevRecordDuration(int where) {
        return device.getConnection().getDevRecordDuration(where);
    }

    public boolean setDevRing(int where, int user) {
        return device.getConnection().setDevRing(where, user);
    }

    public boolean setPirDetect(int where, int to, int user) {
        return device.getConnection().setPirDetect(where, to, user);
    }

    public boolean setMotionDetect(int where, int to, int user, int to2, int user2,
            boolean[] array) {
        return device.getConnection().setMotionDetect(where, to, user, to2, user2,
                array);
    }

    public boolean requestRecordState(int to, String user) {
        // An empty or null user falls back to getRecordState with no string argument.
        if (TextUtils.isEmpty(user)) {
            return device.getConnection().getRecordState(to, 0);
        }

        return device.getConnection().getRecordState(to, 0, user);
    }

    public boolean sendCommand2(int to, String user, int to2) {
        // Identical to sendCommand.
        return device.getConnection().requestFile(to, user, to2);
    }

    public boolean getRefreshRecordList(int to, String user, String user2) {
        // With no user2 only user is sent; otherwise user2 goes first, as in getRefreshOldestTime.
        if (TextUtils.isEmpty(user2)) {
            return device.getConnection().getRefreshRecordList(to, 0, user);
        }

        return device.getConnection().getRefreshRecordList(to, 0, user2, user);
    }

    public boolean getAllAlarmList(int to, String user, String user2, String user3) {
        // Same overload choice as getAllRecordList: a non-empty user3 goes before user and user2.
        if (TextUtils.isEmpty(user3)) {
            return device.getConnection().getAllAlarmList(to, 0, user, user2);
        }

        return device.getConnection().getAllAlarmList(to, 0, user3, user, user2);
    }

    public boolean getDevRing(int where) {
        return device.getConnection().getDevRing(where);
    }

    public boolean setDevSwitch(int where, int user) {
        // Maps to the connection's setCamSwitch.
        return device.getConnection().setCamSwitch(where, user);
    }

    public boolean setDevNightSwitch(int where, int to, int user) {
        return device.getConnection().setDevNightSwitch(where, to, user);
    }

    public boolean sendSetStreamPsw(int to, String user) {
        return device.getConnection().setStreamPsw(to, user);
    }

    public boolean sendCommand3(int to, String user, int to2) {
        // Identical to sendCommand.
        return device.getConnection().requestFile(to, user, to2);
    }

    public boolean setUpdate(int to, String user, String user2) {
        return device.getConnection().setUpdate(to, user, user2);
    }

    public boolean queryUpdateState(int to, String user, String user2) {
        return device.getConnection().queryUpdateState(to, user, user2);
    }

    public boolean sendModifyStreamPsw(int to, String user, String user2) {
        return device.getConnection().modifyStreamPsw(to, user, user2);
    }

    /**
     * user is the path the file is saved to and user2 the device's file name.
     */
    public boolean downloadFile(int to, String user, String user2) {
        // The connection takes the device file name first, so the two strings go in the reverse of
        // this method's order.
        return device.getConnection().downloadFile(to, user2, user);
    }

    public boolean getDevNightSwitch(int where) {
        return device.getConnection().getDevNightSwitch(where);
    }

    public boolean setDevMicSwitch(int where, int user) {
        return device.getConnection().setDevMicSwitch(where, user);
    }

    public boolean cancelUpdate(int to, String user, String user2) {
        return device.getConnection().cancelUpdate(to, user, user2);
    }

    public boolean getAudioDetect(int where) {
        return device.getConnection().getAudioDetect(where);
    }

    public boolean setDevLedSwitch(int where, int user) {
        return device.getConnection().setDevLedSwitch(where, user);
    }

    public boolean getMotionDetect(int where) {
        return device.getConnection().getMotionDetect(where);
    }

    public boolean setDevRecord(int where, int user) {
        return device.getConnection().setDevRecord(where, user);
    }

    public boolean getLightTimeInfo(int where) {
        return device.getConnection().getLightTimeInfo(where);
    }

    public boolean setDevNtscPal(int where, int user) {
        return device.getConnection().setDevNtscPal(where, user);
    }

    public boolean getDevTemperature(int where) {
        // Maps to the connection's requestTemperature.
        return device.getConnection().requestTemperature(where);
    }

    public boolean setVideoMode(int where, int user) {
        return device.getConnection().setVideoMode(where, user);
    }

    public boolean getDevCapability(int where) {
        // Maps to the connection's requestCapability.
        return device.getConnection().requestCapability(where);
    }

    public boolean getDevParamInfo(int where) {
        return device.getConnection().getDevParamInfo(where);
    }

    public boolean requestWifiList(int where) {
        // Maps to the connection's getDevWifiList.
        return device.getConnection().getDevWifiList(where);
    }

    public boolean resetDeviceTime(int where) {
        // Calls the connection's getTimeInfo with only where; updateTimeInfo is the method that
        // sends a time.
        return device.getConnection().getTimeInfo(where);
    }

    public boolean startDevRing(int where) {
        // Maps to playLullaby; stopDevRing maps to stopLullaby.
        return device.getConnection().playLullaby(where);
    }

    public boolean stopDevRing(int where) {
        return device.getConnection().stopLullaby(where);
    }

    public boolean stopDownload(int where) {
        // Maps to the connection's cancelDownload.
        return device.getConnection().cancelDownload(where);
    }

    public boolean stopRecordPlay(int where) {
        // Maps to the connection's stopRecord.
        return device.getConnection().stopRecord(where);
    }

    public boolean sendChannelQuery(int where) {
        // Calls the connection's getDevSwitch.
        return device.getConnection().getDevSwitch(where);
    }

    public boolean requestDevInfo(int where) {
        // Calls the connection's formatDevSdCard.
        return device.getConnection().formatDevSdCard(where);
    }

    public boolean sendCommand19(int where) {
        // Calls the connection's getDevSdInfo.
        return device.getConnection().getDevSdInfo(where);
    }
}
