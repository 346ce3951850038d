package com.zaldefen.ulifeplus.data.cloud.entity;

/**
 * Access to a device's cloud object store: the store's endpoint and bucket and the temporary
 * credentials (with their expiry) the service hands out for it.
 */
public class OssInfo {
    private String endpoint;
    private String bucket;
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String expiration;

    public String getEndpoint() {
        return endpoint;
    }

    public String getBucket() {
        return bucket;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getExpiration() {
        return expiration;
    }

    @Override
    public String toString() {
        return "OssInfo{endpoint=" + endpoint + ", bucket=" + bucket + ", accessKeyId=" + accessKeyId
                + ", expiration=" + expiration + "}";
    }
}
