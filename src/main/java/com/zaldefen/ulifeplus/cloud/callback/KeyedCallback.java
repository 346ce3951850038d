/*
 * Delivers the set-menu info response for one key as a CloudSetMenuInfoRequest through
 * CloudRequestManager.dispatchResult, with -1 and a null body on error or 200 and the body on
 * success.
 */
package com.zaldefen.ulifeplus.cloud.callback;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import com.zaldefen.ulifeplus.cloud.model.CloudSetMenuInfoRequest;

class KeyedCallback extends StringCallback {
    final CloudRequestManager owner;
    /**
     * Set at construction and attached to both outcomes, so the receiver can tell which key a
     * result belongs to, failures included.
     */
    final String key;

    KeyedCallback(CloudRequestManager owner, String str) {
        this.owner = owner;
        this.key = str;
    }

    @Override
    public void onError(Response<String> response) {
        CloudRequestManager.dispatchResult(this.owner, new CloudSetMenuInfoRequest(-1, null, this.key));
    }

    @Override
    public void onSuccess(Response<String> response) {
        CloudRequestManager.dispatchResult(this.owner, new CloudSetMenuInfoRequest(200, response.body(), this.key));
    }
}
