package app.device.parser;

import com.obravia.platform.device.result.DevResult;

/**
 * Result of asking how far deleting files from the SD card has got.
 */
public class FileDeleteResult extends DevResult {
    public FileDeleteResult(int errorCode, int responseCode, String content) {
        super(0, DevCmd.getFileDeleteState, errorCode, responseCode, content);
    }
}
