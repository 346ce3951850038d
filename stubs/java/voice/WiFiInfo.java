// Stand-in for voice.WiFiInfo (sound-wave Wi-Fi set-up library, not served by Maven Central): a decoded
// "Wi-Fi by access point MAC" message (info type 0).
package voice;

public class WiFiInfo {

    /** MAC address (BSSID) of the access point. */
    public String mac;

    public WiFiInfo(String mac) {
        this.mac = mac;
    }
}
