/*
 * Heartbeat reply carrying the session id and the CGSATime value as a string.
 */
package com.obravia.platform.api.response;

/**
 * 心跳应答.
 */
public class AppHeartResponse extends BaseResponse {

    public ResponseBody Body;

    public static class ResponseBody {
        public String SessionId;
        public String CGSATime;
    }
}
