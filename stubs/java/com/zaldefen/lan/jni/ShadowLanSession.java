// Stand-in for the native methods of com.zaldefen.lan.jni.LanSession (the closed native LAN library,
// not available): a Robolectric shadow that does the LAN work against the simulated cameras of
// com.obravia.platform.device.camera. Every online camera is on the LAN, and so is a new camera
// waiting to be set up (the phone reaches it on its hotspot; see CameraLan), at 192.168.1.<100 + its
// index in the search>; its LAN channels accept the password LAN_PASSWORD. Given Wi-Fi settings, the
// camera joins that network (CameraLan.join). Only the native members the app calls are implemented.
package com.zaldefen.lan.jni;

import com.obravia.platform.device.camera.CameraLan;
import com.obravia.platform.device.camera.CameraNetwork;
import com.obravia.platform.device.camera.SimCamera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.lan.LanDevice;
import app.lan.model.LanGroup;
import app.lan.model.WifiInfo2;

@Implements(LanSession.class)
public class ShadowLanSession {
    private static final String LAN_PASSWORD = "DEVICE_PASSWORD_PLACEHOLDER";
    private static final AtomicInteger nextChannel = new AtomicInteger();
    private static volatile List<SimCamera> searchResult = new ArrayList<>();

    private SimCamera camera;

    /**
     * The app passes the device's address, the port, the device id, the user and the password (in
     * LanSession's uid, port, username, password, deviceType order).
     */
    private int openChannel(String devId, String password) {
        SimCamera cam = CameraNetwork.find(devId);
        if (cam == null || !reachable(cam)) {
            return -1;
        }
        if (!LAN_PASSWORD.equals(password)) {
            return -2;
        }
        camera = cam;
        return nextChannel.getAndIncrement();
    }

    @Implementation
    protected int NativePMCreateChannel(String address, int port, String devId, String user, String password) {
        return openChannel(devId, password);
    }

    @Implementation
    protected int NativeAMCreateChannel(String address, int port, String devId, String user, String password) {
        return openChannel(devId, password);
    }

    @Implementation
    protected int NativePMDestroyChannel(int channelID) {
        return 0;
    }

    @Implementation
    protected int NativeAMDestroyChannel(int channelID) {
        return 0;
    }

    @Implementation
    protected int NativeRelease() {
        camera = null;
        return 0;
    }

    /**
     * Finds the cameras on the LAN; bindIp names the local interface and is not needed here.
     */
    @Implementation
    protected static int NativeLanSearchDevice(String bindIp, int timeout) {
        List<SimCamera> found = new ArrayList<>();
        for (SimCamera camera : CameraNetwork.all()) {
            if (reachable(camera)) {
                found.add(camera);
            }
        }
        searchResult = found;
        return found.size();
    }

    @Implementation
    protected static void LanGetDeviceBySearch(int index, LanDevice device) {
        List<SimCamera> found = searchResult;
        if (index < 0 || index >= found.size()) {
            return;
        }
        SimCamera camera = found.get(index);
        device.status = 1;
        device.isGroup = 0;
        device.selfId = index;
        device.parentId = 0;
        device.swVersion = String.valueOf(camera.get("firmware"));
        device.hwVersion = String.valueOf(camera.get("model"));
        device.devId = camera.id;
        device.devName = camera.id;
        device.keyText = "";
        device.dataUrl = "";
        device.deviceType = String.valueOf(camera.get("model"));
        device.netType = 1;
        device.deviceIp = "192.168.1." + (100 + index);
        device.macAddr = String.valueOf(camera.get("mac"));
        device.wifiSsid = String.valueOf(camera.get("wifi.ssid"));
        device.wifiPassword = "";
    }

    /**
     * The device's work state: 1 while the camera is reachable.
     */
    @Implementation
    protected int NativeGetWorkEnvironment(int channelId) {
        return camera != null && camera.isOnline() ? 1 : -1;
    }

    @Implementation
    protected int NativeSetWifiInfo(int channelId, WifiInfo2 items, int timeout) {
        if (camera == null || !reachable(camera)) {
            return -1;
        }
        String ssid = field(items, "ssid");
        if (ssid == null || ssid.isEmpty()) {
            return -1;
        }
        CameraLan.join(camera, ssid, field(items, "password"));
        return 0;
    }

    /**
     * Passes a JSON command to the camera; the camera's result code is returned.
     */
    @Implementation
    protected int NativeTransmit(int cmd, String requet, LanGroup cyGroup) {
        if (camera == null || !camera.isOnline()) {
            return -1;
        }
        return camera.command(requet).code;
    }

    private static boolean reachable(SimCamera camera) {
        return camera.isOnline() || CameraLan.inSetup(camera);
    }

    private static String field(WifiInfo2 wifi, String name) {
        try {
            Field f = WifiInfo2.class.getDeclaredField(name);
            f.setAccessible(true);
            Object v = f.get(wifi);
            return v == null ? null : String.valueOf(v);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
