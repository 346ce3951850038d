// Stand-in for android.goscam.net.LanScanCallback (LAN discovery of the goscam SDK, a closed native
// library not served by Maven Central): hears the cameras a LanScan finds.
package android.goscam.net;

public interface LanScanCallback {

    /**
     * One answer from a camera.
     *
     * @param uid  the camera's device id
     * @param ip   its IPv4 address
     * @param ms   milliseconds since the scan started
     * @param mode the network mode the camera reports (0 when it says none)
     */
    void onLanScanCallback(String uid, String ip, long ms, int mode);
}
