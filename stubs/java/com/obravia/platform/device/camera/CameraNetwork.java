// Stand-in for the cameras the app reaches over the network (real devices, not available): the registry
// of simulated cameras that the stand-in DevSession and the LanSession shadow connect to, and the small
// API a start command or a test uses to set them up; it can also answer the LAN discovery probes of the
// LanScan stand-in.
package com.obravia.platform.device.camera;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CameraNetwork {
    private static final List<SimCamera> cameras = new CopyOnWriteArrayList<>();
    private static DatagramSocket lanSocket;

    private CameraNetwork() {
    }

    /**
     * Adds a camera (or replaces the one with the same id). password is the device password the
     * app connects with; settings override the defaults listed in SimCamera. The camera is online.
     */
    public static SimCamera addDevice(String id, String password, Map<String, Object> settings) {
        SimCamera camera = new SimCamera(id, password);
        if (settings != null) {
            for (Map.Entry<String, Object> e : settings.entrySet()) {
                camera.set(e.getKey(), e.getValue());
            }
        }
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
     * Answers the LAN discovery probes ("GOSLAN?") of the LanScan stand-in on 127.0.0.1:port with
     * "GOSLAN uid=<id>;ip=<lan.ip>;mode=1" for each camera on the LAN; returns the port (0 picks a
     * free one). The app's LanScan finds it with the system properties goscam.lanscan.host=127.0.0.1
     * and goscam.lanscan.port=<port>.
     */
    public static synchronized int startLanResponder(int port) throws IOException {
        if (lanSocket != null) {
            return lanSocket.getLocalPort();
        }
        final DatagramSocket socket = new DatagramSocket(port, InetAddress.getByName("127.0.0.1"));
        lanSocket = socket;
        Thread t = new Thread(() -> {
            byte[] buf = new byte[512];
            while (!socket.isClosed()) {
                try {
                    DatagramPacket probe = new DatagramPacket(buf, buf.length);
                    socket.receive(probe);
                    if (!new String(probe.getData(), 0, probe.getLength(), StandardCharsets.US_ASCII).startsWith("GOSLAN?")) {
                        continue;
                    }
                    for (SimCamera camera : cameras) {
                        if (!camera.isOnline() || Boolean.FALSE.equals(camera.get("lan"))) {
                            continue;
                        }
                        Object ip = camera.get("lan.ip");
                        byte[] answer = ("GOSLAN uid=" + camera.id + ";ip=" + (ip == null ? "" : ip) + ";mode=1")
                                .getBytes(StandardCharsets.US_ASCII);
                        socket.send(new DatagramPacket(answer, answer.length, probe.getSocketAddress()));
                    }
                } catch (IOException e) {
                    return;
                }
            }
        }, "CameraNetwork-lan");
        t.setDaemon(true);
        t.start();
        return socket.getLocalPort();
    }

    public static synchronized void stopLanResponder() {
        if (lanSocket != null) {
            lanSocket.close();
            lanSocket = null;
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
