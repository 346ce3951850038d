// Stand-in for the native platform session (the JNI class of the closed platform SDK, libDevPlatform),
// written from its callers in app.device.parse. It carries the request JSON over TCP in the frames of
// com.obravia.platform.server.PlatformWire. Every platform address is redirected to the address in the
// Java system property "platform.address" (host:port), or, when set, in "platform.address.<address>"
// for that one address (e.g. a closed port for a server that is down); without either nothing is
// dialled and every send or connect fails with -101.
package com.obravia.platform.api.jni;

import com.obravia.platform.api.response.BaseResponse;
import com.obravia.platform.server.PlatformWire;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PlatformSession {

    /**
     * Receives every platform message: (requestMode, resultCode, json, flag, parsed reply or null).
     * Modes 0 to 2 are connection events of the platform link (0 connect result, 1 link lost,
     * 2 link closed on request); mode 3 is a platform JSON message.
     */
    public interface OnRecvCallback {
        boolean onRecvCallBack(int result, int seq, String jsonValue, int sdk_seq, BaseResponse structValue);
    }

    public static final String ADDRESS_PROPERTY = "platform.address";

    /** Connect failed, or no platform.address is set. */
    public static final int ERR_CONNECT = -101;
    /** Send or receive failed, or timed out. */
    public static final int ERR_IO = -105;
    /** The reply does not fit the receive buffer. */
    public static final int ERR_BUFFER = -110;

    static final int HEARTBEAT_INTERVAL_MS = 30000;

    private static PlatformSession session;
    private static String initKey;

    /**
     * The session key, set from the key the server hands out with the server addresses.
     */
    public String cryptKey;

    private final Map<String, OnRecvCallback> callbacks = new LinkedHashMap<>();

    // the long-lived platform link: server messages arrive on it, mode-9 requests and heartbeats
    // leave on it
    private Socket link;
    private OutputStream linkOut;
    private String linkKey;
    private int linkType;
    private Thread heartbeat;

    public static synchronized PlatformSession getSession() {
        if (session == null) {
            session = new PlatformSession();
        }
        return session;
    }

    /**
     * The key the app starts with; it decodes the session key handed out by the server.
     */
    public static void NativeNetInit(String key) {
        initKey = key;
    }

    public void addOnRecvCallback(String tag, OnRecvCallback callback) {
        synchronized (callbacks) {
            callbacks.put(tag, callback);
        }
    }

    /**
     * Hands one message to every registered callback, on the calling thread.
     */
    public void RecvCallBack(int requestMode, int resultCode, String json, int flag) {
        List<OnRecvCallback> targets;
        synchronized (callbacks) {
            targets = new ArrayList<>(callbacks.values());
        }
        for (OnRecvCallback callback : targets) {
            callback.onRecvCallBack(requestMode, resultCode, json, flag, null);
        }
    }

    /**
     * Sends one request on a connection of its own and waits for the reply. Returns the reply's
     * length in bytes, with the reply in recvBuff, or a negative error: ERR_CONNECT, ERR_IO, or
     * ERR_BUFFER when the reply is longer than bufLen.
     */
    public int NativeNetSendSyn(String ip, int port, String json, int len, int timeout, String key, int keyLen,
                                int arg, byte[] recvBuff, int bufLen) {
        InetSocketAddress address = resolve(ip, port);
        if (address == null) {
            return ERR_CONNECT;
        }
        Socket socket = new Socket();
        try {
            try {
                socket.connect(address, timeout);
            } catch (IOException e) {
                return ERR_CONNECT;
            }
            socket.setSoTimeout(timeout);
            PlatformWire.writeFrame(socket.getOutputStream(), json, key);
            PlatformWire.Frame reply = PlatformWire.readFrame(socket.getInputStream());
            if (reply == null) {
                return ERR_IO;
            }
            byte[] data = reply.text(key).getBytes(StandardCharsets.UTF_8);
            if (data.length > bufLen || data.length > recvBuff.length) {
                return ERR_BUFFER;
            }
            System.arraycopy(data, 0, recvBuff, 0, data.length);
            return data.length;
        } catch (IOException e) {
            return ERR_IO;
        } finally {
            close(socket);
        }
    }

    /**
     * Sends a request on the platform link; its reply arrives later through the callbacks. Returns
     * 0, or ERR_CONNECT while no link is open.
     */
    public int NativeNetSendPlat(int serverType, String session, String json, int timeout) {
        OutputStream out;
        String key;
        synchronized (this) {
            out = linkOut;
            key = linkKey;
        }
        if (out == null) {
            return ERR_CONNECT;
        }
        try {
            PlatformWire.writeFrame(out, json, key);
            return 0;
        } catch (IOException e) {
            return ERR_IO;
        }
    }

    /**
     * Opens the platform link in the background. The outcome is reported as a mode-0 event (code 0
     * or ERR_CONNECT); losing the link later is reported as a mode-1 event.
     */
    public int NativeNetConnect(String ip, int port, int netType) {
        NativeNetClose(netType);
        final InetSocketAddress address = resolve(ip, port);
        final int type = netType;
        Thread connector = new Thread(new Runnable() {
            @Override
            public void run() {
                runLink(address, type);
            }
        }, "PlatformLink");
        connector.setDaemon(true);
        connector.start();
        return 0;
    }

    private void runLink(InetSocketAddress address, int netType) {
        Socket socket = new Socket();
        try {
            if (address == null) {
                throw new IOException("no platform address");
            }
            socket.connect(address, 10000);
            synchronized (this) {
                link = socket;
                linkOut = socket.getOutputStream();
                linkKey = null;
                linkType = netType;
            }
        } catch (IOException e) {
            close(socket);
            RecvCallBack(0, ERR_CONNECT, String.valueOf(address), netType);
            return;
        }
        RecvCallBack(0, 0, String.valueOf(address), netType);
        try {
            InputStream in = socket.getInputStream();
            while (true) {
                PlatformWire.Frame frame = PlatformWire.readFrame(in);
                if (frame == null) {
                    break;
                }
                String key;
                synchronized (this) {
                    key = linkKey;
                }
                RecvCallBack(3, 0, frame.text(key), 0);
            }
        } catch (IOException ignored) {
            // the link ended; told apart below by whether it was closed on purpose
        }
        boolean closedOnRequest;
        synchronized (this) {
            closedOnRequest = link != socket;
            if (!closedOnRequest) {
                link = null;
                linkOut = null;
            }
        }
        if (!closedOnRequest) {
            NativeStopHeartBeat();
            RecvCallBack(1, ERR_IO, String.valueOf(address), netType);
        }
    }

    /**
     * Closes the platform link and stops the heartbeat; reported as a mode-2 event when a link was
     * open.
     */
    public int NativeNetClose(int netType) {
        Socket socket;
        synchronized (this) {
            socket = link;
            link = null;
            linkOut = null;
        }
        NativeStopHeartBeat();
        if (socket == null) {
            return 0;
        }
        close(socket);
        RecvCallBack(2, 0, "", netType);
        return 0;
    }

    /**
     * Key for the frames of the platform link from now on.
     */
    public synchronized void NativeSetKey(String key, int len) {
        linkKey = key;
    }

    /**
     * Takes the session key from its handed-out form (encoded with the initial key).
     */
    public void decCrypKey(String encKey, int len) {
        String key = PlatformWire.decode(encKey, initKey);
        if (key != null) {
            cryptKey = key;
        }
    }

    /**
     * Encodes a value (a password) with the session key; the server reverses it with the same key.
     */
    public String NativeGetEncCryptKey(String data, int len) {
        return PlatformWire.encode(data, cryptKey);
    }

    /**
     * Sends the heartbeat JSON on the platform link now and then every HEARTBEAT_INTERVAL_MS, until
     * stopped or the link ends.
     */
    public void NativeStartHeartBeat(final String json) {
        NativeStopHeartBeat();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!Thread.currentThread().isInterrupted()) {
                    if (NativeNetSendPlat(linkType, "", json, HEARTBEAT_INTERVAL_MS) != 0) {
                        return;
                    }
                    try {
                        Thread.sleep(HEARTBEAT_INTERVAL_MS);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }, "PlatformHeartbeat");
        thread.setDaemon(true);
        synchronized (this) {
            heartbeat = thread;
        }
        thread.start();
    }

    public void NativeStopHeartBeat() {
        Thread thread;
        synchronized (this) {
            thread = heartbeat;
            heartbeat = null;
        }
        if (thread != null) {
            thread.interrupt();
        }
    }

    private static void close(Socket socket) {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * The address to dial in place of ip:port: the one in platform.address.<ip>, else the one in
     * platform.address, or null (refuse) when the property is unset or malformed.
     */
    static InetSocketAddress resolve(String ip, int port) {
        String redirect = System.getProperty(ADDRESS_PROPERTY + "." + ip, System.getProperty(ADDRESS_PROPERTY));
        if (redirect == null) {
            return null;
        }
        int colon = redirect.lastIndexOf(':');
        if (colon <= 0) {
            return null;
        }
        try {
            return new InetSocketAddress(redirect.substring(0, colon), Integer.parseInt(redirect.substring(colon + 1).trim()));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
