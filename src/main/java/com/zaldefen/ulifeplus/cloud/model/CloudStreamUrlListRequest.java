/*
 * Holds the cloud playback entries for one requested time window and stream type, together with
 * those request values. parseJson turns the "data" array into CloudPlayInfo objects and drops any
 * entry whose key equals the one just kept.
 */
package com.zaldefen.ulifeplus.cloud.model;

import app.net.request.PlatResult;
import app.net.request.PlatResult.PlatCmd;

import com.zaldefen.ulifeplus.data.cloud.entity.CloudPlayInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取存储云播放信息集合
 */

public class CloudStreamUrlListRequest extends PlatResult {

    protected List<CloudPlayInfo> playInfos;
    protected int streamType;
    protected long startTime = -1;
    protected long endTime = -1;

    public int getStreamType() {
        return streamType;
    }

    public List<CloudPlayInfo> getPlayInfos() {
        return playInfos;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * streamType, startTime and endTime are assigned after the parent constructor gets the reply.
     * parseJson never reads them, so the order does not affect parsing.
     */
    public CloudStreamUrlListRequest(int userID, String json, int streamType, long startTime, long endTime) {
        super(PlatCmd.getCloudStreamUrlList, 0, userID, json);
        this.streamType = streamType;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    protected void parseJson(String json) {
        // Reset to an empty list on every call, so it is never null after parsing, even when
        // responseCode is not 200.
        playInfos = new ArrayList<>();
        if (responseCode == 200) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                int code = -1;
                if (jsonObject.has("code")) {
                    code = jsonObject.getInt("code");
                }
                if (code == 0) {
                    responseCode = 0;
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    if (jsonArray != null) {
                        CloudPlayInfo preInfo = null;
                        for (int i = 0; i < jsonArray.length(); ++i) {
                            JSONObject itemJsonObject = jsonArray.getJSONObject(i);
                            String dataJsonStr = itemJsonObject.toString();
                            CloudPlayInfo info = gson.fromJson(dataJsonStr, CloudPlayInfo.class);
                            // Only back-to-back duplicates are removed: keys A, A, B, A give A, B,
                            // A.
                            if(preInfo == null || (!info.getKey().equals(preInfo.getKey()))){
                                playInfos.add(info);
                                preInfo = info;
                            }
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
}
