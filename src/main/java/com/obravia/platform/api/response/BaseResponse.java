package com.obravia.platform.api.response;

/**
 * 平台应答基类: every reply names its MessageType and carries the server's ResultCode (0 = success).
 * Field names are the JSON keys.
 */
public class BaseResponse {

    public String MessageType;

    public int ResultCode;

    /**
     * Base of reply bodies that concern one device of a session.
     */
    public static class DevResponseBody {
    }
}
