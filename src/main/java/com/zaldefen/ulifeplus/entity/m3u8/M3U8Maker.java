/*
 * Turns an M3u8Data into playlist text: header tags, then an #EXTINF line and a URL line for each
 * segment in list order, then the end tag.
 */
package com.zaldefen.ulifeplus.entity.m3u8;

import java.util.Locale;

/**
 * Writes M3u8Data back out as a complete (VOD) HLS playlist with absolute segment URLs.
 */
public class M3U8Maker {

    public static String createM3u8Text(M3u8Data data) {
        int targetDuration = data.getTargetDuration();
        for (SegmentInfo info : data.getSegmentInfoList()) {
            // The target duration is raised to the longest segment, rounded up. With 8 stored and
            // segments of 4.2 and 9.8 s, it becomes 10.
            targetDuration = Math.max(targetDuration, (int) Math.ceil(info.getSegmentTime()));
        }
        StringBuilder sb = new StringBuilder();
        sb.append("#EXTM3U\n");
        // A version of 0 or less falls back to 3.
        sb.append("#EXT-X-VERSION:").append(data.getVersion() > 0 ? data.getVersion() : 3).append('\n');
        sb.append("#EXT-X-MEDIA-SEQUENCE:").append(data.getMediaSequence()).append('\n');
        sb.append("#EXT-X-TARGETDURATION:").append(targetDuration).append('\n');
        for (SegmentInfo info : data.getSegmentInfoList()) {
            // Locale.US keeps the decimal separator a dot, so 4.2 is written as 4.200.
            sb.append("#EXTINF:").append(String.format(Locale.US, "%.3f", info.getSegmentTime())).append(",\n");
            sb.append(info.getUrl()).append('\n');
        }
        sb.append("#EXT-X-ENDLIST\n");
        return sb.toString();
    }
}
