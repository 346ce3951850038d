package com.zaldefen.ulifeplus.data.cloud.entity;

/**
 * Access to a device's cloud object store as the service hands it out: the store's endpoint and
 * bucket, the id of the temporary credentials and their expiry.
 */
public class OssInfo {
    private String endpoint;
    private String bucket;
    private String accessKeyId;
    private String expiration;

    public String getExpiration() {
        return expiration;
    }

    @Override
    public String toString() {
        return "OssInfo{endpoint=" + endpoint + ", bucket=" + bucket + ", accessKeyId=" + accessKeyId
                + ", expiration=" + expiration + "}";
    }
}
