/*
 * Records whether the server accepted an Alipay payment: code "0" sets success to true and
 * responseCode to 0.
 */
package com.zaldefen.ulifeplus.cloud.model;

import app.net.request.PlatResult;
import app.net.request.PlatResult.PlatCmd;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description 向服务器验证支付宝支付订单
 */

public class VerifyAliOrderRequest extends PlatResult {


    /**
     * False by default, and it stays false when responseCode is not 200 or the reply is malformed,
     * because those paths never reach the assignments.
     */
    public boolean success = false;

    public VerifyAliOrderRequest(int userID, String json) {
        super(PlatCmd.verifyAliOrder, 0, userID, json);
    }

    @Override
    protected void parseJson(String json) {
        if (responseCode == 200) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                String result = jsonObject.optString("code");
                if ("0".equals(result)) {
                    responseCode = 0;
                    success=true;
                }else {
                    // Any code other than "0", including a missing one, sets false and leaves
                    // responseCode at 200.
                    success=false;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
