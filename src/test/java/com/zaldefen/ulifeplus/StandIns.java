package com.zaldefen.ulifeplus;

import com.google.firebase.messaging.FirebaseCloud;
import com.obravia.platform.device.camera.CameraNetwork;
import com.obravia.platform.device.camera.SimCamera;
import com.obravia.platform.server.PlatformServer;

/**
 * Starts the stand-ins of stubs/ on this machine for the start command and the tests: the platform
 * server (the app reaches it through the platform.address setting) and two cameras it lists for
 * one account, one online and one offline.
 */
public class StandIns {
    public static final String ACCOUNT = "demo@example.com";
    public static final String PASSWORD = "demo1234";
    public static final String CAMERA = "A99762CAM000001";
    public static final String OFFLINE_CAMERA = "A99762CAM000002";

    public static PlatformServer start() throws Exception {
        PlatformServer server = new PlatformServer().start();
        System.setProperty("platform.address", "127.0.0.1:" + server.port());
        // LAN search and smart connect probe this machine only
        System.setProperty("goscam.lanscan.host", "127.0.0.1");
        System.setProperty("goscam.smartconn.host", "127.0.0.1");
        server.addAccount(ACCOUNT, PASSWORD);
        CameraNetwork.clear();
        addCamera(server, CAMERA, "Living room", true);
        addCamera(server, OFFLINE_CAMERA, "Garage", false);
        // the phone's push service: a Firebase token for the app
        FirebaseCloud.attach(AppDriver.app());
        return server;
    }

    /**
     * A camera of the account, listed by the platform and reachable as a stand-in camera with the
     * stream password the platform gives the app.
     */
    public static SimCamera addCamera(PlatformServer server, String deviceId, String name, boolean online) {
        server.addDevice(ACCOUNT, deviceId, name, online);
        SimCamera camera = CameraNetwork.addDevice(deviceId, "<device-password>");
        camera.set("stream.password", server.streamPassword(deviceId));
        camera.setOnline(online);
        return camera;
    }
}
