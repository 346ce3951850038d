package com.obravia.platform.device.result;

/**
 * Result of reading the speaker volume of a gateway.
 */
public class GetGatewayVolumeResult extends DevResult {
    public GetGatewayVolumeResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.getGatewayVolume, errorCode, responseCode, content);
    }
}
