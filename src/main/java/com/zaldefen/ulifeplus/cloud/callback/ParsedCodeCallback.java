/*
 * A PlatResult subclass whose parseJson override swaps an HTTP 200 status for the code the server
 * reports in the JSON body; CloudServiceCallback builds it on success so the dispatched result
 * carries the server's code.
 */
package com.zaldefen.ulifeplus.cloud.callback;

import app.net.request.PlatResult;

import org.json.JSONException;
import org.json.JSONObject;

class ParsedCodeCallback extends PlatResult {
    final CloudServiceCallback owner;

    ParsedCodeCallback(CloudServiceCallback owner, PlatResult.PlatCmd platCmd, int eventType, int responseCode,
                       String body) {
        super(platCmd, eventType, responseCode, body);
        this.owner = owner;
    }

    // Replaces the HTTP status with the server's "code" field, or -1 when the field is missing.
    @Override
    protected void parseJson(String body) {
        // Any responseCode other than 200 is left as it is; for 200, a body of {"code":0} gives 0,
        // {"code":5} gives 5 and {} gives -1.
        if (this.responseCode == 200) {
            try {
                JSONObject jsonObject = new JSONObject(body);
                if (jsonObject.has("code")) {
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        this.responseCode = 0;
                    } else {
                        this.responseCode = code;
                    }
                } else {
                    this.responseCode = -1;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A body that is not a JSON object, or a "code" value that cannot be read as an
                // int, is also reported as -1.
                this.responseCode = -1;
            }
        }
    }
}
