// Stand-in for the local network the phone shares with the cameras (real devices, not available): the
// cameras' side of the goscam SDK's LAN search (android.goscam.net.LanScan) and smart connection
// (android.goscam.smartconn.SmartConnection), over UDP on this machine in the formats those stand-ins
// describe, and a camera joining the Wi-Fi network it is given (by smart connection, by sound, by a QR
// code or over its hotspot), which brings it online on the platform.
//
// A camera is on the LAN while it is online. A camera whose setting "setup" is true is new and waiting
// to be set up: its hotspot is up (the LanSession shadow reaches it there) and it takes the Wi-Fi
// settings that smart connection or sound send.
package com.obravia.platform.device.camera;

import com.obravia.platform.server.PlatformServer;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CameraLan {
    private static DatagramSocket searchSocket;
    private static DatagramSocket configSocket;
    private static int listenPort;
    private static volatile PlatformServer platform;

    private CameraLan() {
    }

    /**
     * Answers LAN searches and takes smart-connection settings on free ports of 127.0.0.1 (opened
     * once), and points the app's LanScan and SmartConnection at them (goscam.* settings). A camera
     * that joins a network is reported online to this platform, and so is its new stream password.
     */
    public static synchronized void start(PlatformServer server) throws IOException {
        platform = server;
        if (searchSocket == null) {
            InetAddress host = InetAddress.getLoopbackAddress();
            searchSocket = new DatagramSocket(new InetSocketAddress(host, 0));
            configSocket = new DatagramSocket(new InetSocketAddress(host, 0));
            DatagramSocket free = new DatagramSocket(new InetSocketAddress(host, 0));
            listenPort = free.getLocalPort();
            free.close();
            serve(searchSocket, "CameraLan-search");
            serve(configSocket, "CameraLan-config");
        }
        System.setProperty("goscam.lanscan.port", String.valueOf(searchSocket.getLocalPort()));
        System.setProperty("goscam.smartconn.port", String.valueOf(configSocket.getLocalPort()));
        System.setProperty("goscam.smartconn.listenport", String.valueOf(listenPort));
    }

    /** Whether the camera waits to be set up (hotspot up, listening for Wi-Fi settings). */
    public static boolean inSetup(SimCamera camera) {
        return Boolean.TRUE.equals(camera.get("setup"));
    }

    /**
     * The camera takes the Wi-Fi network: it leaves set-up, comes online and tells the platform.
     */
    public static void join(SimCamera camera, String ssid, String password) {
        camera.set("wifi.ssid", ssid);
        camera.set("wifi.password", password);
        camera.set("setup", false);
        camera.setOnline(true);
        PlatformServer server = platform;
        if (server != null) {
            server.setOnline(camera.id, true);
        }
    }

    /**
     * The camera tells the platform its new stream password.
     */
    static void reportStreamPassword(SimCamera camera) {
        PlatformServer server = platform;
        if (server != null) {
            server.setStreamPassword(camera.id, (String) camera.get("stream.password"));
        }
    }

    private static void serve(final DatagramSocket socket, String name) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] buf = new byte[1024];
                while (true) {
                    DatagramPacket packet = new DatagramPacket(buf, buf.length);
                    try {
                        socket.receive(packet);
                        String text = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
                        if (socket == searchSocket) {
                            answerSearch(text, packet);
                        } else {
                            takeConfig(text, packet.getAddress());
                        }
                    } catch (IOException e) {
                        return;
                    }
                }
            }
        }, name);
        thread.setDaemon(true);
        thread.start();
    }

    /** Every camera on the LAN answers a probe with its id and address. */
    private static void answerSearch(String text, DatagramPacket probe) throws IOException {
        if (!text.equals("GOSLAN?")) {
            return;
        }
        List<SimCamera> cameras = CameraNetwork.all();
        for (int i = 0; i < cameras.size(); i++) {
            if (cameras.get(i).isOnline()) {
                byte[] answer = ("GOSLAN uid=" + cameras.get(i).id + ";ip=192.168.1." + (100 + i)).getBytes(StandardCharsets.US_ASCII);
                searchSocket.send(new DatagramPacket(answer, answer.length, probe.getSocketAddress()));
            }
        }
    }

    /**
     * A camera in set-up that the settings name (or any, when they name none) joins the network
     * and announces itself online.
     */
    private static void takeConfig(String text, InetAddress sender) throws IOException {
        int body = text.indexOf(' ', "GOSSC1 ".length());
        if (!text.startsWith("GOSSC1 m=") || body < 0) {
            return;
        }
        Map<String, String> fields = fields(text.substring(body + 1));
        String uid = fields.get("uid");
        for (SimCamera camera : CameraNetwork.all()) {
            if (inSetup(camera) && (uid == null || uid.isEmpty() || uid.equals(camera.id))) {
                join(camera, fields.get("ssid"), fields.get("pwd"));
                byte[] online = ("GOSSC-ONLINE uid=" + camera.id).getBytes(StandardCharsets.UTF_8);
                configSocket.send(new DatagramPacket(online, online.length, sender, listenPort));
            }
        }
    }

    /** The "key=value;key=value" pairs of a set-up message or code, their values URL-decoded. */
    static Map<String, String> fields(String pairs) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : pairs.split(";")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(pair.substring(0, eq), decode(pair.substring(eq + 1)));
            }
        }
        return fields;
    }

    private static String decode(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return "";
        }
    }
}
