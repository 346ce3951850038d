// Stand-in for the phone's download service behind android.app.DownloadManager (a system service;
// Robolectric's own shadow records the requests but never downloads): a Robolectric shadow, registered
// in src/test/resources/robolectric.properties, that fetches each enqueued request's URL over HTTP into
// its destination file, counting the bytes as they arrive (the progress the query reports), marks the
// download successful or failed, and then broadcasts ACTION_DOWNLOAD_COMPLETE with its id, as the
// system does.
package com.zaldefen.ulifeplus.receiver;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

@Implements(DownloadManager.class)
public class ShadowDownloadService extends ShadowDownloadManager {

    @Implementation
    @Override
    protected long enqueue(DownloadManager.Request request) {
        long first = super.enqueue(request);
        // the system numbers downloads from 1 (Robolectric's record from 0)
        final long id = first > 0 ? first : super.enqueue(request);
        final ShadowRequest download = Shadow.extract(request);
        download.setStatus(DownloadManager.STATUS_PENDING);
        final Context app = RuntimeEnvironment.getApplication();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                download.setStatus(fetch(download) ? DownloadManager.STATUS_SUCCESSFUL : DownloadManager.STATUS_FAILED);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
                    }
                });
            }
        }, "download-" + id).start();
        return id;
    }

    private static boolean fetch(ShadowRequest download) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(download.getUri().toString()).openConnection();
            if (connection.getResponseCode() != 200) {
                return false;
            }
            download.setStatus(DownloadManager.STATUS_RUNNING);
            download.setTotalSize(connection.getContentLengthLong());
            File file = new File(download.getDestination().getPath());
            file.getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long got = 0;
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    got += n;
                    download.setBytesSoFar(got);
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
