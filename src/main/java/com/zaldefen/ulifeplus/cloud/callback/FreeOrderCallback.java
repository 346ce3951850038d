/*
 * Wraps the free-order response in a FreeOrderRequest for CloudRequestManager.dispatchResult,
 * using -1 with a null body when the request fails and 200 with the response body when it
 * succeeds.
 */
package com.zaldefen.ulifeplus.cloud.callback;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import com.zaldefen.ulifeplus.cloud.model.FreeOrderRequest;

class FreeOrderCallback extends StringCallback {
    final CloudRequestManager owner;

    FreeOrderCallback(CloudRequestManager owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Response<String> response) {
        CloudRequestManager.dispatchResult(this.owner, new FreeOrderRequest(-1, null));
    }

    @Override
    public void onSuccess(Response<String> response) {
        // The fixed 200 is passed in place of the actual HTTP status.
        CloudRequestManager.dispatchResult(this.owner, new FreeOrderRequest(200, response.body()));
    }
}
