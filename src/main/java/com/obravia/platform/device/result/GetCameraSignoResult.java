package com.obravia.platform.device.result;

/**
 * Result of reading the signal strength of a camera attached to a gateway.
 */
public class GetCameraSignoResult extends DevResult {
    public GetCameraSignoResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.getCameraSigno, errorCode, responseCode, content);
    }
}
