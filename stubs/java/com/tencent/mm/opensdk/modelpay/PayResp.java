// Stand-in for com.tencent.mm.opensdk.modelpay.PayResp (WeChat Open SDK, not served by Maven Central):
// the outcome of a WeChat Pay request.
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class PayResp extends BaseResp {

    @Override
    public int getType() {
        return ConstantsAPI.COMMAND_PAY_BY_WX;
    }
}
