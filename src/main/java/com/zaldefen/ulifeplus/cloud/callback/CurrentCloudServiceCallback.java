/*
 * Reports the current cloud service query as a CurrentCloudServiceRequest through
 * CloudRequestManager.dispatchResult on the owner from the constructor, with -1 and a null body on
 * error or 200 and the body on success.
 */
package com.zaldefen.ulifeplus.cloud.callback;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import com.zaldefen.ulifeplus.cloud.model.CurrentCloudServiceRequest;

class CurrentCloudServiceCallback extends StringCallback {
    final CloudRequestManager owner;

    CurrentCloudServiceCallback(CloudRequestManager owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Response<String> response) {
        // Failure carries no body, only the code -1.
        CloudRequestManager.dispatchResult(this.owner, new CurrentCloudServiceRequest(-1, null));
    }

    @Override
    public void onSuccess(Response<String> response) {
        CloudRequestManager.dispatchResult(this.owner, new CurrentCloudServiceRequest(200, response.body()));
    }
}
