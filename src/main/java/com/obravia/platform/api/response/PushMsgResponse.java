package com.obravia.platform.api.response;

/**
 * 平台推送的告警消息 (PushMsgRequest sent by the server); the alarm is carried in Type2.
 */
public class PushMsgResponse extends BaseResponse {

    public ResponseBody Body;

    public static class ResponseBody {
        public PushMsg Type2;
    }

    public static class PushMsg {
        public int type;
        public String devid;
        public String msg;
        public String time;
        public int channel;
        public String ShowTitle;
    }
}
