/*
 * Wraps the response of the order-verify request in a VerifyAliOrderRequest for
 * CloudRequestManager.dispatchResult, with -1 and a null body on error or 200 and the body on
 * success.
 */
package com.zaldefen.ulifeplus.cloud.callback;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import com.zaldefen.ulifeplus.cloud.model.VerifyAliOrderRequest;

class VerifyAliOrderCallback extends StringCallback {
    final CloudRequestManager owner;

    VerifyAliOrderCallback(CloudRequestManager owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Response<String> response) {
        CloudRequestManager.dispatchResult(this.owner, new VerifyAliOrderRequest(-1, null));
    }

    @Override
    public void onSuccess(Response<String> response) {
        // The fixed 200 is passed in place of the real HTTP status.
        CloudRequestManager.dispatchResult(this.owner, new VerifyAliOrderRequest(200, response.body()));
    }
}
