/*
 * Reports the request for the full cloud alarm video list: each outcome becomes an
 * AlarmVideoEventsRequest tagged getAllCloudAlarmVideoList and goes to
 * CloudRequestManager.dispatchResult, with -1 and a null body on error or 200 and the response
 * body on success.
 */
package com.zaldefen.ulifeplus.cloud.callback;

import app.net.request.PlatResult;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import com.zaldefen.ulifeplus.cloud.model.AlarmVideoEventsRequest;

import debug.log.core.impl.AppLogger;

class AlarmListCallback extends StringCallback {
    final CloudRequestManager owner;

    AlarmListCallback(CloudRequestManager owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Response<String> response) {
        CloudRequestManager.dispatchResult(this.owner, new AlarmVideoEventsRequest(PlatResult.PlatCmd.getAllCloudAlarmVideoList, -1, null));
    }

    @Override
    public void onSuccess(Response<String> response) {
        String result = response.body();
        String errMsg = response.message();
        // Both values are logged, but only the body is passed on in the result.
        AppLogger.log("devlog", "body=" + result);
        AppLogger.log("devlog", "message=" + errMsg);
        CloudRequestManager.dispatchResult(this.owner, new AlarmVideoEventsRequest(PlatResult.PlatCmd.getAllCloudAlarmVideoList, 200, result));
    }
}
