package com.zaldefen.ulifeplus;

import com.google.firebase.messaging.FirebaseCloud;
import com.obravia.platform.device.camera.CameraLan;
import com.obravia.platform.device.camera.CameraNetwork;
import com.obravia.platform.device.camera.SimCamera;
import com.obravia.platform.server.CloudServer;
import com.obravia.platform.server.PackageServer;
import com.obravia.platform.server.PlatformServer;

/**
 * Starts the stand-ins of stubs/ on this machine for the start command and the tests: the platform
 * server (the app reaches it through the platform.address setting), the cameras' LAN and two cameras
 * the platform lists for one account, one online and one offline; the cloud storage service (through
 * cloud.address); and the package server, through which the app reaches the fixed file hosts the
 * code names (the http.proxyHost/http.proxyPort settings).
 */
public class StandIns {
    public static final String ACCOUNT = "demo@example.com";
    public static final String PASSWORD = "demo1234";
    public static final String CAMERA = "A99762CAM000001";
    public static final String OFFLINE_CAMERA = "A99762CAM000002";
    public static CloudServer cloud;

    public static PackageServer files;

    public static PlatformServer start() throws Exception {
        PlatformServer server = new PlatformServer().start();
        files = new PackageServer().start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(files.port()));
        System.setProperty("platform.address", "127.0.0.1:" + server.port());
        // LAN search and smart connect probe this machine only
        System.setProperty("goscam.lanscan.host", "127.0.0.1");
        System.setProperty("goscam.smartconn.host", "127.0.0.1");
        CameraLan.start(server);
        server.addAccount(ACCOUNT, PASSWORD);
        cloud = new CloudServer().start();
        System.setProperty("cloud.address", cloud.address());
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
        return addCamera(server, deviceId, name, online, 1);
    }

    /** The same, of the given device type (1 camera, 2 recorder, 3 panorama camera). */
    public static SimCamera addCamera(PlatformServer server, String deviceId, String name, boolean online, int deviceType) {
        server.addDevice(ACCOUNT, deviceId, name, online, deviceType);
        SimCamera camera = CameraNetwork.addDevice(deviceId, "<device-password>");
        camera.set("stream.password", server.streamPassword(deviceId));
        camera.setOnline(online);
        return camera;
    }
}
