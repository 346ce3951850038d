/*
 * Parses a device's current cloud service plan from the reply's "data" object into one
 * CloudSetMenuInfo, returned by getCloudSetMenuInfo.
 */
package com.zaldefen.ulifeplus.cloud.model;

import app.net.request.PlatResult;
import app.net.request.PlatResult.PlatCmd;

import android.text.TextUtils;

import com.zaldefen.ulifeplus.data.cloud.entity.CloudSetMenuInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description 获取当前设备云服务套餐数据
 */

public class CurrentCloudServiceRequest extends PlatResult {
    /**
     * Null when the reply is empty, its code is not 0, it has no "data" key, or parsing fails.
     */
    protected CloudSetMenuInfo cloudSetMenuInfo;

    public CurrentCloudServiceRequest(int userID, String json) {
        super(PlatCmd.getCloudCurrentService, 0, userID, json);
    }


    @Override
    protected void parseJson(String json) {
        if (responseCode == 200) {
            // An empty reply returns early with responseCode still 200.
            if (TextUtils.isEmpty(json)) {
                return;
            }

            try {
                JSONObject jsonObject = new JSONObject(json);
                int code = -1;
                if (jsonObject.has("code")) {
                    code = jsonObject.getInt("code");
                }
                if (code == 0) {
                    responseCode = 0;
                    JSONObject data = null;
                    if (jsonObject.has("data")) {
                        // getJSONObject throws when "data" is present but is not an object. The
                        // catch then leaves responseCode at 0 with no plan.
                        data = jsonObject.getJSONObject("data");
                    }
                    if (data != null) {

                        cloudSetMenuInfo = gson.fromJson(data.toString(), CloudSetMenuInfo.class);

                    }
                } else {
                    // A non-zero code is copied into responseCode; a missing code gives -1.
                    responseCode = code;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public CloudSetMenuInfo getCloudSetMenuInfo() {
        return cloudSetMenuInfo;
    }
}
