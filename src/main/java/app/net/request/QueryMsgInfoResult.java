/*
 * Parses a queryMsgInfo reply into one MsgInfo per date entry, handed back by getMsgInfoList.
 */
package app.net.request;

import app.bean.MsgInfo;

import com.obravia.platform.api.response.QueryMsgInfoResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询消息信息
 */
public class QueryMsgInfoResult extends PlatResult {
    private List<MsgInfo> msgInfoList;

    public QueryMsgInfoResult(int eventType, int code, String json) {
        super(PlatCmd.queryMsgInfo, eventType, code, json);
    }

    @Override
    protected void parseJson(String json) {
        QueryMsgInfoResponse response = gson.fromJson(json, QueryMsgInfoResponse.class);
        // Checks the ResultCode inside the JSON, not the passed-in code; if it is non-zero, or
        // Body or Dates is missing, the list stays null rather than empty.
        if (response != null && response.ResultCode == 0 && response.Body != null && response.Body.Dates != null) {
            msgInfoList = new ArrayList<>();
            // Entries keep the order of the Dates array.
            for (QueryMsgInfoResponse.Data queryInfo : response.Body.Dates) {
                MsgInfo msgInfo = new MsgInfo();
                msgInfo.date = queryInfo.date;
                msgInfo.max = queryInfo.max;
                msgInfo.min = queryInfo.min;
                msgInfo.readed = queryInfo.readed;
                msgInfo.total = queryInfo.total;
                msgInfoList.add(msgInfo);
            }
        }
    }

    /**
     * null means the query failed or had no Dates, while an empty list means Dates was an empty
     * array.
     */
    public List<MsgInfo> getMsgInfoList() {
        return msgInfoList;
    }
}
