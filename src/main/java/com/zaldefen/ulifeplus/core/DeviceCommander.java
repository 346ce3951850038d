package com.zaldefen.ulifeplus.core;

import android.text.TextUtils;

import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.entity.Device;
import app.platform.sdk.device.param.TimeInfo;
import app.platform.sdk.device.listener.DevEventListener;

import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * The Commander uses to send commands to device.
 */
public class DeviceCommander implements Binding<DevEventListener>, DevEventListener {

	private String uid;
	private Device device;

	/**
	 * The device is looked up once here. Do not call anything after disconnect(), because device
	 * is null from then on.
	 */
	public DeviceCommander(String uid) {
		this.uid = uid;
		this.device = DeviceManager.getInstance().getDevice(uid);
	}

	/**
	 * Unregisters from the connection first, because the connection is reached through device,
	 * which is cleared next.
	 */
	public void disconnect() {
		device.getConnection().removeListener(this);
		listener = null;
		device = null;
	}

	private DevEventListener listener;
	/**
	 * Registers this commander, not value, with the connection; results reach value through
	 * onResult. Each call asks the connection to add this commander again.
	 */
	public void setListener(DevEventListener value){
		this.listener = value;
		device.getConnection().addListener(this);
	}
	
    @Override
    public void onResult(String uid, DevResult obj) {
    	if (listener != null) {
    		listener.onResult(uid, obj);
		}
    }

    /**
     * Every overload returns the connection's result for the request and adds no retry or checking
     * of its own.
     */
    public boolean sendCommand(int where) {
        return device.getConnection().request(where);
    }

    public boolean sendCommand(int where, int to) {
        return device.getConnection().request4(where, to);
    }

    public boolean sendCommand(int where, int to, int user) {
        return device.getConnection().request2(where, to, user);
    }

    public boolean sendCommand(int where, int to, int user, double latitude,
            double longitude) {
        return device.getConnection().request(where, to, user, latitude,
                longitude);
    }

    public boolean sendCommand(int where, int to, int user, int to2, int user2,
            boolean[] array) {
        return device.getConnection().request(where, to, user, to2, user2,
                array);
    }

    public boolean sendCommand(int where, int to, int user, int to2, String user2) {
        // A null or empty user2 is sent as an empty string, so the connection never receives null
        // here.
        if (TextUtils.isEmpty(user2)) {
            return device.getConnection().request(where, to, user, to2,
                    "");
        }
        return device.getConnection().request(where, to, user, to2,
                user2);
    }

    public boolean sendCommand(int where, int to, String user, int to2,
            String user2, int where2) {
        return device.getConnection().request(where, to, user, to2, user2,
                where2);
    }

    public boolean sendCommand(int what, long total, TimeInfo objTime) {
        // Whole-hour UTC offset of the default zone, plus one during daylight saving, clamped to
        // -12..11. For example, raw +5:30 gives 5 and raw -3:30 gives -3, because integer division
        // truncates; +11 in summer gives 12, which is clamped to 11.
        int off = TimeZone.getDefault().getRawOffset() / (60 * 60 * 1000);
        if (TimeZone.getDefault().inDaylightTime(new Date())) {
            off++;
        }

        if (off < -12) {
            off = -12;
        }

        if (off > 11) {
            off = 11;
        }

        // Overwrites the caller's timeZone field before sending, so the TimeInfo object passed in
        // is changed.
        objTime.timeZone = off;
        return device.getConnection().request(what, total, objTime);
    }

    public boolean sendCommand(int to, String user) {
        // With no user, the overload without a string is used rather than sending an empty one.
        if (TextUtils.isEmpty(user)) {
            return device.getConnection().request(to, 0);
        }

        return device.getConnection().request(to, 0, user);
    }

    public boolean sendCommand(int to, String user, int to2) {
        return device.getConnection().request(to, user, to2);
    }

    public boolean sendCommand(int to, String user, String user2) {
        // Without user2 only user is sent. Otherwise user2 goes ahead of user in the argument
        // order, so keep that order.
        if (TextUtils.isEmpty(user2)) {
            return device.getConnection().request2(to, 0, user);
        }

        return device.getConnection().request4(to, 0, user2, user);
    }

    public boolean sendCommand(int to, String user, String user2, int to2,
            int user3) {
        return device.getConnection().request(to, user, user2, to2, user3);
    }

    public boolean sendCommand(int to, String user, String user2, String user3) {
        // Likewise, user3 is placed ahead of user and user2 when present, and is left out entirely
        // when empty.
        if (TextUtils.isEmpty(user3)) {
            return device.getConnection().request(to, 0, user, user2);
        }

        return device.getConnection().request(to, 0, user3, user, user2);
    }

    public boolean sendCommand(int to, List<String> user) {
        return device.getConnection().request(to, user);
    }

    /**
     * The digit in a sendCommandN name does not match the requestN it calls; for example,
     * sendCommand8(int, int) and sendCommand9(int) both use request12. Check each mapping before
     * changing one.
     */
    public boolean sendCommand2(int where) {
        return device.getConnection().request4(where);
    }

    public boolean sendCommand2(int where, int user) {
        return device.getConnection().request5(where, user);
    }

    public boolean sendCommand2(int where, int to, int user) {
        return device.getConnection().request3(where, to, user);
    }

    public boolean sendCommand2(int where, int to, int user, int to2, int user2,
            boolean[] array) {
        return device.getConnection().request2(where, to, user, to2, user2,
                array);
    }

    public boolean sendCommand2(int to, String user) {
        // An empty or null user falls back to request2 with no string argument.
        if (TextUtils.isEmpty(user)) {
            return device.getConnection().request2(to, 0);
        }

        return device.getConnection().request3(to, 0, user);
    }

    public boolean sendCommand2(int to, String user, int to2) {
        return device.getConnection().request2(to, user, to2);
    }

    public boolean sendCommand2(int to, String user, String user2) {
        // With no user2 only user is sent; otherwise user2 goes first, as in sendCommand.
        if (TextUtils.isEmpty(user2)) {
            return device.getConnection().request4(to, 0, user);
        }

        return device.getConnection().request5(to, 0, user2, user);
    }

    public boolean sendCommand2(int to, String user, String user2, String user3) {
        // An empty or null user3 is left out; otherwise it leads user and user2.
        if (TextUtils.isEmpty(user3)) {
            return device.getConnection().request2(to, 0, user, user2);
        }

        return device.getConnection().request2(to, 0, user3, user, user2);
    }

    public boolean sendCommand3(int where) {
        return device.getConnection().request5(where);
    }

    public boolean sendCommand3(int where, int user) {
        return device.getConnection().request6(where, user);
    }

    public boolean sendCommand3(int where, int to, int user) {
        return device.getConnection().request4(where, to, user);
    }

    public boolean sendCommand3(int to, String user) {
        return device.getConnection().request2(to, user);
    }

    public boolean sendCommand3(int to, String user, int to2) {
        return device.getConnection().request3(to, user, to2);
    }

    public boolean sendCommand3(int to, String user, String user2) {
        return device.getConnection().request(to, user, user2);
    }

    public boolean sendCommand4(int where) {
        return device.getConnection().request7(where);
    }

    public boolean sendCommand4(int where, int user) {
        return device.getConnection().request7(where, user);
    }

    public boolean sendCommand4(int to, String user, String user2) {
        return device.getConnection().request2(to, user, user2);
    }

    public boolean sendCommand5(int where) {
        return device.getConnection().request8(where);
    }

    public boolean sendCommand5(int where, int user) {
        return device.getConnection().request8(where, user);
    }

    public boolean sendCommand6(int where) {
        return device.getConnection().request9(where);
    }

    public boolean sendCommand6(int where, int user) {
        return device.getConnection().request9(where, user);
    }

    public boolean sendCommand7(int where) {
        return device.getConnection().request10(where);
    }

    public boolean sendCommand7(int where, int user) {
        return device.getConnection().request10(where, user);
    }

    public boolean sendCommand8(int where) {
        return device.getConnection().request11(where);
    }

    public boolean sendCommand8(int where, int user) {
        return device.getConnection().request12(where, user);
    }

    public boolean sendCommand9(int where) {
        return device.getConnection().request12(where);
    }

    public boolean sendCommand10(int where) {
        return device.getConnection().request13(where);
    }

    public boolean sendCommand11(int where) {
        return device.getConnection().request14(where);
    }

    public boolean sendCommand12(int where) {
        return device.getConnection().request15(where);
    }

    public boolean sendCommand13(int where) {
        return device.getConnection().request16(where);
    }

    public boolean sendCommand14(int where) {
        return device.getConnection().request17(where);
    }

    public boolean sendCommand15(int where) {
        return device.getConnection().request18(where);
    }

    public boolean sendCommand16(int where) {
        return device.getConnection().request19(where);
    }

    public boolean sendCommand17(int where) {
        return device.getConnection().request20(where);
    }

    public boolean sendCommand18(int where) {
        return device.getConnection().request21(where);
    }

    public boolean sendCommand19(int where) {
        return device.getConnection().request22(where);
    }
}
