// Stand-in for com.tencent.mm.opensdk.modelbase.BaseResp (WeChat Open SDK, not served by Maven
// Central): WeChat's answer to a request; errCode 0 is success.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {

    /** Codes of errCode. */
    public interface ErrCode {
        /** A failure with no more detail. */
        int ERR_COMM = -1;
    }

    public int errCode;
    public String transaction;

    /** One of the ConstantsAPI command types. */
    public abstract int getType();
}
