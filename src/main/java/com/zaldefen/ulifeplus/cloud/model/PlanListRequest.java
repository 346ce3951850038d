/*
 * Parses the list of purchasable plans from the reply's "data" array into PackageInfo objects,
 * returned by getPlans.
 */
package com.zaldefen.ulifeplus.cloud.model;

import app.net.request.PlatResult;
import app.net.request.PlatResult.PlatCmd;

import com.google.gson.Gson;
import com.zaldefen.ulifeplus.data.cloud.entity.PackageInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * description 套餐列表数据
 */

public class PlanListRequest extends PlatResult {

    /**
     * Null when responseCode is not 200. Otherwise it is a fresh list, which stays empty if code
     * is not "0" or "data" is not an array.
     */
    List<PackageInfo> plans;

    public PlanListRequest(int userID, String json) {
        super(PlatCmd.getPlan, 0, userID, json);
    }

    @Override
    protected void parseJson(String json) {
        if (responseCode == 200) {
            try {
                plans = new ArrayList<>();
                JSONObject jsonObject = new JSONObject(json);
                String result = jsonObject.optString("code");
                if ("0".equals(result)) {
                    responseCode = 0;
                    JSONArray array = jsonObject.optJSONArray("data");
                    // The null check sits in the loop condition, so a missing "data" array runs
                    // zero iterations.
                    for (int i = 0; array != null && i < array.length(); i++) {
                        JSONObject data = array.optJSONObject(i);
                        // Each element becomes one PackageInfo, added in array order; a new Gson
                        // is built for every element rather than using the inherited gson.
                        PackageInfo info = new Gson().fromJson(data.toString(), PackageInfo.class);
                        plans.add(info);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public List<PackageInfo> getPlans() {
        return plans;
    }
}
