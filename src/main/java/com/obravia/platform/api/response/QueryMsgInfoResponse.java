/*
 * Per-date message summary: the date string, total and readed counts, and integer min and max
 * fields.
 */
package com.obravia.platform.api.response;

import java.util.List;

/**
 * 消息统计应答, one entry per date.
 */
public class QueryMsgInfoResponse extends BaseResponse {

    public ResponseBody Body;

    public static class ResponseBody {
        public List<Data> Dates;
    }

    public static class Data {
        public String date;
        public int total;
        public int readed;
        public int min;
        public int max;
    }
}
