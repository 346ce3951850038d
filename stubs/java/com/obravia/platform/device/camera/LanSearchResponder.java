// Stand-in for the cameras' side of the LAN search of the goscam SDK (android.goscam.net.LanScan): a UDP
// socket on 127.0.0.1 that answers each probe "GOSLAN?" with one "GOSLAN uid=<device id>" per online
// camera of CameraNetwork (every online camera is on the phone's LAN). The start command and the tests
// point the goscam.lanscan.port setting at it.
package com.obravia.platform.device.camera;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

public final class LanSearchResponder {
    private static DatagramSocket socket;

    private LanSearchResponder() {
    }

    /** Starts answering (once for the process); the port it listens on. */
    public static synchronized int start() throws IOException {
        if (socket == null) {
            final DatagramSocket s = new DatagramSocket(0, InetAddress.getLoopbackAddress());
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    answer(s);
                }
            }, "LanSearchResponder");
            thread.setDaemon(true);
            thread.start();
            socket = s;
        }
        return socket.getLocalPort();
    }

    private static void answer(DatagramSocket s) {
        byte[] buf = new byte[64];
        try {
            while (true) {
                DatagramPacket probe = new DatagramPacket(buf, buf.length);
                s.receive(probe);
                if (!"GOSLAN?".equals(new String(probe.getData(), 0, probe.getLength(), StandardCharsets.US_ASCII))) {
                    continue;
                }
                for (SimCamera camera : CameraNetwork.all()) {
                    if (camera.isOnline()) {
                        byte[] answer = ("GOSLAN uid=" + camera.id).getBytes(StandardCharsets.US_ASCII);
                        s.send(new DatagramPacket(answer, answer.length, probe.getSocketAddress()));
                    }
                }
            }
        } catch (IOException e) {
            // the socket lives as long as the process
        }
    }
}
