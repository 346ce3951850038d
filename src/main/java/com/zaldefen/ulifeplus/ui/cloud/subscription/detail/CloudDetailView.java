/*
 * Callback through which the presenter hands store-service purchase records to the screen.
 */
package com.zaldefen.ulifeplus.ui.cloud.subscription.detail;

import com.zaldefen.ulifeplus.data.cloud.entity.CloudSetMenuInfo;

import java.util.List;

public interface CloudDetailView {

    void showPurchaseRecords(List<CloudSetMenuInfo> records);
}
