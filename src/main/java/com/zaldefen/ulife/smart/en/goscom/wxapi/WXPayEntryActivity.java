/*
 * Receives payment callbacks from the WeChat SDK. It builds the API with the app id from
 * PayActivity and passes the launching intent, and any later intent, to handleIntent. Pay
 * responses are rebroadcast as a PAY_RESULT broadcast carrying errCode and transaction, after
 * which the activity closes.
 */
package com.zaldefen.ulife.smart.en.goscom.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zaldefen.ulifeplus.ui.cloud.pay.PayActivity;
import com.projectnursery.smartcameraplus.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * @description 微信支付界面
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.pay_result);

        api = WXAPIFactory.createWXAPI(this, PayActivity.wxAppId);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current for a reused instance; api is already set because
        // onCreate ran first.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        req.checkArgs();
    }

    @Override
    public void onResp(BaseResp resp) {
        switch (resp.getType()) {
            // Only pay responses are forwarded; any other response type leaves the activity open.
            case ConstantsAPI.COMMAND_PAY_BY_WX:
                int errCode = resp.errCode;
                String transaction = resp.transaction;

                Intent intent = new Intent();
                intent.putExtra("errCode", errCode);
                intent.putExtra("transaction", transaction);
                intent.setAction("PAY_RESULT");
                sendBroadcast(intent);

                // Closes after the broadcast whatever errCode was.
                finish();
                break;
            default:
                break;
        }
    }
}
