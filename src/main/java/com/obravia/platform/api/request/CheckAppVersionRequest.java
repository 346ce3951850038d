/*
 * Builds the newest-APK query. It is sent with MessageType "GetAppNewestFromUPSRequest", not the
 * class name, and its body carries the language id and the app key.
 */
package com.obravia.platform.api.request;

/**
 * 查询最新的APK版本 (answered by GetAppNewestFromUPSResponse).
 */
public class CheckAppVersionRequest extends Request {

    public CheckAppVersionRequest(String languageId, String appKey) {
        super("GetAppNewestFromUPSRequest");
        RequestBody body = new RequestBody();
        body.LanguageId = languageId;
        body.AppKey = appKey;
        this.Body = body;
    }

    public static class RequestBody {
        public String LanguageId;
        public String AppKey;
    }
}
