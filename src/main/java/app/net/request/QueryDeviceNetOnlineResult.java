/*
 * Parses a queryDeviceNetOnline reply into a device id and an online flag.
 */
package app.net.request;

import com.obravia.platform.api.response.BaseResponse;

/**
 * 查询设备是否在线
 */
public class QueryDeviceNetOnlineResult extends PlatResult {
    public String deviceId;
    public boolean online;

    public QueryDeviceNetOnlineResult(int eventType, int code, String json) {
        super(PlatCmd.queryDeviceNetOnline, eventType, code, json);
    }

    @Override
    protected void parseJson(String json) {
        QueryDeviceNetOnlineResponse response = gson.fromJson(json, QueryDeviceNetOnlineResponse.class);
        // Needs a zero passed-in code and a lowercase body key in the JSON; otherwise deviceId
        // stays null and online stays false.
        if (responseCode == 0 && response != null && response.body != null) {
            deviceId = response.body.deviceId;
            // Only the value 1 counts as online; 0, 2 or any other number gives false.
            online = response.body.online == 1;
        }
    }

    public class QueryDeviceNetOnlineResponse extends BaseResponse {

        public SessionBody body;

        public class SessionBody extends DevResponseBody {
            public String deviceId;

            public int online;

            protected SessionBody() {
                super();
            }
        }

    }
}
