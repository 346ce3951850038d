package com.zaldefen.media.player.talk;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.obravia.platform.device.result.DevResult;

import app.device.task.DeviceConnection;
import debug.log.core.impl.AppLogger;

/**
 * One talk session to the device: the microphone is read as 16-bit mono PCM at 8000 Hz and every
 * block is handed to writeAudio. Talk mode 10 sends the blocks live and opens the device's talk
 * channel on start; mode 11 lets the subclass collect them and send them when stopped.
 */
public abstract class StreamTask implements Runnable {
    private static final int SAMPLE_RATE = 8000;
    /** 40 ms of audio per block. */
    private static final int BLOCK_SIZE = 640;

    final DeviceConnection connection;
    final int talkMode;
    AudioRecord talkStream;
    volatile boolean running;
    private Thread captureThread;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public StreamTask(DeviceConnection connection, int channel, int talkMode, int audioCodec) {
        this.connection = connection;
        this.talkMode = talkMode;
    }

    /**
     * Takes one block of microphone audio: data holds length bytes, seq counts the blocks.
     */
    public abstract void writeAudio(byte[] data, int length, int seq);

    /**
     * Reports a result of this talk session that does not come from the device.
     */
    public abstract void onResult(DevResult devResult);

    public boolean startTalk() {
        return start();
    }

    public void stopTalk() {
        stop();
    }

    /**
     * Opens the microphone and starts reading it. When the microphone cannot be opened, a failed
     * startTalk result is reported and false returned.
     */
    public boolean start() {
        synchronized (this) {
            if (running) {
                return false;
            }
            // A stop still pending from the last session must not reach the new recorder.
            handler.removeCallbacksAndMessages(null);
            awaitCaptureThread();
            closeRecorder();
            int minSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            try {
                talkStream = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.ENCODING_PCM_16BIT, Math.max(minSize, BLOCK_SIZE * 4));
                if (talkStream.getState() == AudioRecord.STATE_INITIALIZED) {
                    talkStream.startRecording();
                    running = true;
                }
            } catch (RuntimeException e) {
                AppLogger.log("TalkPlay", "microphone: " + e);
            }
            if (!running) {
                closeRecorder();
            } else {
                captureThread = new Thread(this, "talk");
                captureThread.start();
            }
        }
        if (!running) {
            onResult(new DevResult(0, DevResult.DevCmd.startTalk, 0, -1, null));
            return false;
        }
        if (talkMode == 10) {
            connection.setTalkState(1);
        }
        return true;
    }

    /**
     * Ends reading; the recorder itself is stopped a little later by DelayedStopTask, after the
     * read in progress has returned.
     */
    public synchronized boolean stop() {
        boolean wasRunning = running;
        running = false;
        if (talkStream != null) {
            handler.postDelayed(new DelayedStopTask(this), 100);
        }
        return wasRunning;
    }

    /**
     * Drops the session without handing anything more to the device; a live talk channel is
     * closed.
     */
    public void cancel() {
        boolean wasRunning;
        synchronized (this) {
            wasRunning = running;
            running = false;
            handler.removeCallbacksAndMessages(null);
            awaitCaptureThread();
            closeRecorder();
        }
        if (wasRunning && talkMode == 10) {
            connection.setTalkState(0);
        }
    }

    public void release() {
        cancel();
    }

    private void closeRecorder() {
        if (talkStream != null) {
            if (talkStream.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                talkStream.stop();
            }
            talkStream.release();
            talkStream = null;
        }
    }

    private void awaitCaptureThread() {
        Thread thread = captureThread;
        if (thread != null && thread != Thread.currentThread()) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public void run() {
        AudioRecord record = talkStream;
        byte[] block = new byte[BLOCK_SIZE];
        int seq = 0;
        while (running && record != null) {
            int read = record.read(block, 0, block.length);
            if (read < 0) {
                break;
            }
            if (read == 0) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    break;
                }
                continue;
            }
            byte[] data = new byte[read];
            System.arraycopy(block, 0, data, 0, read);
            writeAudio(data, read, seq++);
        }
    }
}
