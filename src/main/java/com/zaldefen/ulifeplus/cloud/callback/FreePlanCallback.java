/*
 * Passes the free-plan response to CloudRequestManager.dispatchResult as a FreePlanRequest, with
 * -1 and a null body on error or 200 and the body on success.
 */
package com.zaldefen.ulifeplus.cloud.callback;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import com.zaldefen.ulifeplus.cloud.model.FreePlanRequest;

class FreePlanCallback extends StringCallback {
    final CloudRequestManager owner;

    FreePlanCallback(CloudRequestManager owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Response<String> response) {
        CloudRequestManager.dispatchResult(this.owner, new FreePlanRequest(-1, null));
    }

    @Override
    public void onSuccess(Response<String> response) {
        // The body is forwarded as is; parsing is left to FreePlanRequest.
        CloudRequestManager.dispatchResult(this.owner, new FreePlanRequest(200, response.body()));
    }
}
