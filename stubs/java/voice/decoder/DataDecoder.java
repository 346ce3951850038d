// Stand-in for voice.decoder.DataDecoder (sound-wave Wi-Fi set-up library, not served by Maven Central):
// reads the message text a VoiceRecognizer heard (format: see voice.Codec). Each decode takes the
// recognizer's status and gives null unless it is 0 (success) and the message is of its type.
package voice.decoder;

import voice.Codec;
import voice.SSIDWiFiInfo;
import voice.WiFiInfo;

public final class DataDecoder {

    private DataDecoder() {
    }

    /** 0 Wi-Fi by MAC, 1 Wi-Fi by SSID, 3 plain string; -1 when unknown. */
    public static int decodeInfoType(byte[] data) {
        return Codec.type(data);
    }

    public static String decodeString(int status, byte[] data) {
        if (status != 0) return null;
        String[] f = Codec.fields(data, Codec.TYPE_STRING, 1);
        return f == null ? null : f[0];
    }

    public static SSIDWiFiInfo decodeSSIDWiFi(int status, byte[] data) {
        if (status != 0) return null;
        String[] f = Codec.fields(data, Codec.TYPE_SSID_WIFI, 2);
        return f == null ? null : new SSIDWiFiInfo(f[0]);
    }

    public static WiFiInfo decodeWiFi(int status, byte[] data) {
        if (status != 0) return null;
        String[] f = Codec.fields(data, Codec.TYPE_WIFI, 2);
        return f == null ? null : new WiFiInfo(f[0]);
    }
}
