package app.core.device.task.listener;

import app.core.device.task.frame.DataFrame;

/**
 * Receives the stream packets of the channels it is attached to. Called on the connection's
 * data thread, not the main thread.
 */
public interface FrameListener {

    void onFrame(String deviceId, DataFrame frame);
}
