// Stand-in for com.lzy.okgo.callback.FileCallback (OkGo, not served by Maven Central): saves the body
// to destFileDir/destFileName, reporting progress on the main thread as it goes.
package com.lzy.okgo.callback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public abstract class FileCallback extends AbsCallback<File> {

    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(HttpURLConnection connection) throws Throwable {
        String name = destFileName;
        File folder = new File(destFileDir);
        if (!folder.exists() && !folder.mkdirs()) throw new IOException("cannot create " + folder);
        File file = new File(folder, name);

        final Progress progress = new Progress();
        progress.url = connection.getURL().toString();
        progress.folder = folder.getAbsolutePath();
        progress.fileName = name;
        progress.filePath = file.getAbsolutePath();
        progress.totalSize = connection.getContentLengthLong();
        progress.status = Progress.LOADING;

        InputStream in = connection.getInputStream();
        FileOutputStream out = new FileOutputStream(file);
        long lastReport = 0;
        try {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                progress.currentSize += n;
                long now = System.currentTimeMillis();
                if (now - lastReport >= 300) {
                    lastReport = now;
                    report(progress);
                }
            }
            out.flush();
        } finally {
            out.close();
            in.close();
        }
        progress.status = Progress.FINISH;
        report(progress);
        return file;
    }

    private void report(Progress progress) {
        progress.fraction = progress.totalSize > 0 ? (float) progress.currentSize / progress.totalSize : 0f;
        final Progress copy = progress.copy();
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                downloadProgress(copy);
            }
        });
    }
}
