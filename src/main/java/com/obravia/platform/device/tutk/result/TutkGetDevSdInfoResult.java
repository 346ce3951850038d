/*
 * Turns an SD card status reply into an SdCardInfo with result code, total, free and used space.
 * Parsing runs after the parent and only for response code 0.
 */
package com.obravia.platform.device.tutk.result;

import app.device.core.task.model.SdCardInfo;

import com.obravia.platform.device.result.GetDevSdInfoResult;

/**
 * Get SD card information.
 */
public class TutkGetDevSdInfoResult extends GetDevSdInfoResult {
    public TutkGetDevSdInfoResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, errorCode, responseCode, content);
    }

    @Override
    protected void parserJson(String json) {
        super.parserJson(json);
        // For any non-zero response code, sdInfo is left as the parent set it.
        if (responseCode == 0) {
            Response response = gson.fromJson(json, Response.class);
            sdInfo = new SdCardInfo();
            sdInfo.result = response.result;
            sdInfo.totalSpace = response.total_size;
            sdInfo.freeSpace = response.free_size;
            sdInfo.usedSpace = response.used_size;
        }
    }

    class Response {
        public int result;
        /**
         * The sizes are longs, so values above the int range are kept whole.
         */
        public long total_size;
        public long used_size;
        public long free_size;
    }
}
