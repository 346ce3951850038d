/*
 * Reads the order number of a newly created order from the server reply into the public orderNo
 * field.
 */
package com.zaldefen.ulifeplus.cloud.model;

import app.net.request.PlatResult;
import app.net.request.PlatResult.PlatCmd;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建订单
 */

public class CreateOrderRequest extends PlatResult {

    public String orderNo;


    public CreateOrderRequest(int userID, String json) {
        super(PlatCmd.createOrder, 0, userID, json);
    }

    @Override
    protected void parseJson(String json) {
        if (responseCode == 200) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                String result = jsonObject.optString("code");
                // Only a code of "0" changes responseCode. Any other code leaves it at 200 and
                // orderNo null, so success is marked by 0, not by 200.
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
}
