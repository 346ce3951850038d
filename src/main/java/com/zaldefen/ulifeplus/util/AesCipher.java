package com.zaldefen.ulifeplus.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import debug.log.core.impl.AppLogger;

/**
 * AES-128 (CBC, PKCS5 padding) for the stored credentials. The key is the 16-character string
 * formatId makes from a number; the cipher text is Base64 of a random IV followed by the
 * encrypted bytes.
 */
public class AesCipher {

    private static final String TAG = "AesCipher";
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final int KEY_LENGTH = 16;

    /**
     * Formats an id as a 16-character key: zero-padded on the left, e.g. 1500000000000 gives
     * "0001500000000000"; longer values keep their last 16 characters.
     */
    public static String formatId(long id) {
        String text = String.format(java.util.Locale.US, "%0" + KEY_LENGTH + "d", id);
        return text.length() > KEY_LENGTH ? text.substring(text.length() - KEY_LENGTH) : text;
    }

    private static String encrypt(String plainText, String key) throws Exception {
        byte[] iv = new byte[KEY_LENGTH];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec(key), new IvParameterSpec(iv));
        byte[] encrypted = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[iv.length + encrypted.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    private static String decrypt(String cipherText, String key) throws Exception {
        byte[] data = Base64.decode(cipherText, Base64.NO_WRAP);
        if (data.length <= KEY_LENGTH) {
            throw new IllegalArgumentException("cipher text too short");
        }
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, keySpec(key), new IvParameterSpec(data, 0, KEY_LENGTH));
        byte[] plain = cipher.doFinal(data, KEY_LENGTH, data.length - KEY_LENGTH);
        return new String(plain, StandardCharsets.UTF_8);
    }

    /**
     * Like encrypt, but returns "" instead of throwing.
     */
    public static String safeEncrypt(String plainText, String key) {
        try {
            return encrypt(plainText, key);
        } catch (Exception e) {
            AppLogger.log(TAG, "encrypt failed: " + e);
            return "";
        }
    }

    /**
     * Like decrypt, but returns "" instead of throwing (wrong key, damaged text ...).
     */
    public static String safeDecrypt(String cipherText, String key) {
        try {
            return decrypt(cipherText, key);
        } catch (Exception e) {
            AppLogger.log(TAG, "decrypt failed: " + e);
            return "";
        }
    }

    private static SecretKeySpec keySpec(String key) {
        byte[] keyBytes = new byte[KEY_LENGTH];
        byte[] raw = key.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(raw, 0, keyBytes, 0, Math.min(raw.length, KEY_LENGTH));
        return new SecretKeySpec(keyBytes, "AES");
    }
}
