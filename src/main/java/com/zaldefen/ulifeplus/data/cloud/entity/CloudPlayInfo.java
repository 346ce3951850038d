package com.zaldefen.ulifeplus.data.cloud.entity;

/**
 * One recorded clip in cloud storage, as the stream url list gives it: the object (bucket and key),
 * a url to fetch it over plain HTTP, and the span it covers, in seconds. filePath is where the app
 * keeps its local copy.
 */
public class CloudPlayInfo {
    private String bucket;
    private String key;
    private String url;
    private long startTime;
    private long endTime;
    private String filePath;

    public String getBucket() {
        return bucket;
    }

    public String getKey() {
        return key;
    }

    public String getUrl() {
        return url;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public String toString() {
        return "CloudPlayInfo{bucket=" + bucket + ", key=" + key + ", url=" + url + ", startTime=" + startTime
                + ", endTime=" + endTime + ", filePath=" + filePath + "}";
    }
}
