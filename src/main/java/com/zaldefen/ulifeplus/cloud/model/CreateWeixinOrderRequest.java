/*
 * Keeps the "data" object of a WeChat Pay order reply as raw JSON in the public data field.
 */
package com.zaldefen.ulifeplus.cloud.model;

import app.net.request.PlatResult;
import app.net.request.PlatResult.PlatCmd;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取微信订单参数
 */

public class CreateWeixinOrderRequest extends PlatResult {

    /**
     * Null unless code is "0"; also null when that reply has no object under "data", since
     * optJSONObject gives null then.
     */
    public JSONObject data;


    public CreateWeixinOrderRequest(int userID, String json) {
        super(PlatCmd.createWeixinOrder, 0, userID, json);
    }

    @Override
    protected void parseJson(String json) {
        if (responseCode == 200) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                String result = jsonObject.optString("code");
                // A failing code leaves responseCode at 200.
                if ("0".equals(result)) {
                    responseCode = 0;
                    data = jsonObject.optJSONObject("data");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
