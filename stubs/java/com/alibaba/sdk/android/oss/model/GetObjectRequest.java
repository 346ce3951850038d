// Stand-in for com.alibaba.sdk.android.oss.model.GetObjectRequest (Aliyun OSS Android SDK, not served
// by Maven Central): which object to read (bucket and key). No OSS client is bundled (see OSS), so
// nothing reads them back.
package com.alibaba.sdk.android.oss.model;

public class GetObjectRequest {

    public GetObjectRequest(String bucketName, String objectKey) {
    }
}
