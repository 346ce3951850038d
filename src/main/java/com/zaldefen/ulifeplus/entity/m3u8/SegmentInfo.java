package com.zaldefen.ulifeplus.entity.m3u8;

/**
 * One #EXTINF segment: its absolute URL, index and its place on the playlist's time line (s).
 */
public class SegmentInfo {

    private String url;
    private int position;
    private float startTime;
    private float segmentTime;
    private float endTime;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setStartTime(float startTime) {
        this.startTime = startTime;
    }

    public float getSegmentTime() {
        return segmentTime;
    }

    public void setSegmentTime(float segmentTime) {
        this.segmentTime = segmentTime;
    }

    public void setEndTime(float endTime) {
        this.endTime = endTime;
    }
}
