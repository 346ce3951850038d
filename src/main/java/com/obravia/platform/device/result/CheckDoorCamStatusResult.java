package com.obravia.platform.device.result;

/**
 * Status of the doorbell camera; a subclass parser fills camStatus.
 */
public class CheckDoorCamStatusResult extends DevResult {
    protected int camStatus;

    public CheckDoorCamStatusResult(int errorCode, int responseCode, String content) {
        super(0, DevCmd.checkDoorCamStatus, errorCode, responseCode, content);
    }
}
