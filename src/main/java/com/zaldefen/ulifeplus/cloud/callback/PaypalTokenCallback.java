/*
 * Turns the PayPal token response into a PaypalTokenRequest for
 * CloudRequestManager.dispatchResult, with -1 and a null body on error or 200 and the body on
 * success.
 */
package com.zaldefen.ulifeplus.cloud.callback;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import com.zaldefen.ulifeplus.cloud.model.PaypalTokenRequest;

class PaypalTokenCallback extends StringCallback {
    final CloudRequestManager owner;

    PaypalTokenCallback(CloudRequestManager owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Response<String> response) {
        // No body is kept on failure, only the code -1.
        CloudRequestManager.dispatchResult(this.owner, new PaypalTokenRequest(-1, null));
    }

    @Override
    public void onSuccess(Response<String> response) {
        CloudRequestManager.dispatchResult(this.owner, new PaypalTokenRequest(200, response.body()));
    }
}
