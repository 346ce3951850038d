/*
 * Turns cloud-storage service replies into view calls for the package order screen. Only
 * getCloudstoreService results are handled. Response code 0 with at least one entry of status "1"
 * or "2" sends the whole list to showMenuList, and every other outcome calls onLoadFailed. Device
 * results are ignored.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

import app.net.request.PlatResult;

import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.cloud.model.CloudStoreServiceRequest;
import com.zaldefen.ulifeplus.data.cloud.entity.CloudSetMenuInfo;
import com.zaldefen.ulifeplus.mvp.BasePresenter;

import java.util.List;

/**
 * description:套餐订单
 */
public class PackageOrderPresenter extends BasePresenter<CloudSetMenuView> implements CloudSetMenuPresenterContract {


    @Override
    public void onDevResult(String resourceKey, DevResult result) {

    }

    @Override
    public void onResult(PlatResult platResult) {
        if (platResult.getPlatCmd() == PlatResult.PlatCmd.getCloudstoreService) {
            // showScanProgress runs before the code check, for success and failure alike.
            showScanProgress();
            if (platResult.getResponseCode() == 0) {
                // On a zero code the result is cast to CloudStoreServiceRequest to read its menu
                // list.
                CloudStoreServiceRequest requestInfoPlat = (CloudStoreServiceRequest) platResult;
                List<CloudSetMenuInfo> menuInfos = requestInfoPlat.getMenuInfos();
                if (menuInfos != null && menuInfos.size() != 0) {

                    boolean show = false;
                    // For example, statuses "0","-1" leave show false and the view gets
                    // onLoadFailed. Statuses "0","2" set it, and the full list is passed on, with
                    // the activity dropping the "0" row.
                    for (int i = 0; i < menuInfos.size(); i++) {
                        CloudSetMenuInfo menuInfo = menuInfos.get(i);
                        String status = menuInfo.getStatus();
                        if ("1".equals(status) || "2".equals(status)) {
                            show = true;
                        }
                    }
                    if (show) {
                        ((CloudSetMenuView) view).showMenuList(menuInfos);
                    } else {
                        view.onLoadFailed();
                    }
                } else {
                    view.onLoadFailed();
                }
            } else {
                view.onLoadFailed();
            }

        }
    }
}
