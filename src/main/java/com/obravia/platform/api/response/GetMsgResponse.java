/*
 * Messages of one date. Each Msg has an id, its device, an integer Stamp beside a text Time, a
 * type string and a Url.
 */
package com.obravia.platform.api.response;

import java.util.List;

/**
 * 消息应答: the messages of one date.
 */
public class GetMsgResponse extends BaseResponse {

    public ResponseBody Body;

    public static class ResponseBody {
        public String Date;
        public List<Msg> Msgs;
    }

    public static class Msg {
        public int MsgId;
        public String DeviceId;
        public int Stamp;
        public String Time;
        public String Type;
        public String Url;
    }
}
