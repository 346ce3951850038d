package com.zaldefen.ulifeplus.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide key/value settings, kept in one SharedPreferences file. Needs ContextHelper to be
 * initialised.
 */
public class Preferences {

    private static final String FILE_NAME = "ulifeplus_prefs";

    /**
     * Keys of the stored settings. Several names are used for the same stored value in different
     * screens; those share one key string.
     */
    public static class PrefKey {
        /** User name, AES-encrypted with the key formatted from LOGIN_TIME. */
        public static final String USER_NAME = "user_name";
        public static final String ACCOUNT = USER_NAME;
        /** Password, encrypted like USER_NAME; empty when it is not remembered. */
        public static final String PASSWORD = "password";
        public static final String USER_PWD = PASSWORD;
        /** Time of the last saved login (ms); formatted by AesCipher.formatId into the key. */
        public static final String LOGIN_TIME = "login_time";
        public static final String TIMESTAMP = LOGIN_TIME;
        public static final String PAAS_ID = LOGIN_TIME;
        /** Set once a login has succeeded; allows auto-login from splash. */
        public static final String LOGIN_SUCCESS = "login_success";
        public static final String REMEMBER_USER = LOGIN_SUCCESS;
        /** Platform id of the logged-in user. */
        public static final String USER_ID = "user_id";
        /** True while no user is logged in. */
        public static final String LOGGED_OUT = "logged_out";
        public static final String IS_LOGOUT = LOGGED_OUT;
        /** Set when the server forced the user offline; saved credentials are not filled in. */
        public static final String FORCE_LOGOUT = "force_logout";
        /** Push server type of the account, e.g. "EN_URL". */
        public static final String SERVER_TYPE = "server_type";
        public static final String DEVICE_ID = "device_id";
        /** Version code for which the user guide was last shown. */
        public static final String VERSION_CODE = "version_code";
        /** "versionName_" + DownloadManager id of the update apk download. */
        public static final String UPDATE_DOWNLOAD_ID = "update_download_id";
        /** MD5 of the update apk, checked before installing it. */
        public static final String UPDATE_APK_MD5 = "update_apk_md5";
        public static final String APK_INFO = UPDATE_APK_MD5;
        /** Prefix; the user name is appended. */
        public static final String qrTipShown = "qr_tip_shown_";
    }

    private static SharedPreferences prefs() {
        return ContextHelper.getInstance().getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
