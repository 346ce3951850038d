// Stand-in for the cameras the app reaches over the network (real devices, not available): the registry
// of simulated cameras that the stand-in DevSession and the LanSession shadow connect to, and the small
// API a start command or a test uses to set them up.
package com.obravia.platform.device.camera;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CameraNetwork {
    private static final List<SimCamera> cameras = new CopyOnWriteArrayList<>();

    private CameraNetwork() {
    }

    /**
     * Adds a camera (or replaces the one with the same id) with the default settings listed in
     * SimCamera. password is the device password the app connects with. The camera is online.
     */
    public static SimCamera addDevice(String id, String password) {
        SimCamera camera = new SimCamera(id, password);
        SimCamera old = get(id);
        if (old != null) {
            old.setOnline(false);
            cameras.remove(old);
        }
        cameras.add(camera);
        return camera;
    }

    /**
     * The camera with exactly this id, or null.
     */
    public static SimCamera get(String id) {
        for (SimCamera camera : cameras) {
            if (camera.id.equals(id)) {
                return camera;
            }
        }
        return null;
    }

    /**
     * The camera a connect names: the id itself, or the id without its prefix (a TUTK uid).
     */
    public static SimCamera find(String uid) {
        SimCamera camera = get(uid);
        if (camera != null) {
            return camera;
        }
        for (SimCamera c : cameras) {
            if (!uid.isEmpty() && c.id.endsWith(uid)) {
                return c;
            }
        }
        return null;
    }

    public static List<SimCamera> all() {
        return new ArrayList<>(cameras);
    }

    public static void setOnline(String id, boolean online) {
        SimCamera camera = get(id);
        if (camera != null) {
            camera.setOnline(online);
        }
    }

    public static Object getSetting(String id, String key) {
        SimCamera camera = get(id);
        return camera == null ? null : camera.get(key);
    }

    /**
     * Drops every connection to the camera (the app sees the connection lost); it stays online.
     */
    public static void dropConnection(String id) {
        SimCamera camera = get(id);
        if (camera != null) {
            camera.dropConnections();
        }
    }

    /**
     * Removes every camera.
     */
    public static void clear() {
        for (SimCamera camera : cameras) {
            camera.setOnline(false);
        }
        cameras.clear();
    }
}
