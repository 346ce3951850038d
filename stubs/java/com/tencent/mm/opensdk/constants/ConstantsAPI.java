// Stand-in for com.tencent.mm.opensdk.constants.ConstantsAPI (WeChat Open SDK, not served by Maven
// Central): the command types of requests and responses.
package com.tencent.mm.opensdk.constants;

public final class ConstantsAPI {

    /** Type of a WeChat Pay request / response. */
    public static final int COMMAND_PAY_BY_WX = 5;

    private ConstantsAPI() {
    }
}
