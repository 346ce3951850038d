/*
 * Reads the server's verdict on a PayPal payment: responseCode becomes 0 only when the reply's
 * code is "0".
 */
package com.zaldefen.ulifeplus.cloud.model;

import app.net.request.PlatResult;
import app.net.request.PlatResult.PlatCmd;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description 服务器验证 PayPal支付
 */

public class PaypalServerPayRequest extends PlatResult {

    public PaypalServerPayRequest(int userID, String json) {
        super(PlatCmd.paypalServerPay, 0, userID, json);
    }

    @Override
    protected void parseJson(String json) {
        if (responseCode == 200) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                String result = jsonObject.optString("code");
                // A missing or different code keeps responseCode at 200; malformed JSON is logged
                // and also keeps it at 200.
                if ("0".equals(result)) {
                    responseCode = 0;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
