// Stand-in for android.goscam.net.LanScan (LAN discovery of the goscam SDK, a closed native library not
// served by Maven Central), written from its callers. While started it sends a UDP probe every second
// and reports each camera that answers.
//
// Protocol of this stand-in (ASCII datagrams):
//   probe  app -> <host>:<port>            "GOSLAN?"
//   answer camera -> the probe's sender    "GOSLAN uid=<device id>;ip=<IPv4>;mode=<int>"   (ip and mode optional;
//                                           without ip the answer's source address is used)
// <host> is 127.0.0.1 (nothing outside this machine) and <port> 32108, unless the system properties
// goscam.lanscan.host / goscam.lanscan.port say otherwise (e.g. 255.255.255.255 for the real LAN).
package android.goscam.net;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LanScan {

    static final String PROBE = "GOSLAN?";
    static final String ANSWER = "GOSLAN ";
    static final int DEFAULT_PORT = 32108;
    private static final String TAG = "LanScan";
    private static final long PROBE_INTERVAL_MS = 1000;

    private static final LanScan INSTANCE = new LanScan();

    private final List<LanScanCallback> callbacks = new CopyOnWriteArrayList<>();
    private Thread worker;
    private DatagramSocket socket;
    private volatile boolean running;

    public static LanScan getInstance() {
        return INSTANCE;
    }

    /**
     * The licence check of the native library. This stand-in has nothing to unlock: it makes no key
     * and answers false; scanning works the same either way.
     */
    public static boolean checkValidApp(Context context) {
        return false;
    }

    public void addCallback(LanScanCallback callback) {
        if (callback != null && !callbacks.contains(callback)) callbacks.add(callback);
    }

    public void removeCallback(LanScanCallback callback) {
        callbacks.remove(callback);
    }

    /** Starts probing; does nothing while a scan is already running. */
    public synchronized void start() {
        if (running) return;
        final DatagramSocket s;
        try {
            s = new DatagramSocket();
            s.setBroadcast(true);
            s.setSoTimeout(200);
        } catch (SocketException e) {
            Log.e(TAG, "cannot open socket", e);
            return;
        }
        socket = s;
        running = true;
        worker = new Thread(new Runnable() {
            @Override
            public void run() {
                scan(s);
            }
        }, "LanScan");
        worker.start();
    }

    /** Stops probing; the callbacks stay registered. */
    public synchronized void stop() {
        running = false;
        if (socket != null) {
            socket.close();
            socket = null;
        }
        worker = null;
    }

    /** Stops and forgets every callback. */
    public synchronized void release() {
        stop();
        callbacks.clear();
    }

    private void scan(DatagramSocket s) {
        long start = System.currentTimeMillis();
        long lastProbe = 0;
        byte[] buf = new byte[512];
        try {
            InetAddress host = InetAddress.getByName(System.getProperty("goscam.lanscan.host", "127.0.0.1"));
            int port = Integer.getInteger("goscam.lanscan.port", DEFAULT_PORT);
            byte[] probe = PROBE.getBytes(StandardCharsets.US_ASCII);
            while (running) {
                long now = System.currentTimeMillis();
                if (now - lastProbe >= PROBE_INTERVAL_MS) {
                    s.send(new DatagramPacket(probe, probe.length, host, port));
                    lastProbe = now;
                }
                DatagramPacket packet = new DatagramPacket(buf, buf.length);
                try {
                    s.receive(packet);
                } catch (SocketTimeoutException e) {
                    continue;
                }
                handleAnswer(new String(packet.getData(), 0, packet.getLength(), StandardCharsets.US_ASCII),
                        packet.getAddress().getHostAddress(), System.currentTimeMillis() - start);
            }
        } catch (IOException e) {
            if (running) Log.e(TAG, "scan failed", e);
        }
    }

    private void handleAnswer(String text, String sourceIp, long ms) {
        if (!text.startsWith(ANSWER)) return;
        String uid = null;
        String ip = sourceIp;
        int mode = 0;
        for (String pair : text.substring(ANSWER.length()).trim().split(";")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            String key = pair.substring(0, eq).trim();
            String value = pair.substring(eq + 1).trim();
            if (key.equals("uid")) uid = value;
            else if (key.equals("ip") && !value.isEmpty()) ip = value;
            else if (key.equals("mode")) {
                try {
                    mode = Integer.parseInt(value);
                } catch (NumberFormatException ignored) {
                }
            }
        }
        if (uid == null || uid.isEmpty()) return;
        for (LanScanCallback cb : callbacks) cb.onLanScanCallback(uid, ip, ms, mode);
    }
}
