package com.obravia.platform.device.result;

/**
 * Result of reading the state of the paired strobe siren.
 */
public class GetIotStrobeSirenStateResult extends DevResult {
    public GetIotStrobeSirenStateResult(int errorCode, int responseCode, String content) {
        super(0, DevCmd.getIotStrobeSirenState, errorCode, responseCode, content);
    }
}
