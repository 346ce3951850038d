/*
 * Reports the transfer-cloud-service request as a PlatResult for the transferCloudService command
 * with event type 0, sent through CloudRequestManager.dispatchResult.
 */
package com.zaldefen.ulifeplus.cloud.callback;

import app.net.request.PlatResult;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

class CloudServiceCallback extends StringCallback {
    final CloudRequestManager owner;

    CloudServiceCallback(CloudRequestManager owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Response<String> response) {
        CloudRequestManager.dispatchResult(this.owner, new PlatResult(PlatResult.PlatCmd.transferCloudService, 0, -1, null));
    }

    @Override
    public void onSuccess(Response<String> response) {
        // Success uses ParsedCodeCallback so the JSON "code" field, not the HTTP status, becomes
        // the result code; the error path sends a plain PlatResult with -1 and no body.
        CloudRequestManager.dispatchResult(this.owner, new ParsedCodeCallback(this, PlatResult.PlatCmd.transferCloudService, 0, 200, response.body()));
    }
}
