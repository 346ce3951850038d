// Stand-in for android.goscam.qrcode.QRCodec (QR payload codec of the goscam SDK, a closed native
// library not served by Maven Central), written from the add-camera and share screens that use it.
//
// Text format of this stand-in (one line, UTF-8; values percent-encoded as in URLs):
//   "GQ1" + kind + ":" + key=value pairs joined by ";"
//   kind F  label printed on a camera:  id=<device id>;dt=<device type>;cap=<capability bits, hex>;swm=<smart Wi-Fi module>
//   kind S  device shared to a user:    id=<device id>;u=<user name>;p=<password>
//   kind C  Wi-Fi setup shown to a camera: id=<device id>;s=<SSID>;p=<Wi-Fi password>
// Capability bits: 0x01 smart Wi-Fi, 0x02 Wi-Fi set up by scanning a code on the phone, 0x04 Ethernet
// port, 0x08 access-point mode, 0x10 sound-wave set-up.
// Any other non-empty text is read as a bare device id with no capabilities (not a factory label).
package android.goscam.qrcode;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class QRCodec {

    static final String MAGIC = "GQ1";
    static final char KIND_FACTORY = 'F';
    static final char KIND_SHARING = 'S';
    static final char KIND_SMART_CONFIG = 'C';

    static final int CAP_SMART_WIFI = 0x01;
    static final int CAP_SCAN_QR_WIFI = 0x02;
    static final int CAP_ETHERNET = 0x04;
    static final int CAP_AP = 0x08;
    static final int CAP_VOICE = 0x10;

    /** Device id carried by the code. */
    public String szDevID;
    /** Device type printed on a factory label (0 when the code has none). */
    public int c_device_type;

    private char kind;
    private int capabilities;
    private int smartWifiModule;

    private QRCodec() {
    }

    /**
     * The licence check of the native codec. This stand-in has no licence to check and unlocks
     * nothing: it makes no key and answers false. The codec works the same either way.
     */
    public static boolean checkValidApp(Context context) {
        return false;
    }

    /** Reads scanned text; null when it is empty or a malformed code of this format. */
    public static QRCodec newRecognizedQRC(String text) {
        if (text == null) return null;
        text = text.trim();
        if (text.isEmpty()) return null;
        QRCodec codec = new QRCodec();
        if (!text.startsWith(MAGIC)) {
            codec.szDevID = text;
            return codec;
        }
        if (text.length() < MAGIC.length() + 2 || text.charAt(MAGIC.length() + 1) != ':') return null;
        codec.kind = text.charAt(MAGIC.length());
        Map<String, String> fields = parse(text.substring(MAGIC.length() + 2));
        if (fields == null) return null;
        codec.szDevID = fields.get("id");
        if (codec.szDevID == null || codec.szDevID.isEmpty()) return null;
        try {
            switch (codec.kind) {
                case KIND_FACTORY:
                    codec.c_device_type = Integer.parseInt(fields.containsKey("dt") ? fields.get("dt") : "0");
                    codec.capabilities = Integer.parseInt(fields.containsKey("cap") ? fields.get("cap") : "0", 16);
                    codec.smartWifiModule = Integer.parseInt(fields.containsKey("swm") ? fields.get("swm") : "0");
                    break;
                case KIND_SHARING:
                case KIND_SMART_CONFIG:
                    break;
                default:
                    return null;
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return codec;
    }

    /** Text of the code that hands a camera its Wi-Fi settings. */
    public static String getSmartCfgQRTextV1(String devId, String ssid, String wifiPsw) {
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("id", devId);
        fields.put("s", ssid);
        fields.put("p", wifiPsw);
        return MAGIC + KIND_SMART_CONFIG + ":" + join(fields);
    }

    /** Text of the code that shares a device with another user. */
    public static String getSharingQRTextV1(String devId, String userName, String password) {
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("id", devId);
        fields.put("u", userName);
        fields.put("p", password);
        return MAGIC + KIND_SHARING + ":" + join(fields);
    }

    /** Whether the code is a label printed on a camera. */
    public boolean isFactoryProduction() {
        return kind == KIND_FACTORY;
    }

    public boolean isIPCSharing() {
        return kind == KIND_SHARING;
    }

    public boolean hasSmartWifi() {
        return (capabilities & CAP_SMART_WIFI) != 0;
    }

    public boolean hasScanQrConWifi() {
        return (capabilities & CAP_SCAN_QR_WIFI) != 0;
    }

    public boolean hasEthernetSlot() {
        return (capabilities & CAP_ETHERNET) != 0;
    }

    public boolean hasAp() {
        return (capabilities & CAP_AP) != 0;
    }

    public boolean hasVoice() {
        return (capabilities & CAP_VOICE) != 0;
    }

    /** Which smart Wi-Fi module the camera has (see SmartConnection.select); 0 when not given. */
    public int getSmartWifiModule() {
        return smartWifiModule;
    }

    private static String join(Map<String, String> fields) {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : fields.entrySet()) {
                if (sb.length() > 0) sb.append(';');
                sb.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }

    private static Map<String, String> parse(String body) {
        Map<String, String> fields = new LinkedHashMap<>();
        try {
            for (String pair : body.split(";")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                if (eq <= 0) return null;
                fields.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return null;
        }
        return fields;
    }

    /** For logs: never shows the user name or a password. */
    @Override
    public String toString() {
        return "QRCodec{kind=" + (kind == 0 ? "id" : String.valueOf(kind)) + ", szDevID=" + szDevID + ", c_device_type=" + c_device_type
                + ", capabilities=0x" + Integer.toHexString(capabilities) + ", smartWifiModule=" + smartWifiModule + "}";
    }
}
