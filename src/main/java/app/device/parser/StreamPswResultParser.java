/*
 * Extracts the stream password from a JSON reply into streamPsw; the caller's error number goes
 * straight to the base constructor.
 */
package app.device.parser;

import com.obravia.platform.device.result.GetStreamPswResult;
import com.obravia.platform.device.ulife.response.GetStreamPswResponse;

public class StreamPswResultParser extends GetStreamPswResult {
    public StreamPswResultParser(int errNo, int sessionId, int cmdId, String message) {
        super(errNo, sessionId, cmdId, message);
    }

    @Override
    protected void parserJson(String json) {
        GetStreamPswResponse response = gson.fromJson(json, GetStreamPswResponse.class);
        // A null reply, Body or DeviceParam leaves streamPsw as it was; passwd is copied as given,
        // even if null.
        if (response != null && response.Body != null && response.Body.DeviceParam != null) {
            GetStreamPswResponse.Param param = response.Body.DeviceParam;
            this.streamPsw = param.passwd;
        }
    }
}
