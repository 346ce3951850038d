/*
 * Pulls the session id and the CGSATime string out of the heartbeat reply into protected fields.
 */
package app.net.request;

import com.obravia.platform.api.response.AppHeartResponse;

/**
 * 心跳接口
 */
public class HeartRequest extends PlatResult {
    protected String sessionId;
    protected String cgsaTime;

    public HeartRequest(int eventType, int result, String response) {
        super(PlatCmd.appHeart, eventType, result, response);
    }

    @Override
    protected void parseJson(String response) {
        AppHeartResponse heartResponse = gson.fromJson(response, AppHeartResponse.class);
        // Both fields stay null when the reply or its Body is missing; no result code is checked.
        if (heartResponse != null && heartResponse.Body != null) {
            this.sessionId = heartResponse.Body.SessionId;
            this.cgsaTime = heartResponse.Body.CGSATime;
        }
    }
}
