/*
 * Reads the order number of a trial-space order from the server reply, returned by getOrderNo.
 */
package com.zaldefen.ulifeplus.cloud.model;

import app.net.request.PlatResult;
import app.net.request.PlatResult.PlatCmd;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description 获取体验空间订单
 */

public class FreeOrderRequest extends PlatResult {
    /**
     * Package-private. Null unless code is "0" and a "data" object is present; an empty string
     * when that object has no orderNo.
     */
    String orderNo;

    public FreeOrderRequest(int userID, String json) {
        super(PlatCmd.freeOrderCreate, 0, userID, json);
    }

    @Override
    protected void parseJson(String json) {
        if (responseCode == 200) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                String result = jsonObject.optString("code");
                // Any other code, or a missing one, leaves responseCode at 200.
                if ("0".equals(result)) {
                    responseCode = 0;
                    JSONObject data = jsonObject.optJSONObject("data");
                    if (data != null) {
                        orderNo = data.optString("orderNo");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public String getOrderNo() {
        return orderNo;
    }
}
