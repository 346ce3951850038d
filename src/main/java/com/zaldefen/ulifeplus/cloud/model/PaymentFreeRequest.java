/*
 * Checks the server's answer to a free-payment request: only a code of "0" changes responseCode,
 * to 0, and no other data is read.
 */
package com.zaldefen.ulifeplus.cloud.model;

import app.net.request.PlatResult;
import app.net.request.PlatResult.PlatCmd;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentFreeRequest extends PlatResult {


    public PaymentFreeRequest(int userID, String json) {
        super(PlatCmd.paymentFree, 0, userID, json);
    }

    @Override
    protected void parseJson(String json) {
        if (responseCode == 200) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                String result = jsonObject.optString("code");
                // Any other code, including a missing one, leaves responseCode at 200.
                if ("0".equals(result)) {
                    responseCode = 0;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
