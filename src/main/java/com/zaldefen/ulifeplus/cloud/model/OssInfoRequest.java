/*
 * Parses the cloud storage details from the reply's "data" object into an OssInfo, returned by
 * getOssInfo.
 */
package com.zaldefen.ulifeplus.cloud.model;

import app.net.request.PlatResult;
import app.net.request.PlatResult.PlatCmd;

import com.zaldefen.ulifeplus.data.cloud.entity.OssInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取存储云信息
 */

public class OssInfoRequest extends PlatResult {
    protected OssInfo ossInfo;

    public OssInfoRequest(int userID, String json) {
        super(PlatCmd.getCloudOssInfo, 0, userID, json);
    }

    public OssInfo getOssInfo() {
        return ossInfo;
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
                // "data" is read before the code is checked. A reply with a failing code and a
                // non-object "data" therefore throws, and responseCode stays 200 instead of taking
                // the code.
                String dataJsonStr = null;
                if (jsonObject.has("data")) {
                    dataJsonStr = jsonObject.getJSONObject("data").toString();
                }
                if (code == 0) {
                    responseCode = 0;
                    // When code is 0 but "data" is missing, dataJsonStr is null, Gson returns null
                    // for a null string, and ossInfo stays null.
                    ossInfo = gson.fromJson(dataJsonStr, OssInfo.class);
                } else {
                    responseCode = code;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
