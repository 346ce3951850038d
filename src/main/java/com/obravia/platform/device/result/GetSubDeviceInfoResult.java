package com.obravia.platform.device.result;

/**
 * Result of reading the information of a sub device of a gateway.
 */
public class GetSubDeviceInfoResult extends DevResult {
    public GetSubDeviceInfoResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.getSubDeviceInfo, errorCode, responseCode, content);
    }
}
