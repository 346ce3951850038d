/*
 * Handles the device side of the page: it sends Wi-Fi list and set requests through device and
 * handles their replies in onDevResult. A successful list reply is sorted strongest signal first,
 * added to wifiInfoList and handed to the view. A set reply, whether it succeeds or fails, shows a
 * toast and opens MainActivityCM. Any non-zero response code also shows the matching error
 * message.
 */
package com.zaldefen.ulifeplus.ui.setting.wifi.onlineconfig;

import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.GetDevWifiListResult;
import com.zaldefen.ulifeplus.mvp.BasePresenter;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import com.zaldefen.ulifeplus.util.ToastUtils;
import com.projectnursery.smartcameraplus.R;

import debug.log.core.impl.AppLogger;
import app.core.sdk.device.model.WifiInfo2;
import app.net.request.PlatResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConfigWifiPresenter extends BasePresenter<ConfigWifiView>
        implements ConfigWifiPresenterContract {
    /**
     * Appended to rather than replaced, so each successful list reply adds its entries after those
     * already held.
     */
    private List<WifiInfo2> wifiInfoList = new ArrayList<>();


    @Override
    public void onResult(PlatResult platResult) {
    }

    @Override
    public void onDevResult(String s, DevResult devResult) {
        // showScanProgress is called for every reply, before the response code or command is
        // checked.
        showScanProgress();

        AppLogger.d("ConfigWifiPresenter", "onDevEvent >>> s=" + s
                + " >>> devResult.toString()=" + devResult.toString());

        DevResult.DevCmd cmd = devResult.getDevCmd();
        int result = devResult.getResponseCode();

        // A response code of 0 means success; any other value takes the failure branch.
        if (result == 0) {
            if (cmd == DevResult.DevCmd.getDevWifiList) {

                GetDevWifiListResult netLinkResult3 = (GetDevWifiListResult) devResult;
                List<WifiInfo2> devWifInfos = netLinkResult3.getDevWifiInfoList();

                for (WifiInfo2 wifiInfo : devWifInfos) {

                    AppLogger.d("ConfigWifiPresenter", "onDevEvent >>> DevWifiInfo.toString()=" + wifiInfo.toString());
                }

                // Sorting is skipped for zero or one entry. With signals 40, 80 and 60, the order
                // becomes 80, 60, 40.
                if (devWifInfos.size() > 1) {
                    Collections.sort(devWifInfos ,new WifiSignalComparator(this));
                }

                wifiInfoList.addAll(devWifInfos);


                view.showWifiList(wifiInfoList);

            } else if(cmd == DevResult.DevCmd.setWifiInfo){

                ToastUtils.showIconToast(activity ,R.drawable.ic_set_success ,activity.getString(R.string.set_success)
                 	,R.dimen.w_22px);

                openActivityAndFinish(MainActivityCM.class);
            }
        } else {

            if (cmd == DevResult.DevCmd.getDevWifiList) {

                ToastUtils.showIconToast(activity ,R.drawable.ic_set_failed ,activity.getString(R.string.request_info_failed)
                        ,R.dimen.w_22px);
            }else if(cmd == DevResult.DevCmd.setWifiInfo){
                ToastUtils.showIconToast(activity ,R.drawable.ic_set_failed ,activity.getString(R.string.set_failed)
                        ,R.dimen.w_22px);

                // A failed set also leaves the page, just as a successful one does.
                openActivityAndFinish(MainActivityCM.class);
            }

            // 错误码
            showShortToast(ErrorMessages.getErrorMessage(result));
        }
    }

    /**
     * Sends the chosen SSID and password. The outcome returns to onDevResult as setWifiInfo.
     */
    public void sendWifiInfo(String ssid ,String password){

        showScanSuccess();
        // Only the SSID and password vary; the other arguments are 0 in this call.
        device.setWifiInfo(0 ,ssid ,password ,0 ,0);
    }

    /**
     * Requests the device's Wi-Fi list. A successful reply is handled in onDevResult as
     * getDevWifiList.
     */
    public void requestWifiList(){
        showScanSuccess();
        device.requestWifiList(0);
    }
}
