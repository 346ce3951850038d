/*
 * Delivers the cloud stream URL list response for a start-to-end time range as a
 * CloudStreamUrlListRequest through CloudRequestManager.dispatchResult, with -1 and a null body on
 * error or 200 and the body on success.
 */
package com.zaldefen.ulifeplus.cloud.callback;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import com.zaldefen.ulifeplus.cloud.model.CloudStreamUrlListRequest;

class TimedJsonCallback extends StringCallback {
    final CloudRequestManager owner;
    final int callType;
    final long startTime;
    /**
     * callType, startTime and endTime are fixed at construction and copied into both the failure
     * and the success result, so the receiver can match a response to the range it asked for.
     */
    final long endTime;

    TimedJsonCallback(CloudRequestManager owner, int i, long j, long j2) {
        this.owner = owner;
        this.callType = i;
        this.startTime = j;
        this.endTime = j2;
    }

    @Override
    public void onError(Response<String> response) {
        CloudRequestManager.dispatchResult(this.owner, new CloudStreamUrlListRequest(-1, null, this.callType, this.startTime, this.endTime));
    }

    @Override
    public void onSuccess(Response<String> response) {
        String json = response.body();
        CloudRequestManager.dispatchResult(this.owner, new CloudStreamUrlListRequest(200, json, this.callType, this.startTime, this.endTime));
    }
}
