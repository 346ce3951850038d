// Stand-in for android.goscam.utils.FileUtil (file helper of the goscam SDK, not served by Maven Central).
package android.goscam.utils;

import java.io.File;

public final class FileUtil {

    private FileUtil() {
    }

    /** Total size in bytes of the files under dir (a plain file counts as itself; missing = 0). */
    public static long getFolderSize(File dir) {
        if (dir == null || !dir.exists()) return 0;
        if (dir.isFile()) return dir.length();
        long size = 0;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) size += getFolderSize(child);
        }
        return size;
    }
}
