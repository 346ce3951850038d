package com.zaldefen.ulifeplus;

import com.obravia.platform.device.camera.CameraNetwork;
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
        server.addAccount(ACCOUNT, PASSWORD);
        server.addDevice(ACCOUNT, CAMERA, "Living room", true);
        server.addDevice(ACCOUNT, OFFLINE_CAMERA, "Garage", false);
        CameraNetwork.clear();
        CameraNetwork.addDevice(CAMERA, "<device-password>", null);
        CameraNetwork.addDevice(OFFLINE_CAMERA, "<device-password>", null).setOnline(false);
        return server;
    }
}
