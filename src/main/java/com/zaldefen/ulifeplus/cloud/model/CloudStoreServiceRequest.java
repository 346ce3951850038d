/*
 * Parses a list of cloud storage plan records from the server reply into CloudSetMenuInfo objects,
 * returned by getMenuInfos.
 */
package com.zaldefen.ulifeplus.cloud.model;

import app.net.request.PlatResult;
import app.net.request.PlatResult.PlatCmd;

import com.zaldefen.ulifeplus.data.cloud.entity.CloudSetMenuInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * description 云存储套餐数据集合
 */

public class CloudStoreServiceRequest extends PlatResult {
    /**
     * Null until a reply with code 0 is parsed; a failing code, or a responseCode other than 200,
     * keeps it null.
     */
    protected List<CloudSetMenuInfo> menuInfos;

    public CloudStoreServiceRequest(int userID, String json) {
        super(PlatCmd.getCloudstoreService, 0, userID, json);
    }

    @Override
    protected void parseJson(String json) {
        if (responseCode == 200) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                int code = -1;
                if (jsonObject.has("code")) {
                    code = jsonObject.getInt("code");
                }
                if (code == 0) {
                    responseCode = 0;
                    // getJSONArray throws when "data" is missing or is not an array. The exception
                    // is caught before menuInfos is created, so the list stays null while
                    // responseCode is already 0.
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    menuInfos = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.optJSONObject(i);
                        CloudSetMenuInfo menuInfo = gson.fromJson(object.toString(), CloudSetMenuInfo.class);
                        // Only non-null results are kept, so the list can hold fewer items than
                        // the array.
                        if(menuInfo!=null){
                            menuInfos.add(menuInfo);
                        }
                    }
                } else {
                    responseCode = code;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public List<CloudSetMenuInfo> getMenuInfos() {
        return menuInfos;
    }
}
