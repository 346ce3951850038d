package com.obravia.platform.api.response;

import java.util.List;

/**
 * BS地址应答: the session key and the servers, each with its type.
 */
public class AppGetBsAddressResponse extends BaseResponse {

    public ResponseBody Body;

    public static class ResponseBody {
        public String CryptKey;
        public int PushType;
        public List<RServer> ServerList;
    }

    public static class RServer {
        public int Type;
        public String Address;
        public int Port;
    }
}
