/*
 * Asks the system media scanner to index one file. Creating the object connects at once. When the
 * connection is up, onMediaScannerConnected requests a scan of the file's absolute path, and
 * onScanCompleted then closes the connection, so each instance serves a single scan.
 */
package com.zaldefen.ulifeplus.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import java.io.File;

/**
 * 媒体扫描帮助类
*/
public class MediaScanHelper implements MediaScannerConnection.MediaScannerConnectionClient {
    private MediaScannerConnection connection;
    private File file;

    public MediaScanHelper(Context context, File file) {
        this.file = file;
        connection = new MediaScannerConnection(context, this);
        connection.connect();
    }

    @Override
    public void onMediaScannerConnected() {
        // A null MIME type lets the scanner infer the type from the file extension.
        connection.scanFile(file.getAbsolutePath(), null);
        Log.e("scan","scan>>>>"+"onMediaScannerConnected");
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        connection.disconnect();
        Log.e("scan","scan>>>>"+"onScanCompleted");
    }
}
