package com.obravia.platform.device.result;

import app.device.core.task.model.CapabilityA;
import app.device.core.task.model.CapabilityB;
import app.device.core.task.model.CapabilityC;

/**
 * Capability set of a device. capType tells the layout (101, 102 or 103) and so which of A, B or
 * C a subclass parser filled.
 */
public class GetDevCapabilityResult extends DevResult {
    protected int capType;
    protected CapabilityA A;
    protected CapabilityB B;
    protected CapabilityC C;

    /**
     * responseCode is the layout code of the reply (101, 102 or 103), which the subclass parser
     * reads as capType; errorCode is the command's outcome. Once parsed, the outcome becomes the
     * response code the listeners check (0 = success), so the two are kept apart.
     */
    public GetDevCapabilityResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.getDevCapability, errorCode, responseCode, content);
        this.responseCode = errorCode;
    }

    public int getCapabilityType() {
        return capType;
    }

    /**
     * The capability object of the layout capType names, or null for an unknown layout.
     */
    public Object getDevCapability() {
        if (capType == 101) {
            return A;
        } else if (capType == 102) {
            return B;
        } else if (capType == 103) {
            return C;
        }
        return null;
    }
}
