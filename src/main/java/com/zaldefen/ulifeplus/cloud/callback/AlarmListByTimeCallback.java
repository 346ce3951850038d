/*
 * Turns the outcome of the alarm-video-list-by-time request into an AlarmVideoEventsRequest tagged
 * getCloudAlarmVideoListByTime and hands it to CloudRequestManager.dispatchResult for the owner
 * given at construction, with -1 and a null body on error or 200 and the body on success.
 */
package com.zaldefen.ulifeplus.cloud.callback;

import app.net.request.PlatResult;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import com.zaldefen.ulifeplus.cloud.model.AlarmVideoEventsRequest;

import debug.log.core.impl.AppLogger;

class AlarmListByTimeCallback extends StringCallback {
    final CloudRequestManager owner;

    AlarmListByTimeCallback(CloudRequestManager owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Response<String> response) {
        // The failure result carries the fixed code -1 and no body, not the real HTTP status.
        CloudRequestManager.dispatchResult(this.owner, new AlarmVideoEventsRequest(PlatResult.PlatCmd.getCloudAlarmVideoListByTime, -1, null));
    }

    @Override
    public void onSuccess(Response<String> response) {
        String result = response.body();
        String errMsg = response.message();
        // Body and message are only logged under the devlog tag; the message never reaches the
        // result.
        AppLogger.log("devlog", "body=" + result);
        AppLogger.log("devlog", "message=" + errMsg);
        CloudRequestManager.dispatchResult(this.owner, new AlarmVideoEventsRequest(PlatResult.PlatCmd.getCloudAlarmVideoListByTime, 200, result));
    }
}
