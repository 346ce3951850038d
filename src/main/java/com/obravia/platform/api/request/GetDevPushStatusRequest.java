/*
 * Builds the push-switch query sent as "GetDevicePushStateRequest". Each constructor argument is
 * copied into the body field of the same name. SetDevPushStatusRequest's body extends this
 * RequestBody, so any field added here goes out in both messages.
 */
package com.obravia.platform.api.request;

/**
 * 查询手机推送开关, per device, for the phone the token names (answered by
 * GetDevicePushStateResponse).
 */
public class GetDevPushStatusRequest extends Request {

    public GetDevPushStatusRequest(String terminal, String countryId, String phoneType, String model, String token) {
        super("GetDevicePushStateRequest");
        RequestBody body = new RequestBody();
        body.Terminal = terminal;
        body.CountryId = countryId;
        body.PhoneType = phoneType;
        body.Model = model;
        body.Token = token;
        this.Body = body;
    }

    public static class RequestBody {
        public String Terminal;
        public String CountryId;
        public String PhoneType;
        public String Model;
        public String Token;
    }
}
