package com.obravia.platform.api.request;

/**
 * 修改用户密码, old and new password of the user the session belongs to (answered by
 * ModifyUserPasswordResponse).
 */
public class ModifyUserPasswordRequest extends Request {

    public ModifyUserPasswordRequest(String sessionId, String oldPassword, String newPassword) {
        super("ModifyUserPasswordRequest");
        RequestBody body = new RequestBody();
        body.SessionId = sessionId;
        body.OldPassword = oldPassword;
        body.NewPassword = newPassword;
        this.Body = body;
    }

    public static class RequestBody {
        public String SessionId;
        public String OldPassword;
        public String NewPassword;
    }
}
