// Part of the stand-in for the sound-wave Wi-Fi set-up library (voice.*, not served by Maven Central):
// the formats shared by its encoder and decoder.
//
// Message text: one digit, the info type (0 Wi-Fi by MAC, 1 Wi-Fi by SSID, 3 a plain string such as a
// device id), then each field as two hex digits giving its UTF-8 length in bytes followed by the field.
// Sound: the message's UTF-8 bytes are sent as tones from a table of 19 frequencies: the 16 first stand
// for the nibbles 0-15 (high nibble first), 16 marks the start, 17 repeats the previous nibble, 18 marks
// the end. The last byte before the end is a checksum (sum of the message bytes mod 256).
package voice;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class Codec {

    public static final int TYPE_WIFI = 0;
    public static final int TYPE_SSID_WIFI = 1;
    public static final int TYPE_STRING = 3;

    public static final int FREQ_COUNT = 19;
    public static final int SYM_START = 16;
    public static final int SYM_REPEAT = 17;
    public static final int SYM_END = 18;
    /** Length of one tone, in milliseconds. */
    public static final int TONE_MS = 80;

    private Codec() {
    }

    public static String message(int type, String... fields) {
        StringBuilder sb = new StringBuilder().append(type);
        for (String f : fields) {
            String v = f == null ? "" : f;
            int len = v.getBytes(StandardCharsets.UTF_8).length;
            if (len > 255) throw new IllegalArgumentException("field longer than 255 bytes");
            sb.append(String.format("%02x", len)).append(v);
        }
        return sb.toString();
    }

    /** The info type of a message, or -1. */
    public static int type(byte[] bytes) {
        if (bytes == null || bytes.length == 0 || bytes[0] < '0' || bytes[0] > '9') return -1;
        return bytes[0] - '0';
    }

    /** The fields of a message of the given type, or null when it is not one. */
    public static String[] fields(byte[] bytes, int type, int count) {
        if (type(bytes) != type) return null;
        String[] out = new String[count];
        int pos = 1;
        for (int i = 0; i < count; i++) {
            if (pos + 2 > bytes.length) return null;
            int len;
            try {
                len = Integer.parseInt(new String(bytes, pos, 2, StandardCharsets.US_ASCII), 16);
            } catch (NumberFormatException e) {
                return null;
            }
            pos += 2;
            if (pos + len > bytes.length) return null;
            out[i] = new String(bytes, pos, len, StandardCharsets.UTF_8);
            pos += len;
        }
        return out;
    }

    /** The symbol sequence (indexes into the frequency table) that carries the message. */
    public static List<Integer> symbols(String message) {
        byte[] bytes = message.getBytes(StandardCharsets.UTF_8);
        List<Integer> nibbles = new ArrayList<>();
        int sum = 0;
        for (byte b : bytes) {
            nibbles.add((b >> 4) & 0xf);
            nibbles.add(b & 0xf);
            sum += b & 0xff;
        }
        nibbles.add((sum >> 4) & 0xf);
        nibbles.add(sum & 0xf);
        List<Integer> out = new ArrayList<>();
        out.add(SYM_START);
        int prev = -1;
        for (int n : nibbles) {
            out.add(n == prev ? SYM_REPEAT : n);
            // after a repeat the next equal nibble is sent as itself, so no two equal tones follow
            prev = n == prev ? -1 : n;
        }
        out.add(SYM_END);
        return out;
    }

    /** The message carried by the symbols between start and end, or null when the checksum fails. */
    public static String message(List<Integer> symbols) {
        List<Integer> nibbles = new ArrayList<>();
        int prev = -1;
        for (int s : symbols) {
            if (s == SYM_REPEAT) {
                if (prev < 0) return null;
                nibbles.add(prev);
                prev = -1;
            } else if (s >= 0 && s < 16) {
                nibbles.add(s);
                prev = s;
            } else {
                return null;
            }
        }
        if (nibbles.size() < 2 || nibbles.size() % 2 != 0) return null;
        byte[] bytes = new byte[nibbles.size() / 2 - 1];
        int sum = 0;
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) ((nibbles.get(2 * i) << 4) | nibbles.get(2 * i + 1));
            sum += bytes[i] & 0xff;
        }
        int check = (nibbles.get(nibbles.size() - 2) << 4) | nibbles.get(nibbles.size() - 1);
        if ((sum & 0xff) != check) return null;
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
