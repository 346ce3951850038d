package app.core.sdk.device.model;

/**
 * A Wi-Fi network as a device reports it: its current network or one entry of its scan list.
 * signal is the strength in percent (0..100).
 */
public class WifiInfo2 {
    public String ssid;
    public String password;
    public int encType;
    public int mode;
    public int signal;
    public int status;

    @Override
    public String toString() {
        return "WifiInfo2{ssid=" + ssid + ", encType=" + encType + ", mode=" + mode + ", signal=" + signal
                + ", status=" + status + "}";
    }
}
