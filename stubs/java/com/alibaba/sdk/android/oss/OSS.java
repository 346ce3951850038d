// Stand-in for com.alibaba.sdk.android.oss.OSS (Aliyun OSS Android SDK, not served by Maven Central):
// a client of an object store that reads an object by bucket and key. No implementation is bundled:
// the app hands in none (its downloads fall back to plain HTTP when the client is null).
package com.alibaba.sdk.android.oss;

import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;

public interface OSS {

    /** Reads one object; the result's content stream must be closed by the caller. */
    GetObjectResult getObject(GetObjectRequest request) throws ClientException, ServiceException;
}
