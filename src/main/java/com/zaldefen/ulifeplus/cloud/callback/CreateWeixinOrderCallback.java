/*
 * Turns the response of the Weixin create-order request into a CreateWeixinOrderRequest and passes
 * it to CloudRequestManager.dispatchResult, with -1 and a null body on error or 200 and the body
 * on success.
 */
package com.zaldefen.ulifeplus.cloud.callback;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import com.zaldefen.ulifeplus.cloud.model.CreateWeixinOrderRequest;

class CreateWeixinOrderCallback extends StringCallback {
    final CloudRequestManager owner;

    CreateWeixinOrderCallback(CloudRequestManager owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Response<String> response) {
        CloudRequestManager.dispatchResult(this.owner, new CreateWeixinOrderRequest(-1, null));
    }

    @Override
    public void onSuccess(Response<String> response) {
        // The body is forwarded unparsed, so reading it is left to CreateWeixinOrderRequest.
        CloudRequestManager.dispatchResult(this.owner, new CreateWeixinOrderRequest(200, response.body()));
    }
}
