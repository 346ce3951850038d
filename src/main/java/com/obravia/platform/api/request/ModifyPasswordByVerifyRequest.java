/*
 * Builds a password reset that proves the user with a verification code instead of the old
 * password. No session id is sent; the account type and account identify the user.
 */
package com.obravia.platform.api.request;

/**
 * 通过验证码修改密码 (answered by ModifyPasswordByVerifyResponse).
 */
public class ModifyPasswordByVerifyRequest extends Request {

    public ModifyPasswordByVerifyRequest(int accountType, String account, String password, String verifyCode) {
        super("ModifyPasswordByVerifyRequest");
        RequestBody body = new RequestBody();
        body.AccountType = accountType;
        // The account parameter goes out under the JSON key UserName.
        body.UserName = account;
        body.Password = password;
        body.VerifyCode = verifyCode;
        this.Body = body;
    }

    public static class RequestBody {
        public int AccountType;
        public String UserName;
        public String Password;
        public String VerifyCode;
    }
}
