/*
 * Reads an order's status string from the reply's "data" object into the public status field.
 */
package com.zaldefen.ulifeplus.cloud.model;

import app.net.request.PlatResult;
import app.net.request.PlatResult.PlatCmd;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description 查询订单状态
 */

public class QueryOrderRequest extends PlatResult {

    /**
     * Null unless code is "0"; an empty string when "data" has no status.
     */
    public String status;

    public QueryOrderRequest(int userID, String json) {
        super(PlatCmd.queryOrder, 0, userID, json);
    }

    @Override
    protected void parseJson(String json) {
        if (responseCode == 200) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                String result = jsonObject.optString("code");
                // Any other code leaves responseCode at 200 and status null.
                if ("0".equals(result)) {
                    responseCode = 0;
                    JSONObject data = jsonObject.optJSONObject("data");
                    status = data.optString("status");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
