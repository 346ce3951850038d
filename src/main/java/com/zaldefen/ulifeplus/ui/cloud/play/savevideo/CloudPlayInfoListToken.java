/*
 * Captures the generic type List of CloudPlayInfo so that Gson can rebuild the clip list from JSON
 * in SaveVideoPresenter.setExtraInfo.
 */
package com.zaldefen.ulifeplus.ui.cloud.play.savevideo;

import com.google.gson.reflect.TypeToken;
import com.zaldefen.ulifeplus.data.cloud.entity.CloudPlayInfo;

import java.util.List;

class CloudPlayInfoListToken extends TypeToken<List<CloudPlayInfo>> {

    final SaveVideoPresenter presenter;

    CloudPlayInfoListToken(SaveVideoPresenter presenter) {
        this.presenter = presenter;
    }
}
