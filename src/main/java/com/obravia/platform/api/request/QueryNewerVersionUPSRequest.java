/*
 * Builds an update query for one device, sending its key, current version, language, channel and
 * type. Every value is a string and is copied without checks. A null argument is left out of the
 * JSON, because Gson skips null fields by default.
 */
package com.obravia.platform.api.request;

/**
 * 查询设备固件/应用的新版本 (answered by QueryNewerVersionUPSResponse).
 */
public class QueryNewerVersionUPSRequest extends Request {

    public QueryNewerVersionUPSRequest(String key, String version, String languageId, String channel, String deviceId, String type) {
        super("QueryNewerVersionUPSRequest");
        RequestBody body = new RequestBody();
        body.Key = key;
        body.Version = version;
        body.LanguageId = languageId;
        body.Channel = channel;
        body.DeviceId = deviceId;
        body.Type = type;
        this.Body = body;
    }

    public static class RequestBody {
        public String Key;
        public String Version;
        public String LanguageId;
        public String Channel;
        public String DeviceId;
        public String Type;
    }
}
