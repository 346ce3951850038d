package app.device.parser;

import com.obravia.platform.device.result.DevResult;

/**
 * Result of asking which network the device uses.
 */
public class NetworkResult extends DevResult {
    public NetworkResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.getNetwork, errorCode, responseCode, content);
    }
}
