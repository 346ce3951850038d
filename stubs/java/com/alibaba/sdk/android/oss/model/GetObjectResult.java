// Stand-in for com.alibaba.sdk.android.oss.model.GetObjectResult (Aliyun OSS Android SDK, not served by
// Maven Central): an object's content, as a stream; an OSS client makes it.
package com.alibaba.sdk.android.oss.model;

import java.io.InputStream;

public abstract class GetObjectResult {

    public abstract InputStream getObjectContent();
}
