/*
 * Parses a login reply into session id, area id, user name, token, keep-alive interval and an
 * extended session id; the session and area ids are reachable only through getters.
 */
package app.net.request;

import com.obravia.platform.api.response.LoginResponse;

//登录
public class LoginResult extends PlatResult {
    protected String sessionId;
    //区域ID
    protected String areaId;
    //用户名
    public String userName;
    //用户token
    public String userToken;
    //保活间隔
    public int keepAliveTime;
    public String sessionIdEx;

    public LoginResult(int eventType, int code, String json) {
        super(PlatCmd.login, eventType, code, json);
    }

    @Override
    protected void parseJson(String json) {
        LoginResponse response = gson.fromJson(json, LoginResponse.class);
        // All fields keep their defaults, null and 0, unless the passed-in code is 0 and Body is
        // present, so getSessionId returns null after a failed login.
        if (responseCode == 0) {
            if (response != null && response.Body != null) {
                this.sessionId = response.Body.SessionId;
                this.areaId = response.Body.AreaId;
                this.userName = response.Body.UserName;
                this.userToken = response.Body.UserToken;
                this.keepAliveTime = response.Body.KeepAliveTime;
                this.sessionIdEx = response.Body.SessionIdEx;
            }
        }
    }

    public String getAreaId() {
        return areaId;
    }

    public String getSessionId() {
        return sessionId;
    }
}
