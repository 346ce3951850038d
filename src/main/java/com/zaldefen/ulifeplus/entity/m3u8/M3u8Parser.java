/*
 * Parses HLS playlist text into an M3u8Data holding version, media sequence, target duration and a
 * list of segments with start time, end time, duration, position and URL. Each of the three entry
 * points clears the old data, then init reads the whole stream into text and runs parseM3u8.
 * parseM3u8 scans header tags up to the first #EXTINF, then splits the text on that tag to build
 * one segment per piece. Relative segment URIs are prefixed with httpHost, which parseUrl derives
 * from the playlist URL or setHost sets. Each entry point returns true when any data resulted.
 */
package com.zaldefen.ulifeplus.entity.m3u8;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class M3u8Parser {

    /**
     * Empty by default, so parseFile and parseString keep URIs relative unless setHost ran first.
     */
    private String httpHost = "";
    private M3u8Data mM3u8Data = new M3u8Data();
    /**
     * Raw playlist text, held only between init and the end of parseM3u8.
     */
    private String text;

    /**
     * Reads in 10 KB chunks and decodes with the platform default charset. A read failure is
     * logged and parsing still runs on whatever text holds.
     */
    private void init(InputStream is) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[10 * 1024];
        int len;
        try {
            while ((len = is.read(buffer)) != -1) {
                baos.write(buffer, 0, len);
            }
            text = new String(baos.toByteArray());
            baos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        parseM3u8();
    }

    private void parseM3u8() {

        // Empty input leaves the data as cleared by the caller.
        if (TextUtils.isEmpty(text)) {
            return;
        }

        // Header values go through parseInt, so a non-integer value throws NumberFormatException,
        // which nothing here catches.
        String[] data = text.split("\n");
        String tmp;
        for (int i = 0; i < data.length; i++) {
            tmp = data[i];
            if (tmp.contains("#EXT-X-VERSION:")) {
                mM3u8Data.setVersion(Integer.parseInt(tmp.replace("#EXT-X-VERSION:", "").trim()));
            } else if (tmp.contains("#EXT-X-MEDIA-SEQUENCE:")) {
                mM3u8Data.setMediaSequence(Integer.parseInt(tmp.replace("#EXT-X-MEDIA-SEQUENCE:", "").trim()));
            } else if (tmp.contains("#EXT-X-TARGETDURATION:")) {
                mM3u8Data.setTargetDuration(Integer.parseInt(tmp.replace("#EXT-X-TARGETDURATION:", "").trim()));
            } else if (tmp.contains("#EXTINF:")) {
                break;
            }
        }
        List<SegmentInfo> list = new ArrayList<>();
        // After splitting on "#EXTINF:", each piece starts with a "duration,title" line followed by
        // the segment URI line. The header piece before the first tag is skipped.
        text = text.replace("#EXT-X-DISCONTINUITY", "");
        text = text.replace("#EXT-X-ENDLIST", "");
        // Removing carriage returns lets CRLF playlists split cleanly on "\n" below.
        text = text.replace("\r", "");

        String[] arra = text.split("#EXTINF:");
        SegmentInfo info;
        String[] arrb;
        int count = 0;
        float startTime = 0;
        float segmentTime;
        // Pieces without a comma are skipped, so count and position number only the kept segments.
        for (String s : Arrays.copyOfRange(arra, 1, arra.length)) {
            if (s.contains(",")) {
                info = new SegmentInfo();
                arrb = s.split("\n");
                info.setStartTime(startTime);
                // Duration is cut to whole milliseconds: "9.9766," gives 9976 and then 9.976 s.
                int time = (int) (Float.parseFloat(arrb[0].split(",")[0].trim()) * 1000);
                segmentTime = time / 1000f;
                info.setSegmentTime(segmentTime);
                // Start 0 plus 9.976 gives end 9.976, which becomes the next segment's start.
                startTime = (startTime * 1000 + segmentTime * 1000) / 1000;
                info.setEndTime(startTime);

                String uri = segmentUri(arrb);
                if (uri.startsWith("http")) {
                    info.setUrl(uri);
                } else {
                    info.setUrl((httpHost + uri).trim());
                }
                info.setPosition(count);
                list.add(info);
                count++;
            }
        }
        // Total time is the last segment's end, or 0 when no segment was kept.
        mM3u8Data.setTotalTime(startTime);
        mM3u8Data.setSegmentInfoList(list);
        text = null;
    }

    /**
     * Returns the first non-empty line after the duration line that is not a tag; "" when none,
     * which leaves the URL as just httpHost.
     */
    private static String segmentUri(String[] lines) {
        for (int i = 1; i < lines.length; i++) {
            String line = lines[i].trim();
            if (!line.isEmpty() && !line.startsWith("#")) {
                return line;
            }
        }
        return "";
    }

    public M3u8Data getM3u8Data() {
        return mM3u8Data;
    }

    public boolean parseFile(File file) {
        mM3u8Data.clearData();
        try {
            FileInputStream fis = new FileInputStream(file);
            init(fis);
            fis.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return !mM3u8Data.isEmpty();
    }

    public boolean parseString(String str) {
        mM3u8Data.clearData();
        try {
            ByteArrayInputStream bais = new ByteArrayInputStream(str.getBytes("UTF-8"));
            init(bais);
            bais.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return !mM3u8Data.isEmpty();
    }

    public boolean parseUrl(URL url) {
        mM3u8Data.clearData();
        httpHost = url.getProtocol() + "://" + url.getAuthority();
        String[] tmpdata = url.getPath().split("/");
        for (int i = 0; i < tmpdata.length; i++) {
            if (!tmpdata[i].contains("m3u8")) {
                httpHost += tmpdata[i] + "/";
            }
        }
        InputStream in = null;
        HttpURLConnection conn = null;
        try {
            // Connect and read each time out after 10 s; any IOException is logged and the method
            // returns false.
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(10 * 1000);
            conn.setReadTimeout(10 * 1000);
            conn.setRequestMethod("GET");
            conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 6.1; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/61.0.3163.79 Safari/537.36");
            conn.connect();
            in = conn.getInputStream();
            init(in);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        return !mM3u8Data.isEmpty();
    }

    /**
     * Must be called before parseFile or parseString to resolve relative URIs; parseUrl overwrites
     * it.
     */
    public void setHost(String host) {
        httpHost = host;
    }

}
