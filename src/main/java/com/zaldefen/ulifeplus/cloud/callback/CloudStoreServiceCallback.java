/*
 * Wraps the cloud store service response in a CloudStoreServiceRequest for
 * CloudRequestManager.dispatchResult on the owner, using -1 with a null body when the request
 * fails and 200 with the body when it succeeds.
 */
package com.zaldefen.ulifeplus.cloud.callback;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import com.zaldefen.ulifeplus.cloud.model.CloudStoreServiceRequest;

class CloudStoreServiceCallback extends StringCallback {
    final CloudRequestManager owner;

    CloudStoreServiceCallback(CloudRequestManager owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Response<String> response) {
        // No body is kept on failure, so the receiver must check the code before reading it.
        CloudRequestManager.dispatchResult(this.owner, new CloudStoreServiceRequest(-1, null));
    }

    @Override
    public void onSuccess(Response<String> response) {
        CloudRequestManager.dispatchResult(this.owner, new CloudStoreServiceRequest(200, response.body()));
    }
}
