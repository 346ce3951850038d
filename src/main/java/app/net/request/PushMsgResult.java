/*
 * Parses a PushMsg message into an AlarmInfo built from the reply's Type2 section.
 */
package app.net.request;

import app.device.task.alarm.AlarmInfo;

import com.obravia.platform.api.response.PushMsgResponse;

/**
 * 消息通知结果
 */
public class PushMsgResult extends PlatResult {
    protected AlarmInfo pushMessage;

    public PushMsgResult(int eventType, int code, String json) {
        super(PlatCmd.PushMsg, eventType, code, json);
    }

    @Override
    protected void parseJson(String json) {
        PushMsgResponse response = gson.fromJson(json, PushMsgResponse.class);
        // The passed-in code is not checked; pushMessage stays null unless response, Body and
        // Type2 are all present, so getPushMessage can return null.
        if (response != null && response.Body != null && response.Body.Type2 != null) {
            pushMessage = new AlarmInfo();
            pushMessage.type = response.Body.Type2.type;
            pushMessage.devId = response.Body.Type2.devid;
            pushMessage.msg = response.Body.Type2.msg;
            pushMessage.time = response.Body.Type2.time;
            pushMessage.channel = response.Body.Type2.channel;
            pushMessage.showTitle = response.Body.Type2.ShowTitle;
        }
    }

    public AlarmInfo getPushMessage() {
        return pushMessage;
    }
}
