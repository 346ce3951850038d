/*
 * Talk stream that sends raw audio chunks straight to the connection's sendAudio, with 0 as the
 * first argument, as they arrive. Stopping runs the base stop, marks the task not running and sets
 * the connection's talk state to 0, and always returns true.
 */
package com.zaldefen.media.player.talk;

import app.device.task.DeviceConnection;

public abstract class PcmTalkStream extends StreamTask {
    public PcmTalkStream(DeviceConnection connection, int streamType) {
        super(connection, streamType, 10, 20);
    }

    @Override
    public void writeAudio(byte[] data, int length, int seq) {
        this.connection.sendAudio(0, data, length);
    }

    @Override
    public boolean start() {
        return super.start();
    }

    @Override
    public synchronized boolean stop() {
        super.stop();
        this.running = false;
        this.connection.setTalkState(0);
        return true;
    }
}
