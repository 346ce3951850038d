// Stand-in for com.lzy.okgo.model.Progress (OkGo, not served by Maven Central): the state of one
// download (where it goes, how far it got, its status).
package com.lzy.okgo.model;

import java.io.Serializable;

public class Progress implements Serializable {

    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int LOADING = 2;
    public static final int PAUSE = 3;
    public static final int FINISH = 5;

    public String tag;
    public String url;
    public String folder;
    public String filePath;
    public String fileName;
    /** currentSize / totalSize, 0 when the total is unknown. */
    public float fraction;
    /** Bytes expected; -1 when the server did not say. */
    public long totalSize = -1;
    public long currentSize;
    public int status = NONE;
    public long date = System.currentTimeMillis();

    public Progress copy() {
        Progress p = new Progress();
        p.tag = tag;
        p.url = url;
        p.folder = folder;
        p.filePath = filePath;
        p.fileName = fileName;
        p.fraction = fraction;
        p.totalSize = totalSize;
        p.currentSize = currentSize;
        p.status = status;
        p.date = date;
        return p;
    }
}
