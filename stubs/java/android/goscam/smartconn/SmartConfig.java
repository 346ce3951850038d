// Stand-in for android.goscam.smartconn.SmartConfig (smart Wi-Fi set-up of the goscam SDK, a closed
// native library not served by Maven Central): what a camera needs to join the phone's Wi-Fi and bind
// to the user. build() turns it into the body of the datagram SmartConnection sends (format: see SmartConnection).
package android.goscam.smartconn;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class SmartConfig {

    public String usr;
    public String matchUid;
    public String ssid;
    public String pwd;
    public String bssid;
    public String phoneMac;
    /** The phone's IPv4 address as android.net.wifi.WifiInfo gives it (low byte first). */
    public int localIp;

    private byte[] payload;

    /** Builds the datagram from the current fields; later field changes need another build(). */
    public void build() {
        StringBuilder sb = new StringBuilder();
        append(sb, "uid", matchUid);
        append(sb, "usr", usr);
        append(sb, "ssid", ssid);
        append(sb, "pwd", pwd);
        append(sb, "bssid", bssid);
        append(sb, "mac", phoneMac);
        append(sb, "ip", (localIp & 0xff) + "." + ((localIp >> 8) & 0xff) + "." + ((localIp >> 16) & 0xff) + "." + ((localIp >>> 24) & 0xff));
        try {
            payload = sb.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void append(StringBuilder sb, String key, String value) {
        if (sb.length() > 0) sb.append(';');
        try {
            sb.append(key).append('=').append(URLEncoder.encode(value == null ? "" : value, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The key=value body made by build(), or null before it. */
    byte[] getPayload() {
        return payload;
    }
}
