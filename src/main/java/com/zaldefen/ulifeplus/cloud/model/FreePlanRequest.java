/*
 * Parses the trial-space plan offered by the server into a PackageInfo using the inherited gson,
 * returned by getPackageInfo.
 */
package com.zaldefen.ulifeplus.cloud.model;

import app.net.request.PlatResult;
import app.net.request.PlatResult.PlatCmd;

import com.zaldefen.ulifeplus.data.cloud.entity.PackageInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description 获取体验空间套餐数据
 */

public class FreePlanRequest extends PlatResult {
    /**
     * Null when code is not "0", when "data" is absent or not an object, or when parsing fails.
     */
    PackageInfo packageInfo;

    public FreePlanRequest(int userID, String json) {
        super(PlatCmd.freePlan, 0, userID, json);
    }

    @Override
    protected void parseJson(String json) {
        if (responseCode == 200) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                String result = jsonObject.optString("code");
                // Unlike the results that read an int code, this one does not copy a failing code
                // into responseCode, which stays 200.
                if ("0".equals(result)) {
                    responseCode = 0;
                    JSONObject data = jsonObject.optJSONObject("data");
                    if (data != null) {
                        packageInfo = gson.fromJson(data.toString(), PackageInfo.class);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public PackageInfo getPackageInfo() {
        return packageInfo;
    }
}
