// Stand-in for voice.encoder.DataEncoder (sound-wave Wi-Fi set-up library, not served by Maven Central):
// builds the message text a VoicePlayer plays (format: see voice.Codec).
package voice.encoder;

import voice.Codec;

public final class DataEncoder {

    private DataEncoder() {
    }

    /** The "Wi-Fi by SSID" message (info type 1). */
    public static String encodeSSIDWiFi(String ssid, String pwd) {
        return Codec.message(Codec.TYPE_SSID_WIFI, ssid, pwd);
    }
}
