/*
 * Parses a queryNewerVersion reply into a NewerVersionInfo holding app and firmware update data.
 */
package app.net.request;

import app.bean.NewerVersionInfo;

import com.obravia.platform.api.response.QueryNewerVersionUPSResponse;

//固件/APP更新
public class QueryNewerVersionResult extends PlatResult {
    protected NewerVersionInfo newerVersion;

    public QueryNewerVersionResult(int eventType, int code, String json) {
        super(PlatCmd.queryNewerVersion, eventType, code, json);
    }

    @Override
    protected void parseJson(String json) {
        QueryNewerVersionUPSResponse response = gson.fromJson(json, QueryNewerVersionUPSResponse.class);
        if (response != null && response.Body != null) {
            // Replaces responseCode with the JSON's ResultCode, so once a Body exists
            // getResponseCode reports the server's answer; without a Body it keeps the passed-in
            // code.
            responseCode = response.ResultCode;
            newerVersion = new NewerVersionInfo();
            newerVersion.deviceId = response.Body.DeviceId;
            // Only 1 means an update exists; a HasNewer of 0 or 2 gives false.
            newerVersion.hasNewer = response.Body.HasNewer == 1;
            newerVersion.app = response.Body.app;
            newerVersion.fw = response.Body.fw;
            newerVersion.upsIp = response.Body.UpsIp;
            newerVersion.upsPort = response.Body.UpsPort;
            newerVersion.newVersion = response.Body.NewVersion;
            newerVersion.isForce = response.Body.isForce;
            // Des is optional, and when it is absent desApp and desFw keep their defaults.
            if (response.Body.Des != null) {
                newerVersion.desApp = response.Body.Des.app;
                newerVersion.desFw = response.Body.Des.fw;
            }
        }
    }

    /**
     * Returns null when the reply had no Body.
     */
    public NewerVersionInfo getNewerVersion() {
        return newerVersion;
    }
}
