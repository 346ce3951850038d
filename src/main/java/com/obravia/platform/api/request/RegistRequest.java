/*
 * Builds the user registration: the app and registration type codes, credentials, email and phone
 * number, the verification code and the locale. The constructor copies each value as given,
 * without checks.
 */
package com.obravia.platform.api.request;

/**
 * 用户注册 (answered by UserRegisterResponse).
 */
public class RegistRequest extends Request {

    public RegistRequest(int appType, int regType, String account, String password, String email,
                         String phoneNo, String verifyCode, String language, String countryCode) {
        super("UserRegisterRequest");
        RequestBody body = new RequestBody();
        body.AppType = appType;
        body.RegType = regType;
        // The account parameter is sent under the key UserName.
        body.UserName = account;
        body.Password = password;
        body.Email = email;
        body.PhoneNo = phoneNo;
        body.VerifyCode = verifyCode;
        // The language and countryCode parameters are renamed to the JSON keys LanguageId and
        // CountryId.
        body.LanguageId = language;
        body.CountryId = countryCode;
        this.Body = body;
    }

    public static class RequestBody {
        public int AppType;
        public int RegType;
        public String UserName;
        public String Password;
        public String Email;
        public String PhoneNo;
        public String VerifyCode;
        public String LanguageId;
        public String CountryId;
    }
}
