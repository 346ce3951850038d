/*
 * Passes the result of the create-order request to CloudRequestManager.dispatchResult as a
 * CreateOrderRequest, with -1 and a null body on error or 200 and the response body on success.
 */
package com.zaldefen.ulifeplus.cloud.callback;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import com.zaldefen.ulifeplus.cloud.model.CreateOrderRequest;

class CreateOrderCallback extends StringCallback {
    final CloudRequestManager owner;

    CreateOrderCallback(CloudRequestManager owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Response<String> response) {
        CloudRequestManager.dispatchResult(this.owner, new CreateOrderRequest(-1, null));
    }

    @Override
    public void onSuccess(Response<String> response) {
        // The fixed 200 is passed in place of the real HTTP status.
        CloudRequestManager.dispatchResult(this.owner, new CreateOrderRequest(200, response.body()));
    }
}
