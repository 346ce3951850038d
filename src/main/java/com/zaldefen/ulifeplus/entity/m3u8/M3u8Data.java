package com.zaldefen.ulifeplus.entity.m3u8;

import java.util.ArrayList;
import java.util.List;

/**
 * A parsed HLS playlist: header values and the segments in play order. Times are in seconds.
 */
public class M3u8Data {

    private int version;
    private int mediaSequence;
    private int targetDuration;
    private float totalTime;
    private List<SegmentInfo> segmentInfoList = new ArrayList<>();

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getMediaSequence() {
        return mediaSequence;
    }

    public void setMediaSequence(int mediaSequence) {
        this.mediaSequence = mediaSequence;
    }

    public int getTargetDuration() {
        return targetDuration;
    }

    public void setTargetDuration(int targetDuration) {
        this.targetDuration = targetDuration;
    }

    public void setTotalTime(float totalTime) {
        this.totalTime = totalTime;
    }

    public List<SegmentInfo> getSegmentInfoList() {
        return segmentInfoList;
    }

    public void setSegmentInfoList(List<SegmentInfo> segmentInfoList) {
        this.segmentInfoList = segmentInfoList == null ? new ArrayList<SegmentInfo>() : segmentInfoList;
    }

    /**
     * Back to the state of a new object, so the next request parses again.
     */
    public void clearData() {
        version = 0;
        mediaSequence = 0;
        targetDuration = 0;
        totalTime = 0;
        segmentInfoList = new ArrayList<>();
    }

    /**
     * True while no segment is known.
     */
    public boolean isEmpty() {
        return segmentInfoList.isEmpty();
    }
}
