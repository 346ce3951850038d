/*
 * Talk stream that writes AAC audio into a per-device cache file instead of sending it live, then
 * hands the file to the connection after stopping. start opens the file, replacing any old one,
 * before starting the base task, and writeAudio appends to it while it is open. If the task is not
 * running, stop finishes at once. Otherwise stop defers 500 ms to StopTalkTask, which stops the
 * base task, closes the file and calls startTalk with its path.
 */
package com.zaldefen.media.player.talk;

import android.os.Handler;
import android.util.Log;

import app.device.task.DeviceConnection;
import com.zaldefen.ulifeplus.util.FileUtils;
import debug.log.core.impl.AppLogger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public abstract class AacTalkStream extends StreamTask {
    private FileOutputStream outputStream;
    String tempAacPath;

    public AacTalkStream(DeviceConnection task, int streamType, int audioCodec) {
        super(task, streamType, 11, audioCodec);
    }

    /**
     * close runs even if flush throws. outputStream is cleared only after close succeeds; a failed
     * flush or close is printed and leaves the field set.
     */
    final void closeOutput() {
        if (this.outputStream != null) {
            try {
                try {
                    this.outputStream.flush();
                } finally {
                    this.outputStream.close();
                }
                this.outputStream = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The path combines the cache directory with the device id, so each device reuses one file,
     * and any existing file is deleted first. If opening fails, the exception is printed and
     * writeAudio skips writing while outputStream is null.
     */
    private void openOutput() {
        this.tempAacPath = FileUtils.getCacheDir() + File.separator + this.connection.getDeviceId() + "_talk.aac";
        Log.e("pat test", "tempAACPath=" + this.tempAacPath);
        try {
            File tmpFile = new File(this.tempAacPath);
            if (tmpFile.exists() && tmpFile.isFile()) {
                tmpFile.delete();
            }
            this.outputStream = new FileOutputStream(this.tempAacPath);
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Lets StopTalkTask reach StreamTask.stop directly, bypassing this class's override.
     */
    final void stopBase() {
      super.stop();
    }

    @Override
    public void writeAudio(byte[] data, int length, int seq) {
        AppLogger.log("TalkPlay", "aacData:" + this.outputStream + "::" + "dataLen=" + data.length + "::" + length);
        if (this.outputStream != null) {
            try {
                this.outputStream.write(data, 0, length);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean start() {
        openOutput();
        return super.start();
    }

    @Override
    public synchronized boolean stop() {
        if (!this.running) {
            stopBase();
            closeOutput();
            return false;
        }
        // The no-argument Handler binds to the calling thread's Looper, so stop must run on a
        // thread that has one. It returns true before the file is closed.
        new Handler().postDelayed(new StopTalkTask(this), 500);
        return true;
    }
}
