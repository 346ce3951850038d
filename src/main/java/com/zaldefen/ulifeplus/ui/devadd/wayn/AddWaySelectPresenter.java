/*
 * Presenter that decides which add methods to show and where each chosen one leads; both steps use
 * the shared AddDeviceInfo instance. showAddWays copies five support flags to the view.
 * selectAddType records the type in AddDeviceInfo.addType, which later screens such as
 * AddDevNoticeActivity read, and opens the matching next screen.
 */
package com.zaldefen.ulifeplus.ui.devadd.wayn;

import app.net.request.PlatResult;

import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.entity.AddDeviceInfo;
import com.zaldefen.ulifeplus.mvp.BasePresenter;
import com.zaldefen.ulifeplus.ui.devadd.addap.DescriptionActivityCM;
import com.zaldefen.ulifeplus.ui.devadd.addlan.AddLanActivityCM;
import com.zaldefen.ulifeplus.ui.devadd.addvoice.AddVoiceNoticeActivity;
import com.zaldefen.ulifeplus.ui.devadd.configwifi.ConfigWifiActivityCM;

public class AddWaySelectPresenter extends BasePresenter<AddWaySelectView> implements AddWaySelectPresenterContract{

    // 按设备支持的添加方式显示对应入口
    public void showAddWays() {
        view.setQrScanVisible(AddDeviceInfo.getInfo().isSupportQR);
        view.setWifiSmartVisible(AddDeviceInfo.getInfo().isSupportWIFI);
        view.setLanVisible(AddDeviceInfo.getInfo().isSupportLAN);
        view.setVoiceVisible(AddDeviceInfo.getInfo().isSupportVOICE);
        view.setApVisible(AddDeviceInfo.getInfo().isSupportAP);
    }


    /**
     * addType is stored before the checks, so a value with no matching screen, such as 5, is still
     * recorded but nothing opens. Types 1 and 2 share ConfigWifiActivityCM; 3 goes to LAN, 6 to
     * voice and 7 to the AP description screen.
     */
    public void selectAddType(int addType) {
        Class mClass = null;
        AddDeviceInfo.getInfo().addType = addType;

        if (1 == addType || 2 == addType) {
            // 跳转到 WiFi配置
            mClass = ConfigWifiActivityCM.class;
        } else if (3 == addType) {
            // 跳转到 局域网添加
            mClass = AddLanActivityCM.class;
        } else if (6 == addType) {
            // 跳转到 语音添加
            mClass = AddVoiceNoticeActivity.class;
        } else if (7 == addType) {
            // 跳转到 AP添加 添加特别注意必须知道的内容
            mClass = DescriptionActivityCM.class;
        }else{
            return;
        }
        // 跳转下一个界面
        openActivity(mClass);

    }

    /**
     * Both result callbacks are overridden with empty bodies, so any platform or device results
     * reaching this presenter are ignored.
     */
    @Override
    public void onResult(PlatResult result) {

    }

    @Override
    public void onDevResult(String msg, DevResult result) {

    }
}
