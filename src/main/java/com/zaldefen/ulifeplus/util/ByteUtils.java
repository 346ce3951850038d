/*
 * Reads four bytes at index as a little-endian signed int; bytes 01 00 00 80 give -2147483647.
 */
package com.zaldefen.ulifeplus.util;

public class ByteUtils {

    public static int readLeInt(byte[] b, int index) {
        return b[index++] & 0xFF |
                (b[index++] & 0xFF) << 8 |
                (b[index++] & 0xFF) << 16 |
                (b[index] & 0xFF) << 24;
    }
}
