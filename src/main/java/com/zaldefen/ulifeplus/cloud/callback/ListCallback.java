/*
 * Delivers the all-devices set-menu response as an AllDevicesSetMenuInfoRequest through
 * CloudRequestManager.dispatchResult, with -1 and no body on error or 200 and the body on success.
 */
package com.zaldefen.ulifeplus.cloud.callback;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import com.zaldefen.ulifeplus.cloud.model.AllDevicesSetMenuInfoRequest;

import java.util.List;

class ListCallback extends StringCallback {
    final CloudRequestManager owner;
    /**
     * The list given at construction goes with either outcome unchanged, so the receiver gets the
     * same items on failure as on success; as a raw List its element type is not checked here.
     */
    final List items;

    ListCallback(CloudRequestManager owner, List list) {
        this.owner = owner;
        this.items = list;
    }

    @Override
    public void onError(Response<String> response) {
        CloudRequestManager.dispatchResult(this.owner, new AllDevicesSetMenuInfoRequest(-1, this.items, null));
    }

    @Override
    public void onSuccess(Response<String> response) {
        CloudRequestManager.dispatchResult(this.owner, new AllDevicesSetMenuInfoRequest(200, this.items, response.body()));
    }
}
