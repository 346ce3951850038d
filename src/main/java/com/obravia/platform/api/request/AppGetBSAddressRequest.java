package com.obravia.platform.api.request;

/**
 * 获取BS服务器地址, asking for the servers of the listed types (answered by
 * AppGetBSAddressResponse).
 */
public class AppGetBSAddressRequest extends Request {

    public AppGetBSAddressRequest(String userName, String cryptKey, int[] serverTypes) {
        super("AppGetBSAddressRequest");
        RequestBody body = new RequestBody();
        body.UserName = userName;
        body.CryptKey = cryptKey;
        body.ServerType = serverTypes;
        this.Body = body;
    }

    public static class RequestBody {
        public String UserName;
        public String CryptKey;
        public int[] ServerType;
    }
}
