/*
 * Reads the PayPal order token, which is sent as the plain "data" value, into the public
 * paypalToken field.
 */
package com.zaldefen.ulifeplus.cloud.model;

import app.net.request.PlatResult;
import app.net.request.PlatResult.PlatCmd;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description 获取paypal订单参数
 */

public class PaypalTokenRequest extends PlatResult {

    public String paypalToken;

    public PaypalTokenRequest(int userID, String json) {
        super(PlatCmd.getPaypalToken, 0, userID, json);
    }

    @Override
    protected void parseJson(String json) {
        if (responseCode == 200) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                String result = jsonObject.optString("code");
                if ("0".equals(result)) {
                    responseCode = 0;
                    // optString gives an empty string when "data" is absent and the text form when
                    // it is not a string. paypalToken stays null for any other code.
                    paypalToken = jsonObject.optString("data");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
