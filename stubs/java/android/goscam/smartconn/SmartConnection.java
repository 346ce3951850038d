// Stand-in for android.goscam.smartconn.SmartConnection (smart Wi-Fi set-up of the goscam SDK, a closed
// native library not served by Maven Central), written from its caller. While started it sends the
// built SmartConfig again and again, and listens for cameras that announce they are online.
//
// Protocol of this stand-in (UDP):
//   config  app -> <host>:<port>        "GOSSC1 m=<module> uid=..;usr=..;ssid=..;pwd=..;bssid=..;mac=..;ip=a.b.c.d"
//                                        (values percent-encoded; first pair follows "GOSSC1 m=<module> ")
//   online  camera -> any:<listen port>  "GOSSC-ONLINE uid=<device id>"
// <host> is 127.0.0.1 (nothing outside this machine), <port> 32109 and <listen port> 32110, unless the
// system properties goscam.smartconn.host / goscam.smartconn.port / goscam.smartconn.listenport say
// otherwise (e.g. 255.255.255.255 for the real LAN).
package android.goscam.smartconn;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class SmartConnection {

    public interface SmartConnectionCallback {
        /**
         * A camera announced itself online.
         *
         * @param isMatchCameraID whether it is the camera passed to start
         * @param timeInMills     milliseconds since start
         */
        void onSmartConnectionMatched(String uid, boolean isMatchCameraID, long timeInMills);

        /** No matching camera within the time given to start. */
        void onSmartConnectionTimeout(String uid);
    }

    static final String MAGIC = "GOSSC1 ";
    static final String ONLINE = "GOSSC-ONLINE ";
    private static final String TAG = "SmartConnection";
    private static final long SEND_INTERVAL_MS = 100;

    private final int module;
    private SmartConfig config;
    private volatile boolean running;
    private Thread sender;
    private Thread listener;
    private DatagramSocket sendSocket;
    private DatagramSocket listenSocket;

    private SmartConnection(int module) {
        this.module = module;
    }

    /** The connection for a camera's smart Wi-Fi module (the number its label gives). */
    public static SmartConnection select(int module) {
        return new SmartConnection(module);
    }

    /** The config given to config(), or null before it. */
    public SmartConfig getConfig() {
        return config;
    }

    public void config(SmartConfig config) {
        this.config = config;
    }

    /**
     * Starts sending the config and listening for cameras; stops by itself after timeoutSeconds of
     * the phone's clock (SystemClock), telling the callback. Callbacks come on a worker thread.
     */
    public synchronized void start(Context context, final String uid, final int timeoutSeconds, final SmartConnectionCallback callback) {
        if (running) return;
        final byte[] body = config.getPayload();
        byte[] head = (MAGIC + "m=" + module + " ").getBytes(StandardCharsets.US_ASCII);
        final byte[] datagram = Arrays.copyOf(head, head.length + body.length);
        System.arraycopy(body, 0, datagram, head.length, body.length);
        try {
            sendSocket = new DatagramSocket();
            sendSocket.setBroadcast(true);
            listenSocket = new DatagramSocket(null);
            listenSocket.setReuseAddress(true);
            listenSocket.setSoTimeout(200);
            listenSocket.bind(new InetSocketAddress(Integer.getInteger("goscam.smartconn.listenport", 32110)));
        } catch (IOException e) {
            Log.e(TAG, "cannot open sockets", e);
            closeSockets();
            return;
        }
        running = true;
        final long startTime = SystemClock.uptimeMillis();
        final DatagramSocket out = sendSocket;
        final DatagramSocket in = listenSocket;
        sender = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    InetAddress host = InetAddress.getByName(System.getProperty("goscam.smartconn.host", "127.0.0.1"));
                    int port = Integer.getInteger("goscam.smartconn.port", 32109);
                    while (running) {
                        out.send(new DatagramPacket(datagram, datagram.length, host, port));
                        Thread.sleep(SEND_INTERVAL_MS);
                    }
                } catch (IOException | InterruptedException e) {
                    if (running) Log.e(TAG, "send failed", e);
                }
            }
        }, "SmartConnection-send");
        listener = new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] buf = new byte[256];
                long deadline = startTime + timeoutSeconds * 1000L;
                while (running) {
                    if (SystemClock.uptimeMillis() >= deadline) {
                        stop();
                        callback.onSmartConnectionTimeout(uid);
                        return;
                    }
                    DatagramPacket p = new DatagramPacket(buf, buf.length);
                    try {
                        in.receive(p);
                    } catch (SocketTimeoutException e) {
                        continue;
                    } catch (IOException e) {
                        if (running) Log.e(TAG, "receive failed", e);
                        return;
                    }
                    String text = new String(p.getData(), 0, p.getLength(), StandardCharsets.UTF_8).trim();
                    if (!text.startsWith(ONLINE.trim())) continue;
                    String rest = text.substring(ONLINE.trim().length()).trim();
                    if (!rest.startsWith("uid=")) continue;
                    String found = rest.substring(4).trim();
                    if (found.isEmpty()) continue;
                    callback.onSmartConnectionMatched(found, found.equalsIgnoreCase(uid),
                            SystemClock.uptimeMillis() - startTime);
                }
            }
        }, "SmartConnection-listen");
        sender.start();
        listener.start();
    }

    /** Stops sending and listening; start() may be called again. */
    public synchronized void stop() {
        running = false;
        closeSockets();
        sender = null;
        listener = null;
    }

    /** Stops and drops the config. */
    public synchronized void release() {
        stop();
        config = null;
    }

    private void closeSockets() {
        if (sendSocket != null) {
            sendSocket.close();
            sendSocket = null;
        }
        if (listenSocket != null) {
            listenSocket.close();
            listenSocket = null;
        }
    }
}
