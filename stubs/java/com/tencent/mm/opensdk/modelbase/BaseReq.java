// Stand-in for com.tencent.mm.opensdk.modelbase.BaseReq (WeChat Open SDK, not served by Maven Central):
// a request sent to (or received from) WeChat.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {

    /** Whether the request carries everything it needs. */
    public abstract boolean checkArgs();
}
