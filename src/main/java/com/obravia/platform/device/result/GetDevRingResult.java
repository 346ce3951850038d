package com.obravia.platform.device.result;

/**
 * Ring (soothing music) setting: the number of the selected ring and whether it is playing.
 */
public class GetDevRingResult extends DevResult {
    protected int ringSrcNo;
    protected boolean playing;

    public GetDevRingResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.getDevRing, errorCode, responseCode, content);
    }

    public int getRingSrcNo() {
        return ringSrcNo;
    }

    public boolean isPlaying() {
        return playing;
    }
}
