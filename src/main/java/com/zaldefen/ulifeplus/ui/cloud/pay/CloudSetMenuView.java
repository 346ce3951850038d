/*
 * Callbacks to show a loaded list of CloudSetMenuInfo entries or to report that loading failed.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

import com.zaldefen.ulifeplus.data.cloud.entity.CloudSetMenuInfo;

import java.util.List;

interface CloudSetMenuView {
    void showMenuList(List<CloudSetMenuInfo> cloudSetMenuInfos);

    void onLoadFailed();
}
