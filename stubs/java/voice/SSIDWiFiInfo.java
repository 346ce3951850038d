// Stand-in for voice.SSIDWiFiInfo (sound-wave Wi-Fi set-up library, not served by Maven Central): a
// decoded "Wi-Fi by SSID" message (info type 1).
package voice;

public class SSIDWiFiInfo {

    public String ssid;

    public SSIDWiFiInfo(String ssid) {
        this.ssid = ssid;
    }
}
