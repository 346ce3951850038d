/*
 * Reads the signed parameter string for an Alipay order from the server reply into the public
 * signParam field.
 */
package com.zaldefen.ulifeplus.cloud.model;

import app.net.request.PlatResult;
import app.net.request.PlatResult.PlatCmd;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取支付宝订单参数
 */

public class AliOrderInfoRequest extends PlatResult {

    /**
     * Stays null unless code is "0" and a "data" object is present; it is an empty string when
     * "data" has no signParam.
     */
    public String signParam;


    public AliOrderInfoRequest(int userID, String json) {
        super(PlatCmd.getAliOrderInfo, 0, userID, json);
    }

    @Override
    protected void parseJson(String json) {
        if (responseCode == 200) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                String result = jsonObject.optString("code");
                // The code is compared as a string, so a numeric 0 and a string "0" both match.
                // Any other code leaves responseCode at 200.
                if ("0".equals(result)) {
                    responseCode = 0;
                    JSONObject data = jsonObject.optJSONObject("data");
                    if (data != null) {
                        signParam = data.optString("signParam");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
