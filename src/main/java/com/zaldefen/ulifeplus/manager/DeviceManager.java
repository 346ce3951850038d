package com.zaldefen.ulifeplus.manager;

import android.text.TextUtils;

import app.device.parse.SessionManager;

import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.util.Preferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the devices of the logged-in account. The list is replaced from the platform's device
 * list (PlatformManager calls setDevices); a device that stays in the list keeps its Device object
 * and with it its connection.
 */
public class DeviceManager {
    private static final String PUSH_TAG = "_PUSH_MSG_OPEN";
    private static final DeviceManager instance = new DeviceManager();

    /**
     * The manager's own list; callers may sort it in place.
     */
    private final List<Device> devices = Collections.synchronizedList(new ArrayList<Device>());

    public static DeviceManager getInstance() {
        return instance;
    }

    /**
     * The device with this uid, or null.
     */
    public Device getDevice(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return null;
        }
        synchronized (devices) {
            for (Device device : devices) {
                if (uid.equals(device.deviceUid)) {
                    return device;
                }
            }
        }
        return null;
    }

    public List<Device> getDevices() {
        return devices;
    }

    /**
     * Takes over a new device list. Devices already known are updated in place, new ones are
     * added and devices missing from the list are removed with their connections.
     */
    public void setDevices(List<Device> list) {
        List<Device> removed = new ArrayList<>();
        synchronized (devices) {
            List<Device> merged = new ArrayList<>();
            for (Device device : list) {
                Device known = getDevice(device.deviceUid);
                if (known == null) {
                    merged.add(device);
                } else {
                    update(known, device);
                    merged.add(known);
                }
            }
            for (Device device : devices) {
                if (!merged.contains(device)) {
                    removed.add(device);
                }
            }
            devices.clear();
            devices.addAll(merged);
        }
        for (Device device : removed) {
            device.getConnection().release();
        }
    }

    private static void update(Device known, Device device) {
        known.deviceName = device.deviceName;
        known.deviceType = device.deviceType;
        known.isOwn = device.isOwn;
        known.deviceSfwVer = device.deviceSfwVer;
        known.deviceHdwVer = device.deviceHdwVer;
        known.setPlatDevOnline(device.isOnline);
    }

    /**
     * Adds the device, or puts it in place of a device with the same uid.
     */
    public void addDevice(Device device) {
        Device known;
        synchronized (devices) {
            known = getDevice(device.deviceUid);
            if (known == device) {
                return;
            }
            if (known != null) {
                devices.set(devices.indexOf(known), device);
            } else {
                devices.add(device);
            }
        }
        if (known != null) {
            known.getConnection().release();
        }
    }

    /**
     * Removes the device and closes its connection.
     */
    public void removeDevice(Device device) {
        if (device != null && devices.remove(device)) {
            device.getConnection().release();
        }
    }

    public String getUserId() {
        return SessionManager.getInstance().getUserId();
    }

    /**
     * Stores whether the user wants push messages of the device.
     */
    public static void updatePushMsgOpen(String uid, boolean open) {
        Preferences.putBoolean(uid + PUSH_TAG, open);
    }

    /**
     * Push messages are on unless the user turned them off for the device.
     */
    public static boolean isPushEnabled(String uid) {
        return Preferences.getBoolean(uid + PUSH_TAG, true);
    }
}
