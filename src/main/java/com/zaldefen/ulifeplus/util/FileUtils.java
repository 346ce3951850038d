package com.zaldefen.ulifeplus.util;

import android.content.Context;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.zaldefen.ulifeplus.UlifeplusApp;

/**
 * Where the app keeps its files, and file helpers.
 * <pre>
 * appDir/                       getAppDir (app files on external storage, else internal)
 *   download/                   getStorageDir
 *   user/                       getUserDir: device preview pictures "deviceId.jpg"
 *     cache/                    getUserCacheDir (cleared by the user), cloud/ for cloud play
 *     deviceId/picture/         snapshots "yyyyMMddHHmmssSSS.jpg"
 *     deviceId/video/           recordings "yyyyMMddHHmmssSSS.mp4"
 * </pre>
 * Directories are created when asked for.
 */
public class FileUtils {

    private static final String PICTURE = "picture";
    private static final String VIDEO = "video";

    private static Context context() {
        return ContextHelper.getInstance().getContext();
    }

    private static File root() {
        File dir = context().getExternalFilesDir(null);
        return dir != null ? dir : context().getFilesDir();
    }

    private static File dir(File parent, String... names) {
        File dir = parent;
        for (String name : names) {
            // a device not known yet (a presenter before its screen's intent) adds no folder
            if (name != null) {
                dir = new File(dir, name);
            }
        }
        dir.mkdirs();
        return dir;
    }

    private static String newFileName(String extension) {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date()) + extension;
    }

    /**
     * Root directory of the app's files, ending with a separator.
     */
    public static String getAppDir() {
        return dir(root()).getAbsolutePath() + File.separator;
    }

    /**
     * Directory for downloaded documents.
     */
    public static String getStorageDir() {
        return dir(root(), "download").getAbsolutePath();
    }

    /**
     * The system cache directory of the app, for temporary files.
     */
    public static String getCacheDir() {
        return context().getCacheDir().getAbsolutePath();
    }

    public static File getUserDir(String userName) {
        return dir(root(), userName);
    }

    public static File getUserCacheDir(String userName) {
        return dir(root(), userName, "cache");
    }

    /**
     * Cache of cloud recordings for one device (subPath may add a sub-device folder).
     */
    public static String getCloudCacheDir(String userName, String subPath) {
        return dir(getUserCacheDir(userName), "cloud", subPath).getAbsolutePath();
    }

    /**
     * Preview picture of a device (the last frame shown), e.g. appDir/user/deviceId.jpg.
     */
    public static String getFilePath(String userName, String deviceId) {
        return new File(getUserDir(userName), deviceId + ".jpg").getAbsolutePath();
    }

    public static String buildPath(String userName, String deviceId) {
        return getFilePath(userName, deviceId);
    }

    public static String getDevicePreviewPath(String userName, String deviceId) {
        return getFilePath(userName, deviceId);
    }

    public static String getDeviceFilePath(String userName, String deviceId) {
        return getFilePath(userName, deviceId);
    }

    public static File getCaptureDir(String userName, String deviceId) {
        return dir(getUserDir(userName), deviceId, PICTURE);
    }

    public static File getSaveDir(String userName, String deviceId) {
        return dir(getUserDir(userName), deviceId, VIDEO);
    }

    /**
     * A path inside the device's picture directory (the next snapshot's): the gallery lists its
     * parent.
     */
    public static String getPicturePath(String userName, String deviceId) {
        return getSnapshotPath(userName, deviceId);
    }

    /**
     * A path inside the device's video directory (the next recording's): the gallery lists its
     * parent.
     */
    public static String getVideoPath(String userName, String deviceId) {
        return getRecordPath(userName, deviceId);
    }

    public static String getVideoDir(String userName, String deviceId) {
        return getSaveDir(userName, deviceId).getAbsolutePath();
    }

    /**
     * Picture directory of the device for the logged-in user.
     */
    public static String getPicturePath(String deviceId) {
        return getCaptureDir(currentUserName(), deviceId).getAbsolutePath();
    }

    /**
     * Video directory of the device for the logged-in user.
     */
    public static String getVideoPath(String deviceId) {
        return getSaveDir(currentUserName(), deviceId).getAbsolutePath();
    }

    private static String currentUserName() {
        UlifeplusApp app = UlifeplusApp.instance;
        return app == null || app.userInfo == null ? "guest" : app.userInfo.userName;
    }

    /**
     * New snapshot file in the device's picture directory.
     */
    public static String getSnapshotPath(String userName, String deviceId) {
        return new File(getCaptureDir(userName, deviceId), newFileName(".jpg")).getAbsolutePath();
    }

    public static String buildMediaPath(String userName, String deviceId) {
        return getSnapshotPath(userName, deviceId);
    }

    public static String buildPhotoPath(String userName, String deviceId) {
        return getSnapshotPath(userName, deviceId);
    }

    /**
     * New recording file in the device's video directory.
     */
    public static String getRecordPath(String userName, String deviceId) {
        return new File(getSaveDir(userName, deviceId), newFileName(".mp4")).getAbsolutePath();
    }

    public static String buildCapturePath(String userName, String deviceId) {
        return getRecordPath(userName, deviceId);
    }

    public static String getVideoSavePath(String userName, String deviceId) {
        return getRecordPath(userName, deviceId);
    }

    public static boolean exists(File file) {
        return file != null && file.exists();
    }

    /**
     * True for an existing, non-empty file (a finished download).
     */
    public static boolean isFileExists(File file) {
        return file != null && file.isFile() && file.length() > 0;
    }

    public static boolean deleteFile(File file) {
        return file != null && file.exists() && file.delete();
    }

    /**
     * Deletes everything inside the directory, keeping the directory. True when all went.
     */
    public static boolean clearDirectory(String path) {
        File dir = new File(path);
        File[] children = dir.listFiles();
        if (children == null) {
            return dir.isDirectory();
        }
        boolean cleared = true;
        for (File child : children) {
            if (child.isDirectory()) {
                cleared &= clearDirectory(child.getAbsolutePath());
            }
            cleared &= child.delete();
        }
        return cleared;
    }

    /**
     * Byte count as text, e.g. 1536 gives "1.50 KB".
     */
    public static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + " B";
        } else if (size < 1024L * 1024) {
            return df.format(size / 1024.0) + " KB";
        } else if (size < 1024L * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + " MB";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + " GB";
    }

    public static String formatSize(long size) {
        return formatFileSize(size);
    }

    /**
     * Tells the media store about a new or changed file, so it shows in the gallery.
     */
    public static void scanFile(Context context, String path) {
        new MediaScanHelper(context, new File(path));
    }

    public static void notifyGallery(Context context, String path) {
        scanFile(context, path);
    }

    public static void addToGallery(Context context, String path) {
        scanFile(context, path);
    }

    /**
     * Scanning a deleted path removes it from the media store.
     */
    public static void notifyFileDeleted(Context context, String path) {
        scanFile(context, path);
    }
}
