package com.obravia.platform.api.response;

/**
 * 登录应答: the user's session, area and keep-alive interval (seconds).
 */
public class LoginResponse extends BaseResponse {

    public ResponseBody Body;

    public static class ResponseBody {
        public String SessionId;
        public String AreaId;
        public String UserName;
        public String UserToken;
        public int KeepAliveTime;
        public String SessionIdEx;
    }
}
