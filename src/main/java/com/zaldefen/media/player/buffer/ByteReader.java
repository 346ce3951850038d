/*
 * Reads four bytes from startPos as a little-endian int, so bytes 01 00 00 00 give 1.
 */
package com.zaldefen.media.player.buffer;

public class ByteReader {
    public static final int readIntLE(byte[] src, int startPos) {
        return (((((0 | (src[startPos] & 255)) | ((src[startPos + 1] & 255) << 8)) | ((src[startPos + 2] & 255) << 16)) | ((src[startPos + 3] & 255) << 24)));
    }
}
