/*
 * Parses the server's plan records for one device into a single CloudSetMenuInfo, taken from the
 * last record in the "data" array. The constructor fixes tag before calling parseJson, because
 * parsing reads it. With any tag other than "default" and at least two records, the first record's
 * dateLife and startTime overwrite those of the last. parseJson then turns the string start,
 * pre-invalid and data-expiry times into long fields on the same object.
 */
package com.zaldefen.ulifeplus.cloud.model;

import app.net.request.PlatResult;
import app.net.request.PlatResult.PlatCmd;

import android.text.TextUtils;

import com.zaldefen.ulifeplus.data.cloud.entity.CloudSetMenuInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import debug.log.core.impl.AppLogger;

/**
 * 获取服务器配置信息
 */

public class CloudSetMenuInfoRequest extends PlatResult {

    /**
     * Never null or empty after construction. A null or empty tag becomes "default", which turns
     * off the first-record override.
     */
    private String tag;
    protected CloudSetMenuInfo cloudSetMenuInfo;


    public String getTag() {
        return tag;
    }

    public CloudSetMenuInfo getCloudSetMenuInfo() {
        return cloudSetMenuInfo;
    }

    public CloudSetMenuInfoRequest(int userID, String json, String tag) {
        super(PlatCmd.getCloudSetMenuInfo, 0, userID, null);
        if (TextUtils.isEmpty(tag)) {
            this.tag = "default";
        } else {
            this.tag = tag;
        }
        // The parent receives null for the reply; the reply is stored and parsed here instead,
        // after tag is set.
        this.json = json;
        parseJson(json);
    }

    @Override
    protected void parseJson(String json) {
        if (responseCode == 200) {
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
                    JSONArray jsonArray = null;
                    if (jsonObject.has("data")) {
                        jsonArray = jsonObject.getJSONArray("data");
                    }
                    if (jsonArray != null) {
                        // Only the last element is taken as the current record. An empty array
                        // throws JSONException here, which is caught and leaves cloudSetMenuInfo
                        // null.
                        JSONObject object = jsonArray.getJSONObject(jsonArray.length() - 1);
                        cloudSetMenuInfo = gson.fromJson(object.toString(), CloudSetMenuInfo.class);
                        AppLogger.log("GetCloudSetMenuInfoResult", "response >>> newInfo=" + cloudSetMenuInfo.toString());
                        // Example: with a non-default tag and records [A, B, C], the result is C
                        // carrying A's dateLife and startTime. With tag "default", or with a
                        // single record, the result is C unchanged.
                        if (!tag.equals("default") && jsonArray.length() > 1) {
                            CloudSetMenuInfo oldInfo = gson.fromJson(jsonArray.getJSONObject(0).toString(), CloudSetMenuInfo.class);
                            cloudSetMenuInfo.setDateLife(oldInfo.getDateLife());
                            cloudSetMenuInfo.setStartTime(oldInfo.getStartTime());
                            AppLogger.log("GetCloudSetMenuInfoResult", "response >>> setOldCloudSetMenuInfo >>> oldInfo=" + cloudSetMenuInfo.toString());
                        }

                        // These run after the override, so serviceStartTime comes from the first
                        // record when the override applied. A null or non-numeric string throws
                        // NumberFormatException, which is caught below; the long fields are then
                        // left unset while responseCode is already 0.
                        long serviceStartTime = Long.parseLong(cloudSetMenuInfo.getStartTime());
                        long serviceInvalidTime = Long.parseLong(cloudSetMenuInfo.getPreinvalidTime());
                        long serviceDataExpiredTime = Long.parseLong(cloudSetMenuInfo.getDataExpiredTime());
                        cloudSetMenuInfo.setServiceStartTime(serviceStartTime);
                        cloudSetMenuInfo.setServiceInvalidTime(serviceInvalidTime);
                        cloudSetMenuInfo.setServiceDataExpiredTime(serviceDataExpiredTime);
                        AppLogger.log("GetCloudSetMenuInfoResult", "response >>> lastInfo=" + cloudSetMenuInfo.toString());
                    }
                } else {
                    responseCode = code;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

}
