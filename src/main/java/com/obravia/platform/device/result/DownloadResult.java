package com.obravia.platform.device.result;

/**
 * Progress of a file download from the device, read from the flat JSON reply
 * {"status":4,"progress":1024}. Status 4 reports the file length in progress, status 5 the percentage
 * received so far; any other status ends the download (0 finished, negative failed).
 */
public class DownloadResult extends DevResult {
    protected int downloadStatus;
    protected int progress;

    public DownloadResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.download, errorCode, responseCode, content);
    }

    @Override
    protected void parserJson(String json) {
        Response response = gson.fromJson(json, Response.class);
        if (response != null) {
            downloadStatus = response.status;
            progress = response.progress;
        }
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * The reply; field names are the JSON keys.
     */
    static class Response {
        public int status;
        public int progress;
    }
}
