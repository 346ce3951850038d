/*
 * Wraps the payment-free response in a PaymentFreeRequest for CloudRequestManager.dispatchResult,
 * with -1 and a null body on error or 200 and the body on success.
 */
package com.zaldefen.ulifeplus.cloud.callback;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import com.zaldefen.ulifeplus.cloud.model.PaymentFreeRequest;

class PaymentFreeCallback extends StringCallback {
    final CloudRequestManager owner;

    PaymentFreeCallback(CloudRequestManager owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Response<String> response) {
        CloudRequestManager.dispatchResult(this.owner, new PaymentFreeRequest(-1, null));
    }

    @Override
    public void onSuccess(Response<String> response) {
        // The fixed 200 replaces the real HTTP status in the result.
        CloudRequestManager.dispatchResult(this.owner, new PaymentFreeRequest(200, response.body()));
    }
}
