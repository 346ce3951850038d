/*
 * Converts the message-list reply into AppConfig beans, one per message. Each message's id, device
 * id, stamp, time, type and url land in type, host, port, password, user and token, and every bean
 * also gets the Body's shared Date in remark.
 */
package app.net.request;

import app.bean.AppConfig;
import com.obravia.platform.api.response.GetMsgResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取消息请求
 */
public class GetMsgRequest extends PlatResult {
    protected List<AppConfig> messages;

    public GetMsgRequest(int eventType, int result, String response) {
        super(PlatCmd.getMsg, eventType, result, response);
    }

    @Override
    protected void parseJson(String response) {
        GetMsgResponse getMsgResponse = gson.fromJson(response, GetMsgResponse.class);
        if (getMsgResponse == null) return;
        if (getMsgResponse.ResultCode != 0) return;
        if (getMsgResponse.Body == null) return;
        messages = new ArrayList<>();
        int i = 0;
        // A null Msgs list leaves messages empty rather than null; null only means the reply,
        // ResultCode or Body check failed.
        while (getMsgResponse.Body.Msgs != null && i < getMsgResponse.Body.Msgs.size()) {
            AppConfig appConfig = new AppConfig();
            GetMsgResponse.Msg msg = getMsgResponse.Body.Msgs.get(i);
            appConfig.type = msg.MsgId;
            appConfig.host = msg.DeviceId;
            appConfig.port = msg.Stamp;
            appConfig.password = msg.Time;
            appConfig.user = msg.Type;
            appConfig.token = msg.Url;
            appConfig.remark = getMsgResponse.Body.Date;
            messages.add(appConfig);
            i++;
        }
    }
}
