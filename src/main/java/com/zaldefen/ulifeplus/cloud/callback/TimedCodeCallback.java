/*
 * Delivers the cloud stream URL list response for a single start time as a
 * CloudStreamUrlListRequest through CloudRequestManager.dispatchResult, with -1 and a null body on
 * error or 200 and the body on success.
 */
package com.zaldefen.ulifeplus.cloud.callback;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import com.zaldefen.ulifeplus.cloud.model.CloudStreamUrlListRequest;

class TimedCodeCallback extends StringCallback {
    final CloudRequestManager owner;
    final int callType;
    final long startTime;

    TimedCodeCallback(CloudRequestManager owner, int i, long j) {
        this.owner = owner;
        this.callType = i;
        this.startTime = j;
    }

    @Override
    public void onError(Response<String> response) {
        // The end time is always passed as -1L because this callback holds only a start time;
        // callType and startTime go along unchanged on both paths.
        CloudRequestManager.dispatchResult(this.owner, new CloudStreamUrlListRequest(-1, null, this.callType, this.startTime, -1L));
    }

    @Override
    public void onSuccess(Response<String> response) {
        String json = response.body();
        CloudRequestManager.dispatchResult(this.owner, new CloudStreamUrlListRequest(200, json, this.callType, this.startTime, -1L));
    }
}
