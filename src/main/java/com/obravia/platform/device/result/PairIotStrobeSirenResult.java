package com.obravia.platform.device.result;

/**
 * Result of pairing a strobe siren.
 */
public class PairIotStrobeSirenResult extends DevResult {
    public PairIotStrobeSirenResult(int errorCode, int responseCode, String content) {
        super(0, DevCmd.pairIotStrobeSiren, errorCode, responseCode, content);
    }
}
