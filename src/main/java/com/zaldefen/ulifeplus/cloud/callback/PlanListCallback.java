/*
 * Delivers the plan list response as a PlanListRequest through CloudRequestManager.dispatchResult,
 * with -1 and a null body on error or 200 and the body on success.
 */
package com.zaldefen.ulifeplus.cloud.callback;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import com.zaldefen.ulifeplus.cloud.model.PlanListRequest;

class PlanListCallback extends StringCallback {
    final CloudRequestManager owner;

    PlanListCallback(CloudRequestManager owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Response<String> response) {
        CloudRequestManager.dispatchResult(this.owner, new PlanListRequest(-1, null));
    }

    @Override
    public void onSuccess(Response<String> response) {
        // The fixed 200 is used in place of the actual HTTP status.
        CloudRequestManager.dispatchResult(this.owner, new PlanListRequest(200, response.body()));
    }
}
