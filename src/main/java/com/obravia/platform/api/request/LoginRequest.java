/*
 * Builds the account login, sent as "LoginCGSARequest". The name "LoginRequest" belongs to
 * RegistPushRequest's message. The body holds the user name, password and area id.
 */
package com.obravia.platform.api.request;

/**
 * 用户登录 (answered by LoginCGSAResponse).
 */
public class LoginRequest extends Request {

    public LoginRequest(String userName, String password, String areaId) {
        super("LoginCGSARequest");
        RequestBody body = new RequestBody();
        body.UserName = userName;
        body.Password = password;
        body.AreaId = areaId;
        this.Body = body;
    }

    public static class RequestBody {
        public String UserName;
        public String Password;
        public String AreaId;
    }
}
