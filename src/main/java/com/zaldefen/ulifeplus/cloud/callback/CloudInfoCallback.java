/*
 * Handles the cloud OSS info request: before sending, the request URL and parameters are logged,
 * and afterwards the outcome becomes an OssInfoRequest passed to
 * CloudRequestManager.dispatchResult, carrying -1 and no body on error or 200 and the body on
 * success.
 */
package com.zaldefen.ulifeplus.cloud.callback;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import com.zaldefen.ulifeplus.cloud.model.OssInfoRequest;

import debug.log.core.impl.AppLogger;

class CloudInfoCallback extends StringCallback {
    final CloudRequestManager owner;

    CloudInfoCallback(CloudRequestManager owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Response<String> response) {
        CloudRequestManager.dispatchResult(this.owner, new OssInfoRequest(-1, null));
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {
        // The base onStart runs first so the library's own start handling still happens before the
        // log line.
        super.onStart(request);
        AppLogger.log("NimbusCloud", "getCloudOssInfo >>> request.getUrl()=" + request.getUrl() + "   " + request.getParams().toString());
    }

    @Override
    public void onSuccess(Response<String> response) {
        String result = response.body();
        String errMsg = response.message();
        // Body and message are logged, but only the body goes into the OssInfoRequest.
        AppLogger.log("devlog", "body=" + result);
        AppLogger.log("devlog", "message=" + errMsg);
        CloudRequestManager.dispatchResult(this.owner, new OssInfoRequest(200, result));
    }
}
