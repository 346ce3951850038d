// Stand-in for com.alibaba.sdk.android.oss.ServiceException (Aliyun OSS Android SDK, not served by
// Maven Central): an error answer from the object store.
package com.alibaba.sdk.android.oss;

public class ServiceException extends Exception {
}
