/*
 * Wraps the response of the order-info request in an AliOrderInfoRequest and passes it to
 * CloudRequestManager.dispatchResult on the owner set at construction, with -1 and a null body on
 * error or 200 and the body on success.
 */
package com.zaldefen.ulifeplus.cloud.callback;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import com.zaldefen.ulifeplus.cloud.model.AliOrderInfoRequest;

class AliOrderInfoCallback extends StringCallback {
    final CloudRequestManager owner;

    AliOrderInfoCallback(CloudRequestManager owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Response<String> response) {
        CloudRequestManager.dispatchResult(this.owner, new AliOrderInfoRequest(-1, null));
    }

    @Override
    public void onSuccess(Response<String> response) {
        CloudRequestManager.dispatchResult(this.owner, new AliOrderInfoRequest(200, response.body()));
    }
}
