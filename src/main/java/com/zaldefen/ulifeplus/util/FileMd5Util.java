/*
 * Computes a file's MD5 digest as an uppercase hex string. The file is streamed through
 * MessageDigest in 10 KB reads, and bytesToHex turns the 16-byte result into 32 characters.
 */
package com.zaldefen.ulifeplus.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileMd5Util {

    /**
     * @param filePath 文件完整路径
     */
    public static String computeFileMd5(String filePath) {
        File file = new File(filePath);
        // A missing or zero-length file returns null without being opened. Any exception during
        // reading also ends in null.
        if (file.exists() && file.length() > 0) {
            FileInputStream in = null;
            try {
                in = new FileInputStream(file);
                byte buffer[] = new byte[1024 * 10];
                MessageDigest digester = MessageDigest.getInstance("MD5");
                int len;
                // Only the len bytes actually read are hashed, so a short final read does not add
                // stale buffer contents.
                while ((len = in.read(buffer)) != -1) {
                    digester.update(buffer, 0, len);
                }
                String key = bytesToHex(digester.digest());
                return key;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (in != null) {
                    try {
                        // The finally block closes the stream on both the success and the failure
                        // paths.
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return null;
    }

    static String bytesToHex(byte[] bytes) {
        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8',
                '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] resultCharArray = new char[bytes.length * 2];
        int index = 0;
        for (byte b : bytes) {
            // The mask keeps each nibble in 0..15 even for negative bytes. For byte -1 (0xFF),
            // sign extension makes b >>> 4 large, but & 0xf gives 15, so the pair is "FF". 0x0A
            // becomes "0A".
            resultCharArray[index++] = hexDigits[b >>> 4 & 0xf];
            resultCharArray[index++] = hexDigits[b & 0xf];
        }
        return new String(resultCharArray).toUpperCase().trim();
    }


}
