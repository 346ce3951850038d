package com.obravia.platform.device.result;

/**
 * Network link signal level; a subclass parser fills level.
 */
public class GetNetlinkSignalResult extends DevResult {
    protected int level;

    public GetNetlinkSignalResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.getNetlinkSignal, errorCode, responseCode, content);
    }

    public int getLevel() {
        return level;
    }
}
