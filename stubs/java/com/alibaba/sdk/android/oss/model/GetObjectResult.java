// Stand-in for com.alibaba.sdk.android.oss.model.GetObjectResult (Aliyun OSS Android SDK, not served by
// Maven Central): an object's content, as a stream.
package com.alibaba.sdk.android.oss.model;

import java.io.InputStream;

public class GetObjectResult {

    private final InputStream objectContent;
    private final long contentLength;

    public GetObjectResult(InputStream objectContent, long contentLength) {
        this.objectContent = objectContent;
        this.contentLength = contentLength;
    }

    public InputStream getObjectContent() {
        return objectContent;
    }

    public long getContentLength() {
        return contentLength;
    }
}
