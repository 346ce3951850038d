// Stand-in for com.alibaba.sdk.android.oss.ClientException (Aliyun OSS Android SDK, not served by Maven
// Central): a failure on the client side (network, bad arguments).
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {
}
