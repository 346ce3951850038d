/*
 * Registers the phone's push token. Its MessageType is "LoginRequest", which is distinct from the
 * account login that LoginRequest sends as "LoginCGSARequest". Terminal, token, phone type,
 * country and language describe the phone, and the user name ties it to an account.
 */
package com.obravia.platform.api.request;

/**
 * 上传推送token: logs the phone in at the push server (answered by LoginResponse).
 */
public class RegistPushRequest extends Request {

    public RegistPushRequest(String terminal, String token, String languageId, String appKey,
                             String countryId, String userName, String phoneType) {
        super("LoginRequest");
        RequestBody body = new RequestBody();
        body.Terminal = terminal;
        body.Token = token;
        body.LanguageId = languageId;
        body.AppKey = appKey;
        body.CountryId = countryId;
        body.UserName = userName;
        body.PhoneType = phoneType;
        this.Body = body;
    }

    /**
     * PhoneType is a string here, while BindSmartDeviceRequest sends it as an int.
     */
    public static class RequestBody {
        public String Terminal;
        public String Token;
        public String LanguageId;
        public String AppKey;
        public String CountryId;
        public String UserName;
        public String PhoneType;
    }
}
