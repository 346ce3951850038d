// Stand-in for com.tencent.mm.opensdk.openapi.WXAPIFactory (WeChat Open SDK, not served by Maven
// Central). The stand-in link cannot talk to WeChat: it sees whether the WeChat app is installed, sends
// nothing (so no payment is ever made) and reads back only results delivered to the app in an intent
// (extras "wxapi_command_type", "wxapi_errcode", "wxapi_transaction"; without an errcode the answer is
// a failure), which only a test's own intent can supply.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

public final class WXAPIFactory {

    /** Package name of the WeChat app. */
    static final String WECHAT_PACKAGE = "com.tencent.mm";

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new Api(context.getApplicationContext() != null ? context.getApplicationContext() : context, appId);
    }

    private static final class Api implements IWXAPI {
        private final Context context;
        private String appId;

        Api(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            if (appId != null) this.appId = appId;
            return this.appId != null && isWXAppInstalled();
        }

        @Override
        public boolean isWXAppInstalled() {
            try {
                context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        /** Nothing can be handed to WeChat from the stand-in, so every request is refused. */
        @Override
        public boolean sendReq(BaseReq req) {
            return false;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || handler == null || !intent.hasExtra("wxapi_command_type")) return false;
            int type = intent.getIntExtra("wxapi_command_type", 0);
            if (type != ConstantsAPI.COMMAND_PAY_BY_WX) return false;
            PayResp resp = new PayResp();
            resp.errCode = intent.getIntExtra("wxapi_errcode", PayResp.ErrCode.ERR_COMM);
            resp.transaction = intent.getStringExtra("wxapi_transaction");
            handler.onResp(resp);
            return true;
        }
    }
}
