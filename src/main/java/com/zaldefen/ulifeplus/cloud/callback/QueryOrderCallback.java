/*
 * Wraps the order query response in a QueryOrderRequest for CloudRequestManager.dispatchResult on
 * the owner, with -1 and a null body on failure or 200 and the body on success.
 */
package com.zaldefen.ulifeplus.cloud.callback;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import com.zaldefen.ulifeplus.cloud.model.QueryOrderRequest;

class QueryOrderCallback extends StringCallback {
    final CloudRequestManager owner;

    QueryOrderCallback(CloudRequestManager owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Response<String> response) {
        CloudRequestManager.dispatchResult(this.owner, new QueryOrderRequest(-1, null));
    }

    @Override
    public void onSuccess(Response<String> response) {
        // The body is forwarded as is; QueryOrderRequest handles its content.
        CloudRequestManager.dispatchResult(this.owner, new QueryOrderRequest(200, response.body()));
    }
}
