/*
 * Passes the PayPal server-pay response to CloudRequestManager.dispatchResult as a
 * PaypalServerPayRequest, using -1 with a null body on failure and 200 with the body on success.
 */
package com.zaldefen.ulifeplus.cloud.callback;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import com.zaldefen.ulifeplus.cloud.model.PaypalServerPayRequest;

class PaypalServerPayCallback extends StringCallback {
    final CloudRequestManager owner;

    PaypalServerPayCallback(CloudRequestManager owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Response<String> response) {
        CloudRequestManager.dispatchResult(this.owner, new PaypalServerPayRequest(-1, null));
    }

    @Override
    public void onSuccess(Response<String> response) {
        // The body goes on unparsed; PaypalServerPayRequest handles its content.
        CloudRequestManager.dispatchResult(this.owner, new PaypalServerPayRequest(200, response.body()));
    }
}
