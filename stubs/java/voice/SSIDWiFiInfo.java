// Stand-in for voice.SSIDWiFiInfo (sound-wave Wi-Fi set-up library, not served by Maven Central): a
// decoded "Wi-Fi by SSID" message (info type 1).
package voice;

public class SSIDWiFiInfo {

    public String ssid;
    public String pwd;

    public SSIDWiFiInfo(String ssid, String pwd) {
        this.ssid = ssid;
        this.pwd = pwd;
    }
}
