// Stand-in: the framing shared by the stand-in platform session (PlatformSession) and the stand-in
// platform server; it replaces the native SDK's wire format, which is not available.
package com.obravia.platform.server;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * One message per frame: a flag byte (0 plain, 1 keyed), a 4-byte big-endian length and the UTF-8
 * JSON text. A keyed frame carries the text XORed with the key, byte by byte and repeating the key
 * (a plain, reversible stand-in for the SDK's encryption).
 */
public final class PlatformWire {

    /**
     * Upper bound of one frame, so a corrupt length cannot make a reader allocate without limit.
     */
    private static final int MAX_FRAME = 4 * 1024 * 1024;

    private PlatformWire() {
    }

    public static void writeFrame(OutputStream out, String json, String key) throws IOException {
        byte[] data = json.getBytes(StandardCharsets.UTF_8);
        boolean keyed = key != null && !key.isEmpty();
        if (keyed) {
            data = xor(data, key);
        }
        DataOutputStream dataOut = new DataOutputStream(out);
        synchronized (out) {
            dataOut.writeByte(keyed ? 1 : 0);
            dataOut.writeInt(data.length);
            dataOut.write(data);
            dataOut.flush();
        }
    }

    /**
     * Reads one frame; null at the end of the stream. Its text is decoded with Frame.text.
     */
    public static Frame readFrame(InputStream in) throws IOException {
        DataInputStream dataIn = new DataInputStream(in);
        int flag = dataIn.read();
        if (flag < 0) {
            return null;
        }
        int length = dataIn.readInt();
        if (length < 0 || length > MAX_FRAME) {
            throw new IOException("bad frame length " + length);
        }
        byte[] data = new byte[length];
        dataIn.readFully(data);
        return new Frame(data, flag == 1);
    }

    private static byte[] xor(byte[] data, String key) {
        byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            out[i] = keyBytes.length == 0 ? data[i] : (byte) (data[i] ^ keyBytes[i % keyBytes.length]);
        }
        return out;
    }

    /**
     * Text form of a value XORed with a key (the key may be empty): Base64 of the XORed bytes.
     */
    public static String encode(String value, String key) {
        return Base64.getEncoder().encodeToString(xor(value.getBytes(StandardCharsets.UTF_8), key == null ? "" : key));
    }

    /**
     * Reverses encode; null when the text is not Base64.
     */
    public static String decode(String text, String key) {
        try {
            return new String(xor(Base64.getDecoder().decode(text), key == null ? "" : key), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static final class Frame {
        public final boolean keyed;
        private final byte[] data;

        Frame(byte[] data, boolean keyed) {
            this.data = data;
            this.keyed = keyed;
        }

        /**
         * The JSON text; a keyed frame is decoded with key.
         */
        public String text(String key) {
            return new String(keyed ? xor(data, key == null ? "" : key) : data, StandardCharsets.UTF_8);
        }
    }
}
