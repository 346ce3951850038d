/*
 * Downloads a list of cloud play files one after another on its own thread, through the OSS client
 * when one was given and over HTTP GET otherwise. Each file is read fully into memory and written
 * only if the task was not cancelled and the file is still absent. After each file the thread may
 * block while paused, then reports the result to the listener. cancel and setPaused can be called
 * from other threads and share the volatile flags and this object's monitor with the loop.
 */
package com.zaldefen.ulifeplus.util;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.zaldefen.ulifeplus.data.cloud.entity.CloudPlayInfo;
import debug.log.core.impl.AppLogger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.List;

public class CloudFileDownloadTask extends Thread {

    private final String tag = "CloudFileDownloadTask";

    private DownloadListener listener;

    private OSS ossClient;
    private HttpURLConnection connection = null;
    private OutputStream output = null;
    private ByteArrayOutputStream buffer = null;
    private InputStream input = null;
    private List<CloudPlayInfo> playInfoList;
    /**
     * Once the listener returns false this stays false: the remaining files are still downloaded
     * but no longer reported.
     */
    private boolean keepDownloading = true;

    private volatile boolean stopped = false;
    private volatile boolean paused = false;

    public CloudFileDownloadTask(OSS ossClient, List<CloudPlayInfo> playInfoList, DownloadListener listener) {
        this.ossClient = ossClient;
        this.playInfoList = playInfoList;
        this.listener = listener;
    }

    private void downloadFile(CloudPlayInfo cloudPlayInfo, File file) {
        try {
            if (ossClient != null) {
                // With an OSS client the object is addressed by bucket and key, and the URL is not
                // used.
                input = ossClient.getObject(new GetObjectRequest(cloudPlayInfo.getBucket(), cloudPlayInfo.getKey())).getObjectContent();
            } else {
                AppLogger.log(tag, "downloadFile >>> cloudPlayInfo.getUrl()=" + cloudPlayInfo.getUrl());
                connection = (HttpURLConnection) new URL(cloudPlayInfo.getUrl()).openConnection();
                connection.setRequestMethod("GET");
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                connection.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 6.1; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/61.0.3163.79 Safari/537.36");
                connection.connect();
                input = connection.getInputStream();
            }

            AppLogger.log(tag, "downloadFileFromNet >>> CloudPlayInfoList.size()="+playInfoList.size()+" >>> mSavePath="+file.getAbsolutePath());
            byte[] data = new byte[10240];
            int count;
            buffer = new ByteArrayOutputStream();
            // Reads in 10240-byte chunks, so a 25000-byte file takes three reads (10240, 10240,
            // 4520) before read returns -1. stopped is checked before each read, so cancel ends
            // the loop at the next chunk.
            while (!stopped && (count = input.read(data)) != -1) {
                buffer.write(data, 0, count);
            }
            // 只写入完整文件，半截文件不写入
            // 非手动停止、文件不存在时示需要写入
            if (!stopped) {
                if (!FileUtils.isFileExists(file)) {
                    output = new FileOutputStream(file);
                    output.write(buffer.toByteArray());
                    output.flush();
                }
            }
        } catch (ClientException ce) {
            ce.printStackTrace();
        } catch (ServiceException e) {
            e.printStackTrace();
        } catch (ProtocolException e) {
            e.printStackTrace();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeStreams();
        }
    }

    private void closeStreams() {
        if (input != null) {
            try {
                input.close();
            } catch (IOException e) {
            }
        }
        if (connection != null) {
            connection.disconnect();
        }
        if (buffer != null) {
            try {
                buffer.close();
            } catch (IOException e) {
            }
        }
        if (output != null) {
            try {
                output.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Waits on this object's monitor while paused and not cancelled. The loop rechecks both flags
     * on each wake-up, and setPaused(false) and cancel change the flag before notifyAll, so the
     * wait ends either way. An interrupt also ends the wait.
     */
    private void doPause() {
        if (stopped) {
            return;
        }
        if (paused) {
            AppLogger.log(tag, "doPause !!!");
            synchronized (this) {
                try {
                    while (paused && !stopped) {
                        wait();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    private void doResume() {
        AppLogger.log(tag, "doResume !!!");
        synchronized (this) {
            notifyAll();
        }
    }

    private void downloadAll() {
        // Pause takes effect only between files: the current file's attempts finish first, and the
        // wait comes before its result is reported.
        for (int i = 0; !stopped && i<playInfoList.size(); i++) {

            CloudPlayInfo cloudPlayInfo = playInfoList.get(i);
            File file = new File(cloudPlayInfo.getFilePath());
            // At most three attempts, ending early once the file exists; a file already on disk
            // gets none and is still reported as a success.
            for (int j = 0; !stopped && !FileUtils.isFileExists(file) && j<3; j++){
                downloadFile(cloudPlayInfo, file);
            }

            // 单文件下载暂停等待
            doPause();
            AppLogger.log(tag, "downloadFile >>> file.length()="+file.length()+" >>> stopFlag="+ stopped);
            if (!stopped) {
                if (listener != null && keepDownloading) {
                    keepDownloading = listener.onFileDownload(FileUtils.isFileExists(file), cloudPlayInfo);
                }
            }
        }
        ossClient = null;

    }


    /**
     * The flag is set before waking a paused wait, so the woken loop sees it and downloadAll stops
     * at its next check.
     */
    public void cancel() {
        stopped = true;
        doResume();
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
        if (!this.paused) {
            doResume();
        }
    }

    @Override
    public void run() {
        super.run();
        downloadAll();
    }

    public interface DownloadListener {
        /**
         * Called on the download thread once per file while not cancelled; returning false turns
         * off further calls.
         */
        boolean onFileDownload(boolean success, CloudPlayInfo cloudPlayInfo);
    }
}
