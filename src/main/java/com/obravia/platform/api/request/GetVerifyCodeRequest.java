/*
 * Builds the verification-code request. The integer codes for account type, app type and request
 * mode are copied unchanged, so callers must pass the values the server expects.
 */
package com.obravia.platform.api.request;

/**
 * 请求验证码 (answered by GetVerifyCodeResponse).
 */
public class GetVerifyCodeRequest extends Request {

    public GetVerifyCodeRequest(int accountType, String account, int appType, int requestMode, String languageId) {
        super("GetVerifyCodeRequest");
        RequestBody body = new RequestBody();
        body.AccountType = accountType;
        // The account parameter is sent under the JSON key UserName, because Gson takes its keys
        // from field names.
        body.UserName = account;
        body.AppType = appType;
        body.RequestMode = requestMode;
        body.LanguageId = languageId;
        this.Body = body;
    }

    public static class RequestBody {
        public int AccountType;
        public String UserName;
        public int AppType;
        public int RequestMode;
        public String LanguageId;
    }
}
