// Stand-in for com.alibaba.sdk.android.oss.model.GetObjectRequest (Aliyun OSS Android SDK, not served
// by Maven Central): which object to read.
package com.alibaba.sdk.android.oss.model;

public class GetObjectRequest {

    private final String bucketName;
    private final String objectKey;

    public GetObjectRequest(String bucketName, String objectKey) {
        this.bucketName = bucketName;
        this.objectKey = objectKey;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getObjectKey() {
        return objectKey;
    }
}
