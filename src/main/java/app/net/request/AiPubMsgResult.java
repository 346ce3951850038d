/*
 * Parses an aiPubMsg push into its type, message text, time, channel and extra object, using a
 * private response type that reads a lowercase body key.
 */
package app.net.request;

import com.obravia.platform.api.response.BaseResponse;

/**
 * 人脸识别消息
 */
public class AiPubMsgResult extends PlatResult {
    public int type;
    public String msg;
    public int time;
    public int channel;
    public AiPubMsgExtra extra;

    public AiPubMsgResult(int eventType, int code, String json) {
        super(PlatCmd.aiPubMsg, eventType, code, json);
    }

    @Override
    protected void parseJson(String json) {
        AiPubMsgResponse response = gson.fromJson(json, AiPubMsgResponse.class);
        // Fields are filled only when the passed-in code is 0 and body is present; otherwise they
        // keep null and 0.
        if (responseCode == 0) {
            if (response != null && response.body != null) {
                type = response.body.type;
                msg = response.body.msg;
                time = response.body.time;
                channel = response.body.channel;
                extra = response.body.extra;
            }
        }
    }

    private static class AiPubMsgResponse extends BaseResponse {
        public AiPubMsgBody body;

        public class AiPubMsgBody {

            public int type;
            public String msg;
            public int time;
            public int channel;
            public AiPubMsgExtra extra;
        }
    }

    /**
     * Has no fields, so Gson drops any keys inside the extra JSON object.
     */
    public static class AiPubMsgExtra {

    }
}
