package app.device.task.listener;

import com.obravia.platform.device.result.DevResult;

/**
 * Receives every result a device connection posts: connect status, stream events and command
 * replies. Results arrive on the main thread.
 */
public interface DevEventListener {

    void onDevResult(String deviceId, DevResult result);
}
